package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.dispatch.ViewHighlightState;

/**
 * An icon bitmap drawn into the drawable's bounds, filtered, in the state the fast scroller
 * gives it (highlighted icons are drawn enlarged).
 */
public class FastBitmapDrawable extends Drawable {
    protected Bitmap mBitmap;
    protected final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public ViewHighlightState highlightState = ViewHighlightState.NORMAL;
    /** Whether changes of the icon are animated; icons start with animations on. */
    public boolean animationEnabled = true;
    private int mAlpha = 255;

    /** For subclasses that make their bitmap later (when they get bounds). */
    public FastBitmapDrawable() {
    }

    public FastBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = highlightState.viewScale;
        if (scale != 1f) {
            int count = canvas.save();
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawBitmap(mBitmap, null, bounds, mPaint);
            canvas.restoreToCount(count);
        } else {
            canvas.drawBitmap(mBitmap, null, bounds, mPaint);
        }
    }

    public void setHighlightState(ViewHighlightState state) {
        if (highlightState != state) {
            highlightState = state;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }
}
