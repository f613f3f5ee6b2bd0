/*
 * Runs when a WidgetsBottomSheet animation ends. Mode 0 only sets the swipe detector's state to 1.
 * Other modes also mark the sheet closed, detach it from its parent view and then call
 * onCloseComplete with the sheet's closeAction.
 */
package app.icon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.android.launcher3.widget.WidgetsBottomSheet;

public final class SheetAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final WidgetsBottomSheet sheet;

    public SheetAnimationListener( WidgetsBottomSheet widgetsBottomSheet, int mode) {
        this.mode = mode;
        this.sheet = widgetsBottomSheet;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                this.sheet.swipeDetector.state = 1;
                break;
            default:
                int stateMarker = WidgetsBottomSheet.STATE_MARKER;
                WidgetsBottomSheet widgetsBottomSheet = this.sheet;
                widgetsBottomSheet.isOpen = false;
                widgetsBottomSheet.swipeDetector.state = 1;
                ((ViewGroup) widgetsBottomSheet.getParent()).removeView(widgetsBottomSheet);
                WidgetsBottomSheet.onCloseComplete(widgetsBottomSheet, widgetsBottomSheet.closeAction);
                break;
        }
    }
}
