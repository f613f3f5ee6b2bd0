/*
 * Finishes a pull-up transition (mode 0) or a pull-down transition (any other mode) on the
 * controller when the animation ends normally. A cancel sets a flag that skips the finishing
 * steps. After finishing, the controller's transition-end hook runs and its state listener is told
 * state 1.
 */
package app.applibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.launcher3.applibrary.AppLibraryTransitionController;

public final class PullTransitionListener
        extends AnimatorListenerAdapter
{
    public final int mode;
    public final AppLibraryTransitionController controller;
    public boolean cancelled;

    public PullTransitionListener(AppLibraryTransitionController controller, int mode)
    {
        this.mode = mode;
        this.controller = controller;
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        switch (mode)
        {
            default:
                cancelled = true;
                break;
            case 0:
                cancelled = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (mode)
        {
            default:
                // The cancelled flag is only ever set to true, so one instance handles a single
                // animation run.
                if (!cancelled)
                {
                    this.controller.finishPullDown();
                    AppLibraryTransitionController.onTransitionEnd(controller);
                    AppLibraryTransitionController.getStateListener(controller).onStateChanged(1);
                }
                return;
            case 0:
                if (!cancelled)
                {
                    this.controller.finishPullUp();
                    AppLibraryTransitionController.onTransitionEnd(controller);
                    AppLibraryTransitionController.getStateListener(controller).onStateChanged(1);
                }
        }
    }
}
