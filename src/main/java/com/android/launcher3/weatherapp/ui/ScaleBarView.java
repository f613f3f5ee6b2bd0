/*
 * Draws a rounded horizontal track in one of two modes, chosen by whether colors is set. setColors
 * selects a gradient track with a marker dot at fraction. setFill clears colors and fills the
 * track from the left up to fraction. Both setters clamp the position to 0..1 and repaint, and
 * onDraw reads the shared colors and fraction fields.
 */
package com.android.launcher3.weatherapp.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.math.MathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import paints.PaintFactory;

/**
 * Horizontal scale bar: either a gradient track with a dot at the given
 * position, or a plain track filled up to the given fraction.
 */
public final class ScaleBarView extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint track = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0x33FFFFFF);
    private final Paint fillPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xE6FFFFFF);
    private final Paint scale = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    private final Paint ring;
    private final RectF rect = new RectF();

    /**
     * Non-null selects gradient mode; null selects plain fill mode.
     */
    @Nullable private int[] colors;
    private float fraction;

    public ScaleBarView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * density);
        ring.setColor(0x99000000);
    }

    /** Draws the bar as a gradient scale with a dot at the given position. */
    public void setColors(@NonNull int[] gradientColors, float position) {
        colors = gradientColors;
        fraction = MathUtils.clamp(position, 0, 1);
        invalidate();
    }

    /** Returns to the plain single-color fill. */
    public void setFill(float newFraction) {
        colors = null;
        fraction = MathUtils.clamp(newFraction, 0, 1);
        invalidate();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width the parent offers, with 14dp as the preferred height.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec),
                resolveSize((int) (14 * density), heightMeasureSpec));
    }

    @Override public void onDraw(Canvas canvas) {
        float barH = 6 * density, cy = getHeight() / 2f;
        // A 6dp inset on each side leaves room for the 5dp dot at fraction 0 or 1.
        float inset = 6 * density;
        float width = getWidth() - inset * 2;
        int[] range = colors;
        rect.set(inset, cy - barH / 2, inset + width, cy + barH / 2);
        if (range != null) {
            // With null positions the colours are spread evenly from one end of the track to the
            // other.
            scale.setShader(new LinearGradient(inset, 0, inset + width, 0,
                    range, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, barH / 2, barH / 2, scale);
            // Fraction 0 puts the dot at the left end of the track and 1 at the right end.
            float x = inset + width * fraction;
            canvas.drawCircle(x, cy, 5 * density, dot);
            canvas.drawCircle(x, cy, 5 * density, ring);
            return;
        }
        canvas.drawRoundRect(rect, barH / 2, barH / 2, track);
        if (fraction > 0) {
            // The fill is at least barH wide so its rounded ends stay a circle: on a 200dp track,
            // fraction 0.01 gives 2dp, raised to 6dp.
            rect.set(inset, cy - barH / 2, inset + Math.max(barH, width * fraction), cy + barH / 2);
            canvas.drawRoundRect(rect, barH / 2, barH / 2, fillPaint);
        }
    }

}
