/*
 * Renders a source clock drawable into an offscreen bitmap and shows that bitmap through
 * FastBitmapDrawable's drawing. onBoundsChange allocates a bitmap matching the bounds and binds it
 * to maskCanvas. Each draw then clears that bitmap, paints the source into it and draws it. As the
 * source's host, it forwards invalidations and scheduling to its own host, and while off screen it
 * replaces the source's runnables with one invalidate task.
 */
package app.widget;

import app.allapps.DispatchRunnable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.launcher3.FastBitmapDrawable;

public final class MaskedIconDrawable extends FastBitmapDrawable implements Drawable.Callback {
    public final Canvas maskCanvas;
    public final ClockDrawable source;
    public final Paint clearPaint;
    public final Rect visibleRect;
    public final DispatchRunnable invalidateTask;

    public MaskedIconDrawable(ClockDrawable source) {
        this.source = source;
        this.maskCanvas = new Canvas();
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        // Makes this drawable the source's host, so the source's invalidate and schedule calls
        // arrive here.
        source.setCallback(this);
        visibleRect = new Rect();
        invalidateTask = new DispatchRunnable(28, this);

    }

    @Override
    public final void draw(Canvas canvas) {
        // No bitmap exists until bounds with positive width and height have been set.
        if (mBitmap == null) return;
        Canvas canvas2 = maskCanvas;
        // CLEAR wipes the previous frame's pixels to transparent before the source repaints.
        canvas2.drawRect(0.0f, 0.0f, mBitmap.getWidth(), mBitmap.getHeight(), clearPaint);
        source.draw(canvas2);
        super.draw(canvas);
    }

    public final boolean isVisibleOnScreen() {
        Callback callback = getCallback();
        View v = null;
        if (callback instanceof View) {
            v = (View)callback;
        }
        // Without a View host, visibility cannot be checked, so the drawable counts as visible.
        if (v == null) return true;
        if (v.isShown() && v.getGlobalVisibleRect(this.visibleRect)) return true;

        return false;
    }

    @Override
    public final int getIntrinsicHeight() {
        Bitmap bitmap = mBitmap;
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    public final int getIntrinsicWidth() {
        Bitmap bitmap = mBitmap;
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        int width = rect.width();
        int height = rect.height();
        if (width <= 0 || height <= 0) return;
        // The old bitmap is recycled and replaced. The source is sized to match at origin 0,0,
        // because it draws into the bitmap rather than at these bounds.
        Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = mBitmap;
        if (bitmap != null) bitmap.recycle();
        mBitmap = tempBitmap;
        invalidateSelf();
        maskCanvas.setBitmap(mBitmap);
        source.setBounds(0, 0, width, height);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        // While hidden, only the invalidate task is scheduled instead of the source's runnable
        if (isVisibleOnScreen()) {
            scheduleSelf(runnable, time);
        } else {
            unscheduleSelf(invalidateTask);
            // Removing the task first leaves a single pending invalidate task however many
            // requests arrive.
            scheduleSelf(invalidateTask, time);
        }
    }

    @Override
    public final boolean setVisible(boolean visible, boolean z) {
        if (!visible) {
            // Cancels the pending invalidate task when hidden; the source is told the new
            // visibility as well.
            unscheduleSelf(invalidateTask);
        }
        source.setVisible(visible, z);
        return super.setVisible(visible, z);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
