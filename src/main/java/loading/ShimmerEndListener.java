package loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Ends a ShimmerDrawable's fade (kind 0: its view faded out, kind 1: its colour faded out) and
 * runs the callback that puts the view's own background back.
 */
public final class ShimmerEndListener extends AnimatorListenerAdapter {

    public final ShimmerDrawable drawable;
    public final Function0 callback;
    public final int kind;

    public ShimmerEndListener(ShimmerDrawable drawable, Function0 callback, int kind) {
        this.drawable = drawable;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        drawable.animating = false;
        if (kind == 0) {
            View view = drawable.viewRef.get();
            if (view != null) {
                view.setAlpha(1f);
            }
        }
        callback.invoke();
    }
}
