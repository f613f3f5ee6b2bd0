/*
 * Static helpers that return a new, unstarted animator on every call. The private constructor
 * keeps the class from being instantiated.
 */
package app.dispatch;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/** Makes the launcher's animators. */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }

    public static ValueAnimator ofFloat(float... values) {
        return ValueAnimator.ofFloat(values);
    }
}
