/*
 * Serves three different lists from one RecyclerView adapter, choosing the data source by type and
 * casting target to match: the lock screen's rows, the edit screen's filtered apps, or the image
 * picker's files. Every callback switches on type, so the callbacks must agree with each other.
 * The view type chosen for a position decides which layout onCreateViewHolder inflates, and
 * onBindViewHolder then casts that layout's views according to the row's class. Rows are read from
 * the target's list on each call, so changes to that list appear only after the adapter is
 * notified.
 */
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
 * Shared adapter: type 0 lists apps for the app lock screen, type 1 lists apps for editing,
 * any other type lists the images of {@link SelectImageActivity}.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
  /**
   * Fixed at construction and checked in every callback: 0 and 1 pick the two fragment screens,
   * and any other value picks the image picker.
   */
  public final int type;
  /**
   * Cast in each callback to the class that type implies, so a mismatched type and target fails
   * with ClassCastException on the first callback rather than in the constructor.
   */
  public final Object target;

  public AppListAdapter(int type, Object target) {
    super(); this.type = type; this.target = target;
  }

  @Override
  public int getItemViewType(int position) {
    // For type 0, BiometricHeader maps to 0, TitleItem to 1 and AppEntry to 2. For type 1,
    // IndexItem maps to 0. Image cells fall back to the base adapter, which gives 0 for every
    // position because all of them share one layout.
    int n;
    switch (type) {
      case 0:
        LockAppFragment fragment = (LockAppFragment) target;
        Object row = fragment.rows.get(position);
        ListItem item = (ListItem) row;
        if (item instanceof BiometricHeader) return 0;
        if (item instanceof TitleItem) return 1;
        if (item instanceof AppEntry) n = 2;
        else throw new kotlin.NoWhenBranchMatchedException();
        break;
      case 1:
        EditAppListFragment editAppListFragment = (EditAppListFragment) this.target;
        Object entry = editAppListFragment.filteredApps.get(position);
        // Any row that is not an IndexItem gets 1 here, but binding casts such rows to AppItem, so
        // this list may hold only IndexItem and AppItem rows.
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
    // Counts the same list that getItemViewType and onBindViewHolder index into, so the positions
    // RecyclerView passes them stay within that list.
    int size;
    switch (type) {
      case 0:
        size = ((LockAppFragment) target).rows.size();
        break;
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
      case 0:
        View view = holder.itemView;
        view.getContext();
        LockAppFragment fragment = (LockAppFragment) this.target;
        Object row = fragment.rows.get(position);
        ListItem item = (ListItem) row;
        if (item instanceof BiometricHeader) {
          Context context = view.getContext();
          // The biometric row is shown only when biometrics are available. Its toggle starts from
          // the use_biometric preference, which is false when unset, and a tap on the row passes
          // the toggle, code 0 and the context to GenericClickListener.
          View biometricRow = view.findViewById(2131362715);
          biometricRow.setVisibility(Preconditions.isBiometricAvailable(context) ? View.VISIBLE : View.GONE);
          ToggleButton toggleButton = (ToggleButton) view.findViewById(2131362938);
          toggleButton.setChecked(Preconditions.getPrefs(context).getBoolean("use_biometric", false));
          biometricRow.setOnClickListener(new GenericClickListener(toggleButton, 0, context));
          // The header's two other views share LockAppClickListener and differ only in the code
          // passed, 1 or 2.
          view.findViewById(2131362713).setOnClickListener(new LockAppClickListener(fragment, 1));
          view.findViewById(2131362719).setOnClickListener(new LockAppClickListener(fragment, 2));
          return;
        }
        if (item instanceof TitleItem) {
          // The title layout's root view is itself the TextView, so this cast holds only while
          // that layout keeps a TextView root.
          TextView textView = (TextView) view;
          textView.setText(((TitleItem) item).titleResId);
          return;
        }
        if (!(item instanceof AppEntry)) throw new kotlin.NoWhenBranchMatchedException();
        AppEntry appEntry = (AppEntry) item;
        Context context2 = view.getContext();
        LauncherActivityInfoCompat launcherActivityInfoCompat = appEntry.app;
        String packageName = launcherActivityInfoCompat.getComponentName().getPackageName();
        TextView textView2 = (TextView) view.findViewById(2131362430);
        // The label comes from buildAppKey, and the icon is looked up in the fragment's cache by
        // ComponentName.
        textView2.setText(LockAppFragment.buildAppKey(context2, launcherActivityInfoCompat));
        ((ImageView) view.findViewById(2131362305)).setImageBitmap((Bitmap) fragment.cache.get(launcherActivityInfoCompat.getComponentName()));
        ToggleButton toggleButton2 = (ToggleButton) view.findViewById(2131362937);
        // The toggle is checked when the package is in lockedPackages. The row listener receives
        // the same toggle, package name, context and view.
        toggleButton2.setChecked(fragment.lockedPackages.contains(packageName));
        view.setOnClickListener(new AppLockToggleListener((LockAppFragment) this.target, packageName, toggleButton2, context2, view));
        // Converts 22 dp to pixels; for example, at density 3.0 this gives 66 px. The top corners
        // use it when roundedTop is set, and the bottom corners use it when showDivider is set.
        float dimension = context2.getResources().getDisplayMetrics().density * 22.0f;
        float topRadius = appEntry.roundedTop ? dimension : 0.0f;
        boolean showDivider = appEntry.showDivider;
        float bottomRadius = showDivider ? dimension : 0.0f;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(androidx.core.content.ContextCompat.getColor(context2, 2131099737));
        // setCornerRadii takes x/y pairs clockwise from top-left, so the first four values round
        // the top corners and the last four the bottom ones. For example, roundedTop true and
        // showDivider false at density 3.0 gives {66,66,66,66,0,0,0,0}.
        gradientDrawable.setCornerRadii(new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        view.setBackground(gradientDrawable);
        // INVISIBLE, unlike GONE, keeps the divider's space, so hiding it does not change the
        // row's height.
        view.findViewById(2131362156).setVisibility(showDivider ? View.INVISIBLE : View.VISIBLE);
        return;
      case 1:
        View view2 = holder.itemView;
        EditAppListFragment editAppListFragment = (EditAppListFragment) this.target;
        Object entry = editAppListFragment.filteredApps.get(position);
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
        // Same row drawing as the lock list. The label comes from getCustomLabel and the icon from
        // the labels map keyed by ComponentName.
        textView4.setText(editAppListFragment.getCustomLabel(launcherActivityInfoCompat2));
        ((ImageView) view2.findViewById(2131362305)).setImageBitmap((Bitmap) editAppListFragment.labels.get(launcherActivityInfoCompat2.getComponentName()));
        // Clicks pass the fragment, code 1 and the row to GenericClickListener.
        view2.setOnClickListener(new GenericClickListener(editAppListFragment, 1, alternateEventViewHolder));
        float dimension2 = context3.getResources().getDisplayMetrics().density * 22.0f;
        // Here appItem.allowed rounds the top corners and appItem.pinned rounds the bottom
        // corners; pinned also hides the divider.
        float appTopRadius = appItem.allowed ? dimension2 : 0.0f;
        boolean pinned = appItem.pinned;
        float appBottomRadius = pinned ? dimension2 : 0.0f;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(androidx.core.content.ContextCompat.getColor(context3, 2131099737));
        gradientDrawable2.setCornerRadii(new float[]{appTopRadius, appTopRadius, appTopRadius, appTopRadius, appBottomRadius, appBottomRadius, appBottomRadius, appBottomRadius});
        view2.setBackground(gradientDrawable2);
        view2.findViewById(2131362156).setVisibility(pinned ? View.INVISIBLE : View.VISIBLE);
        return;
      default:
        SelectImageActivity activity = (SelectImageActivity) this.target;
        File file = (File) activity.images.get(position);
        ImageView imageView = (ImageView) holder.itemView.findViewById(2131362648);
        // Clipping to the outline, which by default is taken from the background, lets the 12 dp
        // rounded background trim the image's corners.
        imageView.setClipToOutline(true);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius(ThemeUtils.dpToPx(activity, 12));
        imageView.setBackground(gradientDrawable3);
        // The file's modification time is the cache signature, so edited images are reloaded
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).as(Drawable.class).load(file).signature(new com.bumptech.glide.signature.ObjectKey(file.lastModified()))).into(imageView);
        // Clicks pass this adapter, code 7 and the file to GenericClickListener.
        holder.itemView.setOnClickListener(new GenericClickListener(this, 7, file));
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (type) {
      case 0:
        // 0: biometric header, 1: section title, otherwise: app row
        int layoutId = viewType != 0 ? viewType != 1 ? 2131558575 : 2131558576 : 2131558591;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SimpleViewHolder(inflate);
      case 1:
        // Type 1 index rows reuse the type-0 section-title layout, which binding treats as a
        // TextView; app rows get their own layout.
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? 2131558576 : 2131558571, parent, false);
        return new SimpleViewHolder(inflate2);
      default:
        // One layout serves every image cell, matching the single view type that getItemViewType
        // returns for images.
        View inflate3 = LayoutInflater.from(parent.getContext()).inflate(2131558579, parent, false);
        return new SimpleViewHolder(inflate3);
    }
  }
}
