/*
 * Draws a prepared bitmap clipped to its bounds, shifted up by offsetY, over a fill of the given
 * colour. Alpha and colour filter change only the bitmap's paint, never the fill.
 */
package launcher.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A fixed, already blurred wallpaper bitmap: drawn from its top offset (the part that is centred
 * on the screen) at its own size, over the wallpaper colour, which shows where the bitmap ends.
 */
public class BitmapBlurDrawable extends Drawable {
    public final Bitmap bitmap;
    public final int offsetY;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BitmapBlurDrawable(Bitmap bitmap, int offsetY, int color) {
        this.bitmap = bitmap;
        this.offsetY = offsetY;
        colorPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A recycled bitmap would make drawBitmap throw, and empty bounds leave nothing to draw.
        if (bitmap.isRecycled() || bounds.isEmpty()) {
            return;
        }
        canvas.save();
        // Clipping keeps the shifted bitmap inside the bounds until restore.
        canvas.clipRect(bounds);
        // A colour of 0 is fully transparent, so the fill is skipped.
        if (colorPaint.getColor() != 0) {
            canvas.drawRect(bounds, colorPaint);
        }
        // Bitmap row offsetY lands on bounds.top; with offsetY 200 and top 0 the bitmap starts at
        // y = -200.
        canvas.drawBitmap(bitmap, bounds.left, bounds.top - offsetY, bitmapPaint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        // Takes offsetY off both the top and the bottom: a 2400 px bitmap with offset 200 reports
        // 2000.
        return bitmap.getHeight() - 2 * offsetY;
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
