/*
 * Draws a translucent rectangle around the host's focused view and animates it when focus moves.
 * onFocusChange picks the outer and inner targets and starts a 150 ms animator on this object's
 * alpha and shift properties. Each frame calls onAnimationUpdate, which invalidates the old and
 * new rectangles, and the host's drawing calls drawHighlight. getHighlightBounds blends the two
 * target rectangles by shiftProgress using the subclass's computeBounds, writing into static Rects
 * shared by every instance, so a returned Rect holds only until the next call.
 */
package focusring;

import app.dispatch.FloatProperty;
import app.dispatch.FocusAnimatorListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public abstract class FocusHighlighter implements View.OnFocusChangeListener, ValueAnimator.AnimatorUpdateListener {
    public static final FloatProperty alphaProperty;
    public static final FloatProperty shiftProperty;
    public static final RectEvaluator rectEvaluator;
    public static final Rect tempInnerRect;
    public static final Rect tempOuterRect;
    /**
     * Alpha of the resource colour (0 to 255); the paint's alpha is this value scaled by the fade
     * progress.
     */
    public final int highlightAlpha;
    public final Paint highlightPaint;
    public final View host;
    public float alphaProgress;
    public float shiftProgress;
    public boolean dirty = false;
    public final Rect invalidRect = new Rect();
    public View focusedView;
    public ObjectAnimator focusAnimator;
    public View innerTarget;
    public View outerTarget;


    public FocusHighlighter(View host) {
        this.host = host;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.highlightPaint = new Paint(1);
        int color = host.getResources().getColor(2131099925);
        this.highlightAlpha = Color.alpha(color);
        // OR-ing with -16777216 (0xFF000000) makes the colour opaque, so the only alpha applied is
        // the one set through setAlpha.
        this.highlightPaint.setColor(-16777216 | color);
        this.alphaProgress = 0.0f;
        // Starts fully transparent: highlightAlpha times 0 gives alpha 0.
        this.highlightPaint.setAlpha((int) (((float) this.highlightAlpha) * 0.0f));
        this.shiftProgress = 0.0f;
    }

    public final void drawHighlight(Canvas canvas) {
        // Nothing is drawn while faded out; a drawn rectangle is kept in invalidRect with dirty
        // set, so the next update can repaint where it was.
        if (this.alphaProgress > 0.0f) {
            Rect highlightBounds = getHighlightBounds();
            if (highlightBounds != null) {
                this.invalidRect.set(highlightBounds);
                canvas.drawRect(this.invalidRect, this.highlightPaint);
                this.dirty = true;
            }
        }
    }

    public final Rect getHighlightBounds() {
        if (this.outerTarget == null) {
            return null;
        }
        Rect outer = tempOuterRect;
        computeBounds(this.outerTarget, outer);
        // With no shift or no inner target the highlight sits on the outer target alone.
        if (this.shiftProgress <= 0.0f || this.innerTarget == null) {
            return outer;
        }
        Rect inner = tempInnerRect;
        computeBounds(this.innerTarget, inner);
        // A RectEvaluator built with a reuse Rect returns that same shared Rect. Example:
        // shiftProgress 0.5, outer left 0, inner left 100 gives left 50.
        return rectEvaluator.evaluate(this.shiftProgress, outer, inner);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The last drawn rectangle is invalidated before the current one, so both the old and the
        // new position are repainted.
        if (this.dirty) {
            this.host.invalidate(this.invalidRect);
            this.dirty = false;
        }
        Rect highlightBounds = getHighlightBounds();
        if (highlightBounds != null) {
            this.host.invalidate(highlightBounds);
        }
    }

    public abstract void computeBounds(View view, Rect rect);

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // A running animation is cancelled so only one animator drives the properties at a time.
        if (hasFocus) {
            if (this.focusAnimator != null) {
                this.focusAnimator.cancel();
                this.focusAnimator = null;
            }
            // If the highlight is already more than 20% visible it slides from the current outer
            // target to the new view while finishing its fade-in; otherwise it jumps to the new
            // view and fades in.
            if (this.alphaProgress > 0.2f) {
                this.innerTarget = view;
                this.focusAnimator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(alphaProperty, new float[]{1.0f}), PropertyValuesHolder.ofFloat(shiftProperty, new float[]{1.0f})});
                this.focusAnimator.addListener(new FocusAnimatorListener(this, view, true));
            } else {
                this.outerTarget = view;
                this.shiftProgress = 0.0f;
                this.innerTarget = null;
                this.focusAnimator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(alphaProperty, new float[]{1.0f})});
            }
            this.focusedView = view;
        } else if (this.focusedView == view) {
            this.focusedView = null;
            if (this.focusAnimator != null) {
                this.focusAnimator.cancel();
                this.focusAnimator = null;
            }
            this.focusAnimator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(alphaProperty, new float[]{0.0f})});
            this.focusAnimator.addListener(new FocusAnimatorListener(this, null, false));
        }
        // The old and new rectangles are repainted at once, so the change shows before the first
        // animation frame.
        if (this.dirty) {
            this.host.invalidate(this.invalidRect);
            this.dirty = false;
        }
        Rect outer = getHighlightBounds();
        if (outer != null) {
            this.host.invalidate(outer);
        }
        this.focusedView = hasFocus ? view : this.focusedView;
        // No animator exists when an untracked view lost focus.
        if (this.focusAnimator != null) {
            this.focusAnimator.addUpdateListener(this);
            this.focusAnimator.setDuration(150).start();
        }
    }

    static {
        Class cls = Float.TYPE;
        alphaProperty = new FloatProperty("alpha", 16, cls);
        shiftProperty = new FloatProperty("shift", 17, cls);
        rectEvaluator = new RectEvaluator(new Rect());
        tempOuterRect = new Rect();
        tempInnerRect = new Rect();
    }
}
