package launcher.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws the part of the blurred wallpaper that lies behind its view, with an overlay colour on
 * top. Until the blur is ready it draws the manager's tinted placeholder. Between start() and
 * release() it follows the manager: a new blur, a new wallpaper offset or a dark change redraw it.
 */
public class BlurDrawable extends Drawable implements WallpaperListener {
    public final WallpaperBlurManager manager;
    /** Corner radius of the drawn area; 0 draws square corners. */
    public float radius;
    public final boolean allowTransparency;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final int[] location = new int[2];
    /** The view whose place on the screen decides which part of the wallpaper is drawn, or null for the host view. */
    private View sourceView;
    private float offset;
    private int alpha = 255;
    private boolean listening;

    public BlurDrawable(WallpaperBlurManager manager, float radius, boolean allowTransparency) {
        this.manager = manager;
        this.radius = radius;
        this.allowTransparency = allowTransparency;
        this.offset = manager.getOffset();
        overlayPaint.setColor(0);
    }

    public void setOverlayColor(int color) {
        if (overlayPaint.getColor() != color) {
            overlayPaint.setColor(color);
            invalidateSelf();
        }
    }

    public void setSourceView(View view) {
        sourceView = view;
        invalidateSelf();
    }

    /** Starts following the manager's wallpaper changes. */
    public void start() {
        if (!listening) {
            listening = true;
            manager.addListener(this);
        }
    }

    /** Stops following the manager; the drawable keeps what it drew last. */
    public void release() {
        if (listening) {
            listening = false;
            manager.removeListener(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        canvas.save();
        if (radius > 0f) {
            clipPath.reset();
            clipPath.addRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        } else {
            canvas.clipRect(bounds);
        }
        Bitmap bitmap = manager.blurredBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = manager.wallpaperBitmap;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            // The wallpaper is screen-sized: shift it so that the part under the view lands in bounds.
            View view = sourceView != null ? sourceView : getCallback() instanceof View ? (View) getCallback() : null;
            location[0] = 0;
            location[1] = 0;
            if (view != null) {
                view.getLocationOnScreen(location);
            }
            bitmapPaint.setAlpha(alpha);
            canvas.drawBitmap(bitmap, -offset - location[0], -manager.scrollOffset - location[1], bitmapPaint);
        }
        if (overlayPaint.getColor() != 0) {
            canvas.drawRect(bounds, overlayPaint);
        }
        canvas.restore();
    }

    @Override
    public void reset() {
        invalidateSelf();
    }

    @Override
    public void setDark(boolean dark) {
        invalidateSelf();
    }

    @Override
    public void setScale(float offset) {
        if (this.offset != offset) {
            this.offset = offset;
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return allowTransparency ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }
}
