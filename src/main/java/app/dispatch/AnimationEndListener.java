package app.dispatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the given end actions when an animation ends. Kind 1: the folder preview background's scale
 * animation (owner is the FolderIconBackground); the actions run once, in order, and either may be null.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Runnable onEnd;
    public final Runnable onEnd2;

    public AnimationEndListener(int kind, Object owner, Runnable onEnd, Runnable onEnd2) {
        this.kind = kind;
        this.owner = owner;
        this.onEnd = onEnd;
        this.onEnd2 = onEnd2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }
        if (onEnd2 != null) {
            onEnd2.run();
        }
    }
}
