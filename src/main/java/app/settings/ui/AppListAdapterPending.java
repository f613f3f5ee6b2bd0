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
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;


import app.launcher.tasks.AppItem;
import app.launcher.tasks.IndexItem;

import java.io.File;

/**
 * Own types of AppListAdapter whose screens are not in the build yet (1: EditAppListFragment, any
 * other: SelectImageActivity), moved out unchanged with their type numbers; their view holders stay in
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
      case 1:
        EditAppListFragment editAppListFragment = (EditAppListFragment) this.target;
        Object entry = editAppListFragment.filteredApps.get(position);
        n = !(entry instanceof IndexItem) ? 1 : 0;
        break;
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
      case 1:
        size = ((EditAppListFragment) target).filteredApps.size();
        break;
      default:
        size = ((SelectImageActivity) target).images.size();
        break;
    }
    return size;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (type) {
      case 1:
        View view2 = holder.itemView;
        EditAppListFragment editAppListFragment = (EditAppListFragment) this.target;
        Object entry = editAppListFragment.filteredApps.get(position);
        // Every filtered entry must be an AlternateEventViewHolder or this cast throws. Only
        // IndexItem and AppItem entries are bound.
        ListItem alternateEventViewHolder = (ListItem) entry;
        if (alternateEventViewHolder instanceof IndexItem) {
          TextView textView3 = (TextView) view2;
          textView3.setText(((IndexItem) alternateEventViewHolder).index);
          return;
        }
        if (!(alternateEventViewHolder instanceof AppItem)) throw new kotlin.NoWhenBranchMatchedException();
        Context context3 = view2.getContext();
        TextView textView4 = (TextView) view2.findViewById(2131362430);
        AppItem appItem = (AppItem) alternateEventViewHolder;
        LauncherActivityInfoCompat launcherActivityInfoCompat2 = appItem.app;
        textView4.setText(editAppListFragment.getCustomLabel(launcherActivityInfoCompat2));
        ((ImageView) view2.findViewById(2131362305)).setImageBitmap((Bitmap) editAppListFragment.labels.get(launcherActivityInfoCompat2.getComponentName()));
        view2.setOnClickListener(new GenericClickListener(editAppListFragment, 1, alternateEventViewHolder));
        float dimension2 = context3.getResources().getDisplayMetrics().density * 22.0f;
        // Top corners round when allowed is set. The bottom corners and the hidden divider follow
        // pinned, with the same radius rules as the lock list.
        float appTopRadius = appItem.allowed ? dimension2 : 0.0f;
        boolean pinned = appItem.pinned;
        float appBottomRadius = pinned ? dimension2 : 0.0f;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(androidx.core.content.ContextCompat.getColor(context3, 2131099737));
        gradientDrawable2.setCornerRadii(new float[]{appTopRadius, appTopRadius, appTopRadius, appTopRadius, appBottomRadius, appBottomRadius, appBottomRadius, appBottomRadius});
        view2.setBackground(gradientDrawable2);
        view2.findViewById(2131362156).setVisibility(pinned ? 4 : 0);
        return;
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
