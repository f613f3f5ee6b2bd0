package app.wallpaper;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.BaseDialogFragment;
import app.jvm.PropertyReference1;
import app.reflect.PrefKey;
import app.ui5.ViewFragment;
import ui.binding.DualLayoutBinding;
import app.viewbinding.CloseableUtils;

import com.android.launcher3.R;

/**
 * Set-wallpaper confirmation dialog shown at the bottom of the screen. It has no title, a
 * transparent window background, full width and a custom animation.
 */
public final class SetWallpaperDialogFragment extends BaseDialogFragment {

    public static final PrefKey[] delegatedProperties;
    public final WallpaperFragmentAction onConfirm;
    public final ViewFragment binding;

    static {
        // This property reference is the key that the binding delegate is read with in
        // onViewCreated.
        final PrefKey[] properties = new PrefKey[1];
        properties[0] = new PropertyReference1(
                SetWallpaperDialogFragment.class,
                "binding",
                "getBinding()Lcom/android/launcher3/databinding/DialogSetWallpaperBinding;");
        delegatedProperties = properties;
    }

    public SetWallpaperDialogFragment(WallpaperFragmentAction onConfirm) {
        super(R.layout.dialog_set_wallpaper);
        this.onConfirm = onConfirm;
        this.binding = CloseableUtils.createViewBinding(this,
                SetWallpaperDialogBinder.BINDING);
    }
    /**
     * No-argument form. Confirming then does nothing beyond dismissing.
     */
    public SetWallpaperDialogFragment() {
        this(null);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each window step below returns quietly when the dialog, the window or its attributes are
        // missing.
        if(this.dialog == null) return;
        Window window = this.dialog.getWindow();
        if(window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        if(layoutParams == null) {
            return;
        }

        layoutParams.windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.dialog == null) return;
        Window window = this.dialog.getWindow();
        if(window == null) return;
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before content is set,
        // which is why this happens in onCreate.
        window.requestFeature(1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(dialog != null) {
            Window window = this.dialog.getWindow();
            if(window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
        if(this.dialog != null) {
            Window window = this.dialog.getWindow();
         if(window != null) {
             // -2 is WRAP_CONTENT, giving full width with height fitted to the content.
             window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
         }
        }
        if(this.dialog != null) {
            Window window = this.dialog.getWindow();
            if(window != null) {
                // 80 is Gravity.BOTTOM.
                window.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View rootLayout =
        ((DualLayoutBinding) binding.getValue(this, delegatedProperties[0])).rootLayout;
        DialogClickListener rootListener = new DialogClickListener(this, 0);
        rootLayout.setOnClickListener(rootListener);
        ConstraintLayout secondLayout =
         ((DualLayoutBinding) binding.getValue(this, delegatedProperties[0])).secondLayout;
        DialogClickListener setWallpapersecondListener = new DialogClickListener(this, 1);
        secondLayout.setOnClickListener(setWallpapersecondListener);
    }
}
