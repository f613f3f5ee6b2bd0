package app.ui;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Click listener that cancels its dialog on a tap outside the content.
 */
public final class OutsideTapDismisser implements View.OnClickListener {
	public final BaseDialog dialog;

	public OutsideTapDismisser(BaseDialog dialog) {
		this.dialog = dialog;
	}

	// Cancels the dialog when the theme allows closing on an outside touch; the theme value is read once.
	@Override
	public void onClick(View view) {
		BaseDialog baseDialog = this.dialog;
		// Does nothing unless the dialog is cancelable and showing.
		if (baseDialog.cancelable && baseDialog.isShowing()) {
			if (!baseDialog.closeOnTouchOutsideResolved) {
				TypedArray obtainStyledAttributes = baseDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
				// Defaults to true when the theme does not set the attribute.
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
