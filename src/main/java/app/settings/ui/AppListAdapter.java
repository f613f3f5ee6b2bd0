package app.settings.ui;

import app.dispatch.ThemeUtils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.image.SelectImageActivity;

import java.io.File;

/**
 * Shared adapter: type 0 lists apps for the app lock screen, type 1 lists apps for editing,
 * any other type lists the images of {@link SelectImageActivity}. Types 0 and 1 wait in
 * AppListAdapterPending for their classes (LockAppFragment, EditAppListFragment, ListItem).
 */
public final class AppListAdapter extends RecyclerView.Adapter {
  /**
   * Picks the data source and layouts: 0 with a LockAppFragment target, 1 with an
   * EditAppListFragment target, any other value with a SelectImageActivity target. The target is
   * cast to that class on every call.
   */
  public final int type;
  public final Object target;

  public AppListAdapter(int type, Object target) {
    super(); this.type = type; this.target = target;
  }

  /**
   * View types must match the layout choice in onCreateViewHolder. For type 0: 0 is the biometric
   * header, 1 a title and 2 an app entry, and any other row throws. For type 1: 0 is an IndexItem
   * and 1 anything else. Other types use RecyclerView's default of 0.
   */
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

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (type) {
      default:
        // One layout for all image rows, matching the single view type.
        View inflate3 = LayoutInflater.from(parent.getContext()).inflate(2131558579, parent, false);
        return new SimpleViewHolder(inflate3);
    }
  }
}
