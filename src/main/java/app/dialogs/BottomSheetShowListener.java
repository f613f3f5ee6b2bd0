/*
 * Adjusts a bottom sheet's container after the dialog appears, because the sheet view can only be
 * found once the dialog is showing. Kind 0 expects an AppInfoDialog and kind 1 expects a
 * PredictionDialog. Both give the sheet the floating background colour and make it skip the
 * collapsed state. The prediction sheet is also set to 90% of the screen height.
 */
package app.dialogs;

import dialog.PredictionDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * The dialog is stored as BottomSheetDialog and cast per kind, so the kind must match the dialog's
 * real class or onShow throws ClassCastException.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog baseDialog, int i) {
        this.kind = i;
        this.dialog = baseDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AppInfoDialog appInfoDialog = (AppInfoDialog) this.dialog;
                // design_bottom_sheet is the Material container that holds the sheet content. If
                // it is not found, nothing is changed.
                View sheet = appInfoDialog.findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundColor(appInfoDialog.context.getColor(R.color.colorBackgroundFloating));
                }
                if (sheet != null) {
                    // With skipCollapsed set, the sheet opens fully and goes straight to hidden
                    // when dragged down.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                    Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                    behavior.setSkipCollapsed(true);
                }
                return;
            default:
                PredictionDialog predictionDialog = (PredictionDialog) this.dialog;
                View sheet2 = predictionDialog.findViewById(R.id.design_bottom_sheet);
                if (sheet2 != null) {
                    sheet2.setBackgroundColor(predictionDialog.getContext().getColor(R.color.colorBackgroundFloating));
                    // Sheet takes 90% of the screen height
                    int i = (int) (predictionDialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.9d);
                    ViewGroup.LayoutParams layoutParams = sheet2.getLayoutParams();
                    layoutParams.height = i;
                    // requestLayout is needed for the new height in the layout params to take
                    // effect on the view that is already shown.
                    sheet2.requestLayout();
                    BottomSheetBehavior behavior2 = BottomSheetBehavior.from(sheet2);
                    Intrinsics.checkNotNullExpressionValue(behavior2, "from(...)");
                    // Setting the peek height equal to the sheet height makes the first visible
                    // state show the whole 90% sheet.
                    behavior2.setPeekHeight(i);
                    behavior2.setSkipCollapsed(true);
                    return;
                }
                return;
        }
    }
}
