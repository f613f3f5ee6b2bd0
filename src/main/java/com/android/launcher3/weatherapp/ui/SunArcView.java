/*
 * Plots the sun's height over a 24-hour day as a sine wave that crosses the horizon at sunrise and
 * sunset, with x mapping midnight to midnight across the view width. setTimes turns three epoch
 * instants into local seconds-of-day. onDraw uses yAt for both the curve and the sun dot, drawing
 * the curve twice under two clips so the part below the horizon is fainter.
 */
package com.android.launcher3.weatherapp.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import paints.PaintFactory;

/**
 * The sun's arc across the local day: a sine that rises above the dashed
 * horizon from sunrise to sunset, with the sun dot placed at the current time.
 */
public final class SunArcView extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint curve;
    private final Paint horizon;
    private final Paint glow = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0x55FFD84D);
    private final Paint sun = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFD84D);
    private final Paint sunRing;
    private final Path path = new Path();

    /**
     * Seconds since local midnight; the defaults put sunrise at 06:00, sunset at 18:00 and now at
     * noon.
     */
    private float sunrise = 6 * 3600, sunset = 18 * 3600, now = 12 * 3600;

    public SunArcView(@NonNull Context context) {
        this(context, null);
    }

    public SunArcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        curve = new Paint(Paint.ANTI_ALIAS_FLAG);
        curve.setStyle(Paint.Style.STROKE);
        curve.setStrokeWidth(2.5f * density);
        curve.setColor(0xFFFFFFFF);
        curve.setStrokeCap(Paint.Cap.ROUND);

        horizon = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizon.setStyle(Paint.Style.STROKE);
        horizon.setStrokeWidth(density);
        horizon.setColor(0x80FFFFFF);
        horizon.setPathEffect(new DashPathEffect(
                new float[]{4 * density, 4 * density}, 0));

        sunRing = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunRing.setStyle(Paint.Style.STROKE);
        sunRing.setStrokeWidth(2 * density);
        sunRing.setColor(0xFFFFFFFF);
    }

    private float secondsOfDay(long epochSeconds) {
        // Uses the device's default time zone, so the result is local clock time with the date
        // dropped.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(epochSeconds * 1000);
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60
                + c.get(Calendar.SECOND);
    }

    private float yAt(float seconds, float horizonY, float amplitude) {
        // If sunset is not after sunrise, a 12-hour span is used in its place.
        float span = sunset > sunrise ? sunset - sunrise : 12 * 3600f;
        // Sunrise maps to phase 0 and sunset to π; e.g. with 06:00 and 18:00, noon gives π/2, sin
        // 1, and y = horizonY - amplitude.
        double t = (seconds - sunrise) * Math.PI / span;
        return horizonY - amplitude * (float) Math.sin(t);
    }

    /** Update instants (unix seconds) for sunrise, sunset and now. */
    public void setTimes(long sunriseEpoch, long sunsetEpoch, long nowEpoch) {
        sunrise = secondsOfDay(sunriseEpoch);
        sunset = secondsOfDay(sunsetEpoch);
        now = secondsOfDay(nowEpoch);
        invalidate();
    }

    @Override public void onDraw(@NonNull Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float horizonY = h * 0.62f;  // dash line + sun travel baseline
        float apex = h * 0.52f;      // arc crown (peaks above the ends)
        canvas.drawLine(0, horizonY, w, horizonY, horizon);

        // Whole-day sine; the night half dips below the horizon and is drawn
        // dimmer, with the sun following it through the night.
        path.reset();
        int steps = 96;
        // 97 samples, one every 15 minutes from 00:00 to 24:00.
        for (int i = 0; i <= steps; i++) {
            float x = w * i / steps;
            float y = yAt(86400f * i / steps, horizonY, apex);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.save();
        // The above-horizon part is drawn at full opacity.
        canvas.clipRect(0, 0, w, horizonY);
        curve.setAlpha(0xFF);
        canvas.drawPath(path, curve);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, horizonY, w, h);
        curve.setAlpha(0x46);
        canvas.drawPath(path, curve);
        canvas.restore();
        // Restores full alpha so the paint starts from the same state on the next draw.
        curve.setAlpha(0xFF);

        // Time of day maps linearly to x, so noon lands at w/2.
        float sx = w * now / 86400f;
        // At night the curve can fall below the view (at midnight with the default times, y =
        // 0.62h + 0.52h = 1.14h), so the dot is held 6dp above the bottom edge.
        float sy = Math.min(h - 6 * density, yAt(now, horizonY, apex));
        canvas.drawCircle(sx, sy, 11 * density, glow);
        canvas.drawCircle(sx, sy, 6 * density, sun);
        canvas.drawCircle(sx, sy, 6 * density, sunRing);
    }
}
