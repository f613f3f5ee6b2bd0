/*
 * Draws a filled arrow whose path is built once pointing up in a 100 by 100 unit space. Draw maps
 * that space onto the bounds, rotates by the constructor's degrees about the centre (clockwise on
 * screen, so 90 points right), then shrinks the path around the centre.
 */
package com.android.launcher3.weatherapp.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import paints.PaintFactory;

/**
 * A white wind arrow rotated to the given degrees, pointing the direction the wind blows
 * toward.
 */
public final class WindArrowDrawable extends Drawable {

  private final Path arrow = new Path();
  private final Paint paint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
  private final float degreesTo;

  public WindArrowDrawable(float directionDegrees) {
    super();
    degreesTo = directionDegrees;
    // An upward arrow on a 0..100 viewBox; rotated at draw time.
    arrow.moveTo(50f, 6f);
    arrow.lineTo(74f, 44f);
    arrow.lineTo(57f, 44f);
    arrow.lineTo(57f, 92f);
    arrow.lineTo(43f, 92f);
    arrow.lineTo(43f, 44f);
    arrow.lineTo(26f, 44f);
    arrow.close();
    paint.setStrokeJoin(Paint.Join.ROUND);
    // Stroking the outline as well as filling it with round joins softens the corners and grows
    // the shape by half the 3 unit stroke.
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(3f);
  }

  @Override public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty()) return;
    canvas.save();
    canvas.translate(bounds.left, bounds.top);
    canvas.scale(bounds.width() / 100f, bounds.height() / 100f);
    canvas.rotate(degreesTo, 50f, 50f);
    // The farthest point, the tip at 44 units from the centre, ends up about 36 units out.
    canvas.scale(0.82f, 0.82f, 50f, 50f); // shrink slightly around the centre
    canvas.drawPath(arrow, paint);
    canvas.restore();
  }

  @Override public void setAlpha(int alpha) { }

  @Override public void setColorFilter(@Nullable ColorFilter colorFilter) { }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
