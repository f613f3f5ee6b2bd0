/*
 * Taps, double taps and scrolls for ZoomableImageView: unzoomed scrolls drive drag-to-dismiss,
 * zoomed scrolls pan, double tap toggles zoom and a confirmed single tap calls onTap.
 */
package app.photo.viewer;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final ZoomableImageView view;

  public PhotoGestureListener(ZoomableImageView zoomableImageView) {
    this.view = zoomableImageView;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    // Claiming the down event lets the detector report the scrolls and taps that follow.
    return true;
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {
    ZoomableImageView view = this.view;
    if ((view.scale <= 1.0f)) {
      float dy = e2.getY() - (e1 != null ? e1.getY() : e2.getY());
      float dx = e2.getX() - (e1 != null ? e1.getX() : e2.getX());
      // vertical drag to dismiss
      if (view.dragging || (dy > 0 && Math.abs(dy) > Math.abs(dx))) {
        view.dragging = true;
        // Once dragging, the offset follows total downward movement, clamped at 0, even if the
        // finger turns sideways.
        view.dragOffset = Math.max(0f, dy);
        view.setTranslationY(view.dragOffset);
        // t reaches 1 at 40% of the view height and shrinks the view to 0.85; e.g. height 1000 and
        // dy 200 give t 0.5 and scale 0.925.
        float t = Math.min(1f, view.dragOffset / (view.getHeight() * 0.4f));
        view.setScaleX(1f - 0.15f * t);
        view.setScaleY(view.getScaleX());
        Function1 onDrag = view.getOnDrag();
        if (onDrag != null) onDrag.invoke(t);
      }
      return true;
    }
    // Scroll distances are previous minus current position, so they are negated to move the image
    // with the finger; updateMatrix then clamps it.
    view.supportMatrix.postTranslate(-x, -y);
    view.updateMatrix();
    return true;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent e) {
    ZoomableImageView view = this.view;
    // Toggles between 1 and 2.5 over 250 ms, with EventViewHolder given the tap point for each
    // frame.
    float targetScale = view.scale > 1.01f ? 1f : 2.5f;
    float fx = e.getX(), fy = e.getY();
    ValueAnimator va = view.animator;
    if (va != null) va.cancel();
    ValueAnimator la = ValueAnimator.ofFloat(view.scale, targetScale);
    la.setDuration(250);
    la.setInterpolator(new DecelerateInterpolator());
    la.addUpdateListener(new EventViewHolder(view, fx, fy));
    la.start();
    view.animator = la;
    return true;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    Function0 onTap = view.getOnTap();
    if (onTap != null) onTap.invoke();
    return true;
  }
}
