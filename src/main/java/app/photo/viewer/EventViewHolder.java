package app.photo.viewer;

import android.animation.ValueAnimator;

/**
 * One step of the double-tap zoom of a ZoomableImageView: the animated value is the new scale,
 * applied around the tapped point.
 */
public final class EventViewHolder implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomableImageView view;
    public final float focusX;
    public final float focusY;

    public EventViewHolder(ZoomableImageView view, float focusX, float focusY) {
        this.view = view;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        float factor = scale / view.scale;
        view.scale = scale;
        view.supportMatrix.postScale(factor, factor, focusX, focusY);
        view.updateMatrix();
    }
}
