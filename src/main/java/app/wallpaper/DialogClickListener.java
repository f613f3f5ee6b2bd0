/*
 * Handles both buttons of the set-wallpaper dialog. Action 0 only dismisses the dialog; any other
 * action first runs the dialog's onConfirm callback, when one exists, and then dismisses.
 */
package app.wallpaper;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final SetWallpaperDialogFragment dialog;

    public DialogClickListener(SetWallpaperDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissDialog(false, false);
                return;
            default:
                WallpaperFragmentAction wallpaperFragmentAction =
                        this.dialog.onConfirm;
                // onConfirm is null when the dialog was built with its no-argument constructor,
                // and confirming then only dismisses.
                if (wallpaperFragmentAction != null) {
                    wallpaperFragmentAction.invoke();
                }
                this.dialog.dismissDialog(false, false);
                return;
        }
    }
}
