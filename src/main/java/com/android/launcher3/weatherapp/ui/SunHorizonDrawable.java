/*
 * Draws a sunrise or sunset icon. The constructor builds every shape once as a path in a 100 by
 * 100 unit space, and draw maps that space onto the current bounds. It paints the rays, sun,
 * horizon and arrow in that order, so the horizon stroke covers the sun's flat bottom edge at y
 * 62. The rising flag only decides which end of the arrow gets the chevron.
 */
package com.android.launcher3.weatherapp.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A sun peeking over a horizon, drawn on a 0..100 viewBox. */
public final class SunHorizonDrawable extends Drawable {

  private final Path horizon = new Path();
  private final Path sun = new Path();
  private final Path rays = new Path();
  private final Path arrow = new Path();
  private final Paint sunPaint;
  private final Paint rayPaint;
  private final Paint line;
  private final boolean rising;

  public SunHorizonDrawable(boolean rising) {
    this.rising = rising;
    horizon.moveTo(8f, 62f);
    horizon.lineTo(92f, 62f);
    sun.moveTo(28f, 62f);
    // The oval is centred on (50, 62) with radius 22. Starting at 180 degrees, the left point
    // where moveTo left the pen, and sweeping 180 degrees clockwise on screen passes over the top
    // at (50, 40); close then adds the flat edge.
    sun.arcTo(new RectF(28f, 40f, 72f, 84f), 180f, 180f);
    sun.close();
    // Three short rays above the half disc.
    int[] rayAngles = {225, 270, 315};
    for (int angle : rayAngles) {
      double radians = Math.toRadians(angle);
      // Angles are screen angles with y pointing down, so 270 points straight up: that ray runs
      // from (50, 34) to (50, 26), leaving a 6 unit gap above the disc's radius of 22.
      rays.moveTo(50f + 28f * (float) Math.cos(radians), 62f + 28f * (float) Math.sin(radians));
      rays.lineTo(50f + 36f * (float) Math.cos(radians), 62f + 36f * (float) Math.sin(radians));
    }
    // Arrow below the horizon: pointing up for sunrise, down for sunset.
    arrow.moveTo(50f, 74f);
    arrow.lineTo(50f, 96f);
    if (rising) {
      arrow.moveTo(41f, 83f);
      arrow.lineTo(50f, 74f);
      arrow.lineTo(59f, 83f);
    } else {
      arrow.moveTo(41f, 87f);
      arrow.lineTo(50f, 96f);
      arrow.lineTo(59f, 87f);
    }

    sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The gradient centre sits up and left of the disc centre, and CLAMP keeps the outer colour
    // beyond radius 30.
    sunPaint.setShader(new RadialGradient(44f, 54f, 30f,
        0xFFFFE27A, 0xFFFFB92E, Shader.TileMode.CLAMP));
    rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    rayPaint.setStyle(Paint.Style.STROKE);
    rayPaint.setStrokeWidth(5f);
    rayPaint.setStrokeCap(Paint.Cap.ROUND);
    rayPaint.setColor(0xFFFFC83D);
    line = new Paint(Paint.ANTI_ALIAS_FLAG);
    line.setStyle(Paint.Style.STROKE);
    line.setStrokeWidth(5f);
    line.setStrokeCap(Paint.Cap.ROUND);
    line.setStrokeJoin(Paint.Join.ROUND);
    line.setColor(0xE6FFFFFF);
  }

  @Override public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty()) return;
    canvas.save();
    canvas.translate(bounds.left, bounds.top);
    // Width and height scale separately, so non-square bounds stretch the icon; 48 by 48 bounds
    // give a factor of 0.48.
    canvas.scale(bounds.width() / 100f, bounds.height() / 100f);
    canvas.drawPath(rays, rayPaint);
    canvas.drawPath(sun, sunPaint);
    canvas.drawPath(horizon, line);
    canvas.drawPath(arrow, line);
    canvas.restore();
  }

  @Override public void setAlpha(int alpha) { }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) { }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
