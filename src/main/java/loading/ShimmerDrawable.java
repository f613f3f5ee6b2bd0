/*
 * Fills its bounds with a rounded rect in the colour held in color. ColorUpdateListener writes
 * that field from an animator's value and invalidates; ShimmerEndListener clears animating and
 * uses viewRef to put the view's alpha back to 1.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The pulsing grey placeholder drawn behind a view while its content loads (PlaceholderEffect);
 * ViewFadeTracker fades it out.
 */
public final class ShimmerDrawable extends Drawable {

    public static final int defaultStartColor = 0xFFE0E0E0;
    public static final int defaultEndColor = 0xFFF2F2F2;
    public static final int boldStartColor = 0xFFC8C8C8;
    public static final int boldEndColor = 0xFFE0E0E0;

    public boolean animating;
    public int color;
    /**
     * A 0-to-0 int animator at first; ColorUpdateListener reads its animated values as Integer
     * colours.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(0, 0);
    public Paint paint = new Paint();
    public WeakReference<View> viewRef = new WeakReference<>(null);

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        // A quarter of the height: bounds 80 px high give 20 px corners.
        float radius = getBounds().height() / 4f;
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom,
                radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the corners outside the rounded rect stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
