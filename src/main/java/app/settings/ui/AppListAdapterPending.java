package app.settings.ui;

import app.dispatch.ThemeUtils;
import app.helpers.Preconditions;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import java.io.File;

/**
 * Own types of AppListAdapter, moved out unchanged with their type numbers, whose screens are not in the
 * build yet: 0 the app-lock list (LockAppFragment), any other than 0 and 1 the images of SelectImageActivity.
 * Each method holds the cases that AppListAdapter's method of the same name had for them.
 */
public final class AppListAdapterPending extends RecyclerView.Adapter {
  public final int type;
  public final Object target;

  public AppListAdapterPending(int type, Object target) {
    super(); this.type = type; this.target = target;
  }

  @Override
  public int getItemViewType(int position) {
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
    }
    return super.getItemViewType(position);
  }

  @Override
  public final int getItemCount() {
    int size;
    switch (type) {
      case 0:
        size = ((LockAppFragment) target).rows.size();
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
          View biometricRow = view.findViewById(2131362715);
          // Visibility 0 shows the row; 8 removes the row and its space when biometrics are
          // unavailable.
          biometricRow.setVisibility(Preconditions.isBiometricAvailable(context) ? 0 : 8);
          ToggleButton toggleButton = (ToggleButton) view.findViewById(2131362938);
          toggleButton.setChecked(Preconditions.getPrefs(context).getBoolean("use_biometric", false));
          biometricRow.setOnClickListener(new GenericClickListener(toggleButton, 0, context));
          view.findViewById(2131362713).setOnClickListener(new LockAppClickListener(fragment, 1));
          view.findViewById(2131362719).setOnClickListener(new LockAppClickListener(fragment, 2));
          return;
        }
        if (item instanceof TitleItem) {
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
        textView2.setText(LockAppFragment.buildAppKey(context2, launcherActivityInfoCompat));
        ((ImageView) view.findViewById(2131362305)).setImageBitmap((Bitmap) fragment.cache.get(launcherActivityInfoCompat.getComponentName()));
        ToggleButton toggleButton2 = (ToggleButton) view.findViewById(2131362937);
        // Lock state is keyed by package name, so all activities of one package share one toggle
        // state.
        toggleButton2.setChecked(fragment.lockedPackages.contains(packageName));
        // The listener is replaced on every bind, so a recycled row never acts on its previous
        // package.
        view.setOnClickListener(new AppLockToggleListener((LockAppFragment) this.target, packageName, toggleButton2, context2, view));
        // A corner radius of 22dp in pixels; for example, density 2.75 gives 60.5 px.
        float dimension = context2.getResources().getDisplayMetrics().density * 22.0f;
        float topRadius = appEntry.roundedTop ? dimension : 0.0f;
        boolean showDivider = appEntry.showDivider;
        float bottomRadius = showDivider ? dimension : 0.0f;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(androidx.core.content.ContextCompat.getColor(context2, 2131099737));
        // Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // first four follow roundedTop and the last four follow showDivider.
        gradientDrawable.setCornerRadii(new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        view.setBackground(gradientDrawable);
        // 4 hides the divider but keeps its space; 0 shows it.
        view.findViewById(2131362156).setVisibility(showDivider ? 4 : 0);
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

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return null;
  }
}
