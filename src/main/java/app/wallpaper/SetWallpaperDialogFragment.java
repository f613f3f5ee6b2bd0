/*
 * Dialog anchored to the bottom of the screen that asks the user to confirm setting the wallpaper.
 * The layout resource is passed to the base class, and a view binding delegate resolves the two
 * button layouts. onViewCreated wires cancel to dismiss, and confirm to run onConfirm and then
 * dismiss. Window styling is spread over the lifecycle: the title feature is requested in
 * onCreate, animations are set in onActivityCreated, and onStart gives the window a transparent
 * background, full width, wrapped height and bottom gravity. Each step quietly skips when the
 * dialog or its window is missing.
 */
package app.wallpaper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.BaseDialogFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.ui5.ViewFragment;
import ui.binding.DualLayoutBinding;
import app.util.CloseableUtils;

import com.android.launcher3.R;

public final class SetWallpaperDialogFragment extends BaseDialogFragment {

    /**
     * Holds the metadata for the binding property, which is passed to the delegate's getValue on
     * every access.
     */
    public static final KProperty[] delegatedProperties;
    public final WallpaperFragmentAction onConfirm;
    public final ViewFragment binding;

    static {
        final KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(
                SetWallpaperDialogFragment.class,
                "binding",
                "getBinding()Lcom/android/launcher3/databinding/DialogSetWallpaperBinding;", 0);
        delegatedProperties = properties;
    }

    public SetWallpaperDialogFragment(WallpaperFragmentAction onConfirm) {
        super(R.layout.dialog_set_wallpaper);
        this.onConfirm = onConfirm;
        this.binding = CloseableUtils.viewBinding(this,
                SetWallpaperDialogBinder.BINDING);
    }
    /**
     * The no-argument form leaves onConfirm null, so confirming only dismisses; Android calls such
     * a constructor when it recreates fragments.
     */
    public SetWallpaperDialogFragment() {
        this(null);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getDialog() == null) return;
        Window window = getDialog().getWindow();
        if(window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        if(layoutParams == null) {
            return;
        }

        // Applies the DialogAnimation style to the window's enter and exit animations.
        layoutParams.windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getDialog() == null) return;
        Window window = getDialog().getWindow();
        if(window == null) return;
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before the window's
        // content is set.
        window.requestFeature(1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            if(window != null) {
                // Colour 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
         if(window != null) {
             // -2 is WRAP_CONTENT, giving a full-width window whose height fits its content.
             window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
         }
        }
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            if(window != null) {
                // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom edge of the screen.
                window.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View rootLayout =
        ((DualLayoutBinding) binding.getValue(this, delegatedProperties[0])).rootLayout;
        // Action 0 on the cancel layout dismisses, and action 1 on the set-wallpaper layout
        // confirms, matching the cases in DialogClickListener.
        DialogClickListener rootListener = new DialogClickListener(this, 0);
        rootLayout.setOnClickListener(rootListener);
        ConstraintLayout secondLayout =
         ((DualLayoutBinding) binding.getValue(this, delegatedProperties[0])).secondLayout;
        DialogClickListener setWallpapersecondListener = new DialogClickListener(this, 1);
        secondLayout.setOnClickListener(setWallpapersecondListener);
    }
}
