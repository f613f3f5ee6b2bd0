/*
 * Sizes an AlertDialog's window when it is shown, using resources from the owning fragment. Width
 * is a column-width dimension times one column in portrait or two in landscape. Height wraps the
 * content in portrait and is a fraction of the screen height in landscape.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.activity.BaseDialogFragment;

public final class DialogWindowSizer implements DialogInterface.OnShowListener {
    public final BaseDialogFragment fragment;
    public final AlertDialog dialog;

    public DialogWindowSizer(
            BaseDialogFragment fragment,
            AlertDialog dialog
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Ignores the interface passed in and sizes the dialog given to the constructor. Setting the
     * layout here works because the window exists once the dialog is shown.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog dialogThis = this.dialog;
        BaseDialogFragment fragmentThis = this.fragment;

        // Landscape doubles the width and limits the height to a share of the screen
        int numPrimaryColumns = fragmentThis.getResources()
        .getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE
                ? 2 : 1;

        final TypedValue heightPercentage = new TypedValue();
        // getFloat only works when the resource holds a float. For example, a value of 0.8 with a
        // screen height of 1080 pixels gives a landscape height of 864 after truncation.
        fragmentThis.getResources().getValue(R.dimen.dialog_height_percent, heightPercentage, true);
        final float heightPercent = heightPercentage.getFloat();

        final int height = fragmentThis.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE
                ? (int) (fragmentThis.getResources().getDisplayMetrics().heightPixels * heightPercent)
                : WindowManager.LayoutParams.WRAP_CONTENT;

        final int width = fragmentThis.getResources().getDimensionPixelSize(R.dimen.dialog_column_width) * numPrimaryColumns;

        dialogThis.getWindow().setLayout(width, height);
    }
}
