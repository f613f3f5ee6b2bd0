/*
 * Image view drawn through a matrix that combines a fit-to-view base transform with the user's
 * zoom and pan. PhotoScaleListener and PhotoGestureListener edit supportMatrix and scale, then
 * updateMatrix recombines them and keeps the image covering or centred in the view. At base zoom a
 * downward drag moves and shrinks the view; on release it either calls onDismiss or animates back.
 */
package app.photo.viewer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Pinch-zoom / pan image view.
 */
public final class ZoomableImageView extends AppCompatImageView {
  public final Matrix baseMatrix = new Matrix();
  /**
   * User zoom and pan applied after baseMatrix; scale mirrors its zoom factor, which pinches clamp
   * to 1 to 5.
   */
  public final Matrix supportMatrix = new Matrix();
  public final Matrix drawMatrix = new Matrix();
  public final RectF displayRect = new RectF();
  public float scale = 1f;

  public final ScaleGestureDetector scaleDetector;
  public final GestureDetector gestureDetector;
  public ValueAnimator animator;
  public boolean dragging;
  public float dragOffset;
  public Function0 onDismiss;
  public Function0 onTap;
  public Function1 onDrag;
  /**
   * Center the image to fit the view as the base transform.
   */
  public final void fitToView() {
    Drawable d = getDrawable();
    // Does nothing until the view is laid out and has a drawable with positive width; otherwise it
    // resets any zoom.
    if (d == null || getWidth() == 0 || getHeight() == 0) return;
    int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
    if (iw <= 0) return;
    baseMatrix.setRectToRect(new RectF(0, 0, iw, ih), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    supportMatrix.reset();
    scale = 1f;
    updateMatrix();
  }

  public final void updateMatrix() {
    Drawable d = getDrawable();
    if (d == null) return;
    Matrix m = drawMatrix;
    m.set(baseMatrix);
    m.postConcat(supportMatrix);

    RectF rect = displayRect;
    rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    m.mapRect(rect);

    // Clamp so image can't escape view bounds
    float dx = 0;
    float dy = 0;
    // On each axis a smaller image is centred and a larger one has any gap at an edge closed; e.g.
    // view width 1000 and an 800-wide image centred at 450 moves it by 50.
    if (rect.width() <= getWidth()) dx = getWidth() / 2f - rect.centerX();
    else if (rect.left > 0) dx = -rect.left;
    else if (rect.right < getWidth()) dx = getWidth() - rect.right;
    if (rect.height() <= getHeight()) dy = getHeight() / 2f - rect.centerY();
    else if (rect.top > 0) dy = -rect.top;
    else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
    if (dx != 0 || dy != 0) {
      // The correction is also folded into supportMatrix so later gestures start from the clamped
      // position.
      supportMatrix.postTranslate(dx, dy);
      m.postTranslate(dx, dy);
    }
    setImageMatrix(m);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    fitToView();
  }

  @Override
  public final boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    fitToView();
    return changed;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent e) {
    // Parent interception is blocked while pinching, zoomed past 1.01 or dragging, so the parent
    // does not take these gestures.
    if (e.getPointerCount() > 1 || scale > 1.01f || dragging) {
      ViewParent parent = getParent();
      if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }
    ScaleGestureDetector sd = scaleDetector;
    sd.onTouchEvent(e);
    // Gesture detection is skipped during a pinch so the fingers' motion is not also read as a
    // scroll.
    if (!sd.isInProgress()) gestureDetector.onTouchEvent(e);

    if (dragging && (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
      dragging = false;
      // The dismiss threshold is 15% of the height; e.g. height 1000 needs an offset over 150.
      if (dragOffset > getHeight() * 0.15f) {
        Function0 a = onDismiss;
        if (a != null) a.invoke();
      } else {
        animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start();
        Function1 d = onDrag;
        if (d != null) d.invoke(0f);
      }
      dragOffset = 0;
    }
    // Consuming every event keeps the rest of each gesture coming to this view.
    return true;
  }

  public ZoomableImageView(Context context) {
    super(context);
    scaleDetector = new ScaleGestureDetector(context, new PhotoScaleListener(0, this));
    gestureDetector = new GestureDetector(context, new PhotoGestureListener(this));
    // MATRIX scale type is required for setImageMatrix to control drawing.
    setScaleType(ScaleType.MATRIX);
  }

  public final Function0 getOnDismiss() {
    return onDismiss;
  }

  public final Function1 getOnDrag() {
    return onDrag;
  }

  public final Function0 getOnTap() {
    return onTap;
  }

  public final void setOnDismiss(Function0 action) {
    this.onDismiss = action;
  }

  /**
   * Receives drag progress 0 to 1 during a drag and 0 when the view snaps back.
   */
  public final void setOnDrag(Function1 callback) {
    this.onDrag = callback;
  }

  public final void setOnTap(Function0 action) {
    this.onTap = action;
  }
}
