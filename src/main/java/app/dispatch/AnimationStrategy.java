/*
 * Overridable default strategy: no listener (null), a target alpha of 0, and a no-op
 * onAnimationsEnded, which both end listeners here call last.
 */
package app.dispatch;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationStrategy {
    public float alpha;

    public AnimationStrategy(float alpha) {
        this.alpha = alpha;
    }

    public AnimationStrategy() {}

    public AnimatorListenerAdapter createListener(View view, View otherView) {
        return null;
    }

    public float getTargetAlpha() {
        return 0.0F;
    }

    public void onAnimationsEnded() {}
}
