/*
 * Draws soft drop shadows for icons and pills and computes how far an icon must shrink to leave
 * room for them. A lazily created singleton keeps a canvas and two paints sized from the device
 * profile's icon size. Both shadow builders draw a faint layer and then a stronger layer shifted
 * downward, with the shape itself drawn on top.
 */
package app.icon2;

import app.dispatch.LauncherApp;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import paints.PaintFactory;

public final class ShadowGenerator {
    public static final Object sLock;
    public static ShadowGenerator sInstance;
    public final Canvas canvas;
    public final Paint blurPaint;
    public final int iconSize;
    public final Paint paint;

    static {
        sLock = new Object();
    }

    public ShadowGenerator() {
        iconSize = LauncherApp.getInstance().deviceProfile.iconSize;
        canvas = new Canvas();
        blurPaint = new Paint(3);
        // Blur radius scales with icon size; e.g. a 96-pixel icon gives about 1 pixel.
        blurPaint.setMaskFilter(new BlurMaskFilter(iconSize * 0.010416667f, BlurMaskFilter.Blur.NORMAL));
        paint = new Paint(3);
    }

    // Draws a rounded rect of the given size over a blurred two-layer shadow.
    public static Bitmap createRoundRectShadow(int width, int height) {
        // Traced with width 100 and height 40: blur 1.25, offset 2.5, and center max(round(51.25),
        // round(23.75)) = 51, giving a 102-pixel square bitmap. The corner radius is half the
        // height, so the ends are fully round.
        float heightF = height * 1.0f;
        float blurRadius = heightF / 32.0f;
        float shadowOffset = heightF / 16.0f;
        int halfHeight = height / 2;
        Canvas canvas = new Canvas();
        Paint paint = new Paint(3);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        int halfWidth = width / 2;
        int round = Math.round(halfWidth + blurRadius);
        float radius = halfHeight;
        int center = Math.max(round, Math.round(blurRadius + radius + shadowOffset));
        int bitmapSize = center * 2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        paint.setAlpha(30);
        float left = center - halfWidth;
        float top = center - halfHeight;
        float right = halfWidth + center;
        float bottom = center + halfHeight;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        paint.setAlpha(61);
        canvas.drawRoundRect(left, top + shadowOffset, right, bottom + shadowOffset, radius, radius, paint);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, PaintFactory.createPaint(3, -1));
        return bitmap;
    }

    /**
     * Creates the instance on first use under sLock, so concurrent callers share one generator.
     */
    public static ShadowGenerator getInstance() {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new ShadowGenerator();
            }
            return sInstance;
        }
    }

    /**
     * Returns 1 unless the left, right or top edge value, or the bottom value, falls below its
     * threshold. For example, a minimum edge of 0 gives 0.48958334 / 0.5 ≈ 0.979, and a bottom of
     * 0 caps the factor at 0.9375.
     */
    public static float getScaleFactor(RectF rectF) {
        float min = Math.min(Math.min(rectF.left, rectF.right), rectF.top);
        float a = 1.0f;
        if (min < 0.010416667f) {
            a = 0.48958334f / (0.5f - min);
        }
        if (rectF.bottom < 0.03125f) {
            a = Math.min(a, 0.46875f / (0.5f - rectF.bottom));
        }
        return a;
    }

    /**
     * Synchronized because the canvas and paints are shared instance state. The source is drawn
     * unscaled at the origin of a targetSize square, over two layers of its blurred alpha. The
     * second layer is shifted down by targetSize × 0.020833334, for example 2 pixels at 96.
     */
    public final synchronized Bitmap extractShadow(Bitmap src, int targetSize) {
        int[] offset = new int[2];
        Bitmap shadowBitmap = src.extractAlpha(blurPaint, offset);
        Bitmap result = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);
        paint.setAlpha(30);
        canvas.drawBitmap(shadowBitmap, offset[0], offset[1], paint);
        paint.setAlpha(61);
        canvas.drawBitmap(shadowBitmap, offset[0], offset[1] + (targetSize * 0.020833334f), paint);
        paint.setAlpha(255);
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);
        canvas.setBitmap(null);
        return result;
    }
}
