/*
 * Holds the AnimatorSet of the transition in progress, which the listeners clear on normal
 * completion, plus shared helpers for the slide distance and 500 ms animator timing.
 */
package app.applibrary.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class TransitionAnimations {
    public static final DecelerateInterpolator EMPHASIZED_DECELERATE = new DecelerateInterpolator(1.8f);
    public static final DecelerateInterpolator STANDARD_DECELERATE = new DecelerateInterpolator(1.5f);
    public AnimatorSet runningSet;

    /**
     * The slide distance is 1.3 view widths, or 120 dp when the view has no width yet, negated for
     * layout direction 1 (right-to-left); e.g. a width of 400 gives 520, or -520 in RTL.
     */
    public static float getSlideDistance(View view) {
        return ((float) (view.getWidth() > 0 ? view.getWidth() * 1.3f : view.getResources().getDisplayMetrics().density * 120.0f)) * (view.getLayoutDirection() == 1 ? -1 : 1);
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        alphaAnimator.setDuration(500L);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        return alphaAnimator;
    }

    public static void applyStandardTiming(ObjectAnimator objectAnimator) {
        objectAnimator.setDuration(500L);
        objectAnimator.setInterpolator(EMPHASIZED_DECELERATE);
    }
}
