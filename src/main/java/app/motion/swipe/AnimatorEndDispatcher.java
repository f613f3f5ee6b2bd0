/*
 * Routes animator start and end callbacks to one of several targets, chosen by an integer kind, so
 * one listener class serves several animations. For kind 19, start marks a
 * WidgetTransitionController as animating; end resets it, clears its pending cleanup and marks it
 * idle. Kind 21 acts only at end, resetting a PageIndicatorDotsAndSearch's position. Any other
 * kind falls through to AnimatorListenerAdapter's empty defaults.
 */
package app.motion.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;
import com.android.launcher3.widgetpage.WidgetTransitionController;

/**
 * Animator listener whose behaviour is selected by {@code kind}, acting on {@code target}. The
 * kinds whose classes are not in the build are in AnimatorEndDispatcherPending.
 */
public final class AnimatorEndDispatcher extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    /**
     * The kind must match the target's type. The switches cast target unchecked, so a mismatched
     * pair throws ClassCastException when the animation starts or ends.
     */
    public AnimatorEndDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 19:
                WidgetTransitionController widgetTransitionController = (WidgetTransitionController) target;
                widgetTransitionController.reset();
                widgetTransitionController.pendingCleanup = null;
                widgetTransitionController.animating = false;
                return;
            case 21:
                RectF searchRectF = PageIndicatorDotsAndSearch.sActiveRect;
                ((PageIndicatorDotsAndSearch) target).resetPosition();
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 19:
                WidgetTransitionController widgetTransitionController = (WidgetTransitionController) target;
                widgetTransitionController.animating = true;
                widgetTransitionController.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
