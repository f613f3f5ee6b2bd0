/*
 * Builds the set-wallpaper dialog's DualLayoutBinding from its root view by finding the cancel and
 * set-wallpaper button layouts. It throws, naming the missing view's resource, when either layout
 * is absent. It is a Kotlin function reference, which is how the dialog fragment hands it to its
 * view-binding helper.
 */
package app.wallpaper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import app.helpers.Preconditions;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ui.binding.DualLayoutBinding;

import com.android.launcher3.R;

public final class SetWallpaperDialogBinder extends FunctionReferenceImpl implements Function1 {
    public static final SetWallpaperDialogBinder BINDING =
            new SetWallpaperDialogBinder(1,
                    DualLayoutBinding.class,
                    "bind",
                    "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/DialogSetWallpaperBinding;",
                    0);

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        // i holds the ID currently being looked up, so the error names the first missing view;
        // with btnCancel present but btnSetWallpaper absent, the message names btnSetWallpaper.
        int i = R.id.btnCancel;
        ConstraintLayout rootLayout = (ConstraintLayout) Preconditions.findViewById(R.id.btnCancel, view);
        if (rootLayout != null) {
            i = R.id.btnSetWallpaper;
            ConstraintLayout secondLayout = (ConstraintLayout) Preconditions.findViewById(R.id.btnSetWallpaper, view);
            if (secondLayout != null) {
                // The root must be a LinearLayout, or this cast throws even when both buttons were
                // found.
                LinearLayout linearLayout = (LinearLayout) view;
                return new DualLayoutBinding(rootLayout, secondLayout);
            }
        }
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
    public SetWallpaperDialogBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
