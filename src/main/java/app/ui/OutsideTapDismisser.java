/*
 * Click listener that cancels a showing, cancelable bottom sheet dialog unless the theme's
 * windowCloseOnTouchOutside attribute is false.
 */
package app.ui;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OutsideTapDismisser implements View.OnClickListener {
	public final BottomSheetDialog dialog;

	public OutsideTapDismisser(BottomSheetDialog dialog) {
		this.dialog = dialog;
	}

	// Cancels the dialog when the theme allows closing on an outside touch; the theme value is read once.
	@Override
	public void onClick(View view) {
		BottomSheetDialog baseDialog = this.dialog;
		if (baseDialog.cancelable && baseDialog.isShowing()) {
			if (!baseDialog.closeOnTouchOutsideResolved) {
				TypedArray obtainStyledAttributes = baseDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
				// The attribute defaults to true when the theme leaves it unset, and the
				// TypedArray is recycled right after the read.
				baseDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
				obtainStyledAttributes.recycle();
				baseDialog.closeOnTouchOutsideResolved = true;
			}
			if (baseDialog.closeOnTouchOutside) {
				baseDialog.cancel();
			}
		}
	}
}
