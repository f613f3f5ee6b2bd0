/*
 * Draws a drop-shaped level indicator, filled from the bottom up to a fraction fixed at
 * construction. The outline is built once as a Path in a 100 by 100 design space. draw() scales
 * that space onto the bounds, paints the whole drop faintly, clips a band to paint the filled
 * share, then strokes the outline on top.
 */
package com.android.launcher3.weatherapp.ui;

import kotlin.ranges.RangesKt;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import paints.PaintFactory;

public final class DropIconDrawable extends Drawable {
    private final float fraction;
    private final Path drop = new Path();
    private final Paint empty = PaintFactory.create(1, 0x33FFFFFF);
    private final Paint filled = PaintFactory.create(1, 0xFF5CB8FF);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DropIconDrawable(float fraction) {
        super();
        this.fraction = RangesKt.coerceIn(fraction, 0f, 1f);

        float cx = 50f, topY = 8f, bottomY = 90f, bulbR = 26f;

        Path circle = new Path();
        // The bulb, centred at (50, 64) with radius 26, spans y 38 to 90; the triangle from the
        // tip at y 8 to its base at y 54 overlaps it, so the UNION yields one outline.
        circle.addCircle(cx, bottomY - bulbR, bulbR, Path.Direction.CW);

        Path top = new Path();
        top.moveTo(cx, topY);
        top.lineTo(cx - 24.5f, topY + 46f);
        top.lineTo(cx + 24.5f, topY + 46f);
        top.close();

        circle.op(top, Path.Op.UNION);
        drop.set(circle);

        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4f);
        outline.setStrokeJoin(Paint.Join.ROUND);
        outline.setColor(0xE6FFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) return;

        canvas.save();
        canvas.translate(b.left, b.top);
        float sx = b.width() / 100f;
        float sy = b.height() / 100f;
        canvas.scale(sx, sy);

        canvas.drawPath(drop, empty);

        if (fraction > 0f) {
            float topY = 90f;
            // botY is the fill's upper edge, with 90 the drop's bottom and 82 its height: fraction
            // 0.5 gives 90 - 41 = 49, so the clip keeps y 49 to 100.
            float botY = topY - fraction * (topY - 8f);
            canvas.save();
            canvas.clipRect(0f, botY, 100f, topY + 10f);
            canvas.drawPath(drop, filled);
            canvas.restore();
        }

        canvas.drawPath(drop, outline);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
