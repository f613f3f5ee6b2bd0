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
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applock.LockAppFragment;


import app.launcher.tasks.AppItem;
import app.launcher.tasks.IndexItem;

import java.io.File;

/**
 * Own types of AppListAdapter whose screens are not in the build yet (any type but 0 and 1:
 * SelectImageActivity), moved out unchanged with their type numbers; their view holders stay in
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
        size = ((SelectImageActivity) target).images.size();
        break;
    }
    return size;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (type) {
      default:
        SelectImageActivity activity = (SelectImageActivity) this.target;
        File file = (File) activity.images.get(position);
        ImageView imageView = (ImageView) holder.itemView.findViewById(2131362648);
        // Clipping to the outline of the rounded background makes the image corners follow the
        // 12dp radius.
        imageView.setClipToOutline(true);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius(ThemeUtils.dpToPx(activity, 12));
        imageView.setBackground(gradientDrawable3);
        // The file's modification time is the cache signature, so edited images are reloaded
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).as(Drawable.class).load(file).signature(new com.bumptech.glide.signature.ObjectKey(file.lastModified()))).into(imageView);
        holder.itemView.setOnClickListener(new GenericClickListener(this, 7, file));
        return;
    }
  }
}
