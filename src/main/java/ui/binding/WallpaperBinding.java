/*
 * Binds the wallpaper screen by looking up eight child views by id in a fixed order, failing on
 * the first absent one, then casting each found view by position into the constructor. The layout
 * at the bottom is wrapped in the nested ApplyRow holder rather than held as a bare LinearLayout.
 * All fields are final and set once.
 */
package ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

import app.helpers.Preconditions;
import base.LayoutBinding;

/** The wallpaper screen: preview, built-in list, pick and apply controls, and the loading cover. */
public final class WallpaperBinding implements LayoutBinding {
    /** The included row of buttons at the bottom; its root is disabled while a wallpaper is applied. */
    public static final class ApplyRow {
        public final LinearLayout root;

        public ApplyRow(LinearLayout root) {
            this.root = root;
        }
    }

    public final ConstraintLayout rootView;
    public final AppCompatImageView previewImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView backButton;
    public final AppCompatTextView pickButton;
    public final AppCompatTextView applyButton;
    /**
     * This wraps views[5], the wallpaper_actions layout, so its layout is reached through
     * applyLayout.root.
     */
    public final ApplyRow applyLayout;
    /**
     * Kept as a plain View, so bind applies no cast to it and any view type fits.
     */
    public final View loadingView;
    public final CompoundButton switchView;

    public WallpaperBinding(ConstraintLayout rootView, AppCompatImageView previewImage, RecyclerView recyclerView,
            AppCompatTextView backButton, AppCompatTextView pickButton, AppCompatTextView applyButton,
            ApplyRow applyLayout, View loadingView, CompoundButton switchView) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.pickButton = pickButton;
        this.applyButton = applyButton;
        this.applyLayout = applyLayout;
        this.loadingView = loadingView;
        this.switchView = switchView;
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static WallpaperBinding bind(View rootView) {
        // The index order here is the contract with the constructor call below: views[i] is cast
        // by position, so index 5 must stay the actions layout that becomes the ApplyRow.
        // Reordering one side without the other breaks the casts.
        int[] ids = {R.id.wallpaper_preview, R.id.wallpaper_list, R.id.wallpaper_back, R.id.wallpaper_pick,
                R.id.wallpaper_apply, R.id.wallpaper_actions, R.id.wallpaper_loading, R.id.wallpaper_blur_switch};
        View[] views = new View[ids.length];
        // Each lookup is checked as soon as it is made, so the first missing id is reported by its
        // resource name. If both the list and the switch are absent, only the list is named.
        for (int i = 0; i < ids.length; i++) {
            views[i] = Preconditions.findChildViewById(ids[i], rootView);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts assume each found view has the matching type and that rootView is a
        // ConstraintLayout; a mismatch throws ClassCastException instead of the
        // NullPointerException above.
        return new WallpaperBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], (RecyclerView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4],
                new ApplyRow((LinearLayout) views[5]), views[6], (CompoundButton) views[7]);
    }
}
