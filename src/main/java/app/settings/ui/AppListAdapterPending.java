package app.settings.ui;

import app.dispatch.ThemeUtils;
import app.helpers.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;


import app.launcher.tasks.AppItem;
import app.launcher.tasks.IndexItem;

import java.io.File;

/**
 * Own types of AppListAdapter whose screens are not in the build yet (1: EditAppListFragment),
 * moved out unchanged with their type numbers; their view holders stay in
 * AppListAdapter.onCreateViewHolder.
 */
public abstract class AppListAdapterPending extends RecyclerView.Adapter {
  public final int type;
  public final Object target;

  public AppListAdapterPending(int type, Object target) {
    super(); this.type = type; this.target = target;
  }

  @Override
  public int getItemViewType(int position) {
    int n;
    switch (type) {
      default:
        n = super.getItemViewType(position);
        break;
    }
    return n;
  }

  @Override
  public final int getItemCount() {
    int size;
    switch (type) {
      default:
        size = 0;
        break;
    }
    return size;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (type) {
    }
  }
}
