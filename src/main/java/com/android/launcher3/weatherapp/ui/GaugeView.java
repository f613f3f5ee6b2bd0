/*
 * A custom View that draws a circular gauge: a faint 240° track, a brighter arc over the first
 * fraction of it, and a white dot with a dark ring at the arc's end. setFraction clamps its input
 * to 0..1 and invalidates, so the next onDraw shows it; until then the gauge shows half. Sizes are
 * dp values multiplied by display density.
 */
package com.android.launcher3.weatherapp.ui;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import paints.PaintFactory;

public final class GaugeView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float fraction = 0.5f;
    private final float density;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;

        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(7f * density);
        track.setColor(0x33FFFFFF);
        track.setStrokeCap(Paint.Cap.ROUND);

        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(7f * density);
        arc.setColor(0xB3FFFFFF);
        arc.setStrokeCap(Paint.Cap.ROUND);

        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2f * density);
        ring.setColor(0x99000000);
    }

    public final void setFraction(float value) {
        fraction = RangesKt.coerceIn(value, 0f, 1f);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 8dp inset keeps the 7dp stroke and the 6dp dot with its ring inside the view.
        float r = Math.min(getWidth(), getHeight()) / 2f - 8f * density;
        oval.set(cx - r, cy - r, cx + r, cy + r);

        // Android measures angles clockwise from 3 o'clock, so the track runs from lower left at
        // 150° over the top to 390°, the lower right, leaving a 120° gap at the bottom.
        float startAngle = 150f;
        float sweep = 240f;
        canvas.drawArc(oval, startAngle, sweep, false, track);
        canvas.drawArc(oval, startAngle, sweep * fraction, false, arc);

        // For fraction 0.5, 150 + 120 = 270°, where cos is 0 and sin is -1, which puts the dot at
        // (cx, cy - r), top centre.
        double theta = Math.toRadians(startAngle + sweep * fraction);
        float x = cx + (float) Math.cos(theta) * r;
        float y = cy + (float) Math.sin(theta) * r;
        canvas.drawCircle(x, y, 6f * density, dot);
        canvas.drawCircle(x, y, 6f * density, ring);
    }
}
