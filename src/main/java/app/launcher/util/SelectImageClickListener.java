/*
 * Click handler for SelectImageActivity whose action is fixed by the mode given at construction.
 */
package app.launcher.util;

import android.view.View;

import com.android.launcher3.image.SelectImageActivity;

public final class SelectImageClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectImageActivity activity;

    public SelectImageClickListener(SelectImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SelectImageActivity activity = this.activity;
        // Modes 0 and 1 both start an image pick, and any other value finishes the activity with
        // its result.
        switch (mode) {
            case 0:
                activity.requestImagePick();
                break;
            case 1:
                activity.requestImagePick();
                break;
            default:
                activity.finishWithResult();
                break;
        }
    }
}
