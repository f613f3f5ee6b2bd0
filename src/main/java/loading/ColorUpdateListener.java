package loading;

import android.animation.ValueAnimator;

/**
 * Moves a ShimmerDrawable to the animator's current colour: kind 0 the pulse, kind 1 the fade.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ShimmerDrawable drawable;
    public final int kind;

    public ColorUpdateListener(ShimmerDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.color = (Integer) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
