/*
 * Places a low to high temperature range on a scale given by setRange and draws it as a track, a
 * gradient bar and an optional dot for the current value. Each draw, computeX maps a temperature
 * linearly onto the inset track width, mirrored for right-to-left layouts. colorAt maps a
 * temperature onto a Celsius-keyed colour ramp, and blend interpolates between neighbouring stops.
 * Until setRange is called, the scale is 0 to 1.
 */
package com.android.launcher3.weatherapp.ui;

import androidx.core.math.MathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import paints.PaintFactory;

/**
 * The temperature range bar: a rounded range from low to high on a track, filled with a
 * gradient from the low's colour to the high's, with a dot marking the current temperature.
 */
public final class TempRangeBarView extends View {

  private final float density = getResources().getDisplayMetrics().density;
  private final Paint track = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0x33FFFFFF);
  private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dot = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
  private final Paint dotRing = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();

  private float scaleMin, scaleMax = 1f;
  private float lo, hi;
  @Nullable private Float now;
  private boolean celsius = true;

  public TempRangeBarView(@NonNull Context context) {
    this(context, null);
  }

  public TempRangeBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    dotRing.setStyle(Paint.Style.STROKE);
    dotRing.setStrokeWidth(2f * density);
    dotRing.setColor(0x99000000);
  }

  /** Sets the scale (degrees) this bar is placed against, the range to show and "now". */
  public void setRange(float scaleMin, float scaleMax, float lo, float hi, @Nullable Float now,
      boolean celsius) {
    this.scaleMin = scaleMin;
    // A span of at least one degree keeps computeX from dividing by zero, and a reversed scale is
    // handled the same way; for example 20 and 20.4 become 20 and 21.
    this.scaleMax = scaleMax - scaleMin < 1f ? scaleMin + 1f : scaleMax;
    this.lo = lo;
    this.hi = hi;
    this.now = now;
    this.celsius = celsius;
    invalidate();
  }

  @Override public void onDraw(@NonNull Canvas canvas) {
    float heightPx = 5 * density;
    float y = getHeight() / 2f;
    float insetPx = 4 * density;
    float widthPx = getWidth() - 2 * insetPx;
    boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

    rect.set(insetPx, y - heightPx / 2f, insetPx + widthPx, y + heightPx / 2f);
    canvas.drawRoundRect(rect, heightPx / 2f, heightPx / 2f, track);

    float leftX = computeX(insetPx, widthPx, rtl, lo);
    float rightX = computeX(insetPx, widthPx, rtl, hi);
    // Nudging an equal pair apart keeps the gradient's two end points distinct.
    if (rightX == leftX) rightX += 1f;
    float minX = Math.min(leftX, rightX), maxX = Math.max(leftX, rightX);
    // A bar shorter than its own height is widened to heightPx so it still draws as a round pill.
    // It grows leftward from maxX in right-to-left layouts and rightward from minX otherwise; at
    // density 2, two ends 3 px apart become 10 px.
    if (maxX - minX < heightPx) {
      if (rtl) {
        minX = maxX - heightPx;
      } else {
        maxX = minX + heightPx;
      }
    }

    // The gradient runs from leftX to rightX rather than minX to maxX, so the low colour stays at
    // the low end when right-to-left places it on the right; CLAMP extends the end colours over
    // any widened part.
    bar.setShader(new LinearGradient(leftX, 0, rightX, 0,
        colorAt(lo), colorAt(hi), Shader.TileMode.CLAMP));
    rect.set(minX, y - heightPx / 2f, maxX, y + heightPx / 2f);
    canvas.drawRoundRect(rect, heightPx / 2f, heightPx / 2f, bar);

    if (now != null) {
      // A current value outside lo to hi is pinned to the nearer end of the bar.
      float dotX = MathUtils.clamp(computeX(insetPx, widthPx, rtl, now), minX, maxX);
      canvas.drawCircle(dotX, y, 4.2f * density, dot);
      canvas.drawCircle(dotX, y, 4.2f * density, dotRing);
    }
  }

  private float computeX(float insetPx, float widthPx, boolean rtl,
      float temp) {
    float min = scaleMin, max = scaleMax;
    // With a scale of 0 to 40, a value of 10 gives a fraction of 0.25, or 0.75 once mirrored for
    // right-to-left.
    float fraction = MathUtils.clamp((temp - min) / (max - min), 0f, 1f);
    if (rtl) fraction = 1 - fraction;
    return insetPx + widthPx * fraction;
  }

  /** The colour of a temperature on the cold→hot scale; always Celsius-keyed. */
  private int colorAt(float tempF) {
    // The colour scale is keyed by Celsius regardless of the display unit.
    float c = celsius ? tempF : (tempF - 32f) * 5f / 9f;
    // Between two stops the colour is blended linearly. For example, 55.4 F converts to 13 C,
    // which lies halfway between 8 and 18 and gives t = 0.5.
    float[] stops = {-5f, 8f, 18f, 27f, 34f, 41f};
    int[] colors = {0xFF5B8DEF, 0xFF4FC3E0, 0xFF7BD389, 0xFFF2D14B, 0xFFF59E42, 0xFFEF5B4B};
    if (c <= stops[0]) return colors[0];
    if (c >= stops[stops.length - 1]) return colors[colors.length - 1];
    for (int i = 1; i < stops.length; i++) {
      if (c <= stops[i]) {
        float t = (c - stops[i - 1]) / (stops[i] - stops[i - 1]);
        return blend(colors[i - 1], colors[i], t);
      }
    }
    // Reached only when c is NaN, because every comparison above fails; the hottest colour is
    // returned.
    return colors[colors.length - 1];
  }

  private static int blend(int from, int to, float t) {
    int a = 0xFF << 24;
    int r = blendChannel(from, to, t, 16);
    int g = blendChannel(from, to, t, 8);
    int b = blendChannel(from, to, t, 0);
    return a | r << 16 | g << 8 | b;
  }

  private static int blendChannel(int from, int to, float t, int shift) {
    // >> binds tighter than &, so each channel is shifted down and then masked to 0..255,
    // discarding any sign bits.
    int fromChannel = from >> shift & 0xFF, toChannel = to >> shift & 0xFF;
    // Truncation keeps the result between the two channels for t from 0 to 1; 0x5B to 0x4F at 0.5
    // gives 85.
    return (int) (fromChannel + t * (toChannel - fromChannel));
  }
}
