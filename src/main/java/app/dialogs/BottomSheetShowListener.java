package app.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the dialog is shown. Kind 0 expects an AppInfoDialog and any other kind a
 * PredictionDialog, so a mismatched pair throws ClassCastException here. The PredictionDialog
 * kinds are in BottomSheetShowListenerPending until that dialog is in the build.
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
                View sheet = appInfoDialog.findViewById(R.id.design_bottom_sheet);
                // A missing sheet view skips all styling without error.
                if (sheet != null) {
                    sheet.setBackgroundColor(appInfoDialog.context.getColor(R.color.colorBackgroundFloating));
                }
                if (sheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                    Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                    behavior.setSkipCollapsed(true);
                }
                return;
        }
    }
}
