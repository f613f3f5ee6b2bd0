/*
 * A compass dial: set stores the bearing and the two text labels and requests a redraw. onDraw
 * derives the centre and radius from the current size each time, then draws rim ticks, cardinal
 * letters, a needle and the centred texts. pointX and pointY turn a bearing (0 at the top,
 * increasing clockwise) and a radius into screen coordinates.
 */
package com.android.launcher3.weatherapp.ui;

import app.font.FontLoader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

import paints.PaintFactory;

/**
 * A wind compass: speed and unit in the centre, ticks and cardinal letters around the rim,
 * and a needle with a dot at the given degrees and an arrowhead at the opposite end.
 */
public final class WindCompassView extends View {

  private final float density = getResources().getDisplayMetrics().density;
  private final Paint tick = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint tickMajor = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint letter, arrow, arrowFill, speedPaint, unitPaint;
  private final Path head = new Path();

  private float degrees;
  @NonNull private String speed = "";
  @NonNull private String unit = "";

  public WindCompassView(@NonNull Context context) {
    this(context, null);
  }

  public WindCompassView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    tick.setStrokeWidth(1.2f * density);
    tick.setColor(0x59FFFFFF);
    tickMajor.setStrokeWidth(2f * density);
    tickMajor.setColor(0xCCFFFFFF);
    letter = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    letter.setTextSize(9 * density);
    letter.setTextAlign(Paint.Align.CENTER);
    letter.setTypeface(FontLoader.load(context, R.font.medium));
    arrow = new Paint(Paint.ANTI_ALIAS_FLAG);
    arrow.setStyle(Paint.Style.STROKE);
    arrow.setStrokeWidth(2.5f * density);
    arrow.setColor(0xFFFFFFFF);
    arrow.setStrokeCap(Paint.Cap.ROUND);
    arrowFill = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    speedPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    speedPaint.setTextSize(20 * density);
    speedPaint.setTextAlign(Paint.Align.CENTER);
    speedPaint.setTypeface(FontLoader.load(context, R.font.medium));
    unitPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xCCFFFFFF);
    unitPaint.setTextSize(10 * density);
    unitPaint.setTextAlign(Paint.Align.CENTER);
    unitPaint.setTypeface(FontLoader.load(context, R.font.regular));
  }

  public void set(float degrees, @NonNull String speed, @NonNull String unit) {
    this.degrees = degrees;
    this.speed = speed;
    this.unit = unit;
    invalidate();
  }

  @Override public void onDraw(@NonNull Canvas canvas) {
    float cx = getWidth() / 2f, cy = getHeight() / 2f;
    // The radius is half the shorter side less a 2 dp margin; a 100 by 120 px view at density 2
    // gives 46 px.
    float outer = Math.min(getWidth(), getHeight()) / 2f - 2 * density;
    // Ticks every 5 degrees, longer every 10; the cardinal positions are skipped.
    for (int i = 0; i < 72; i++) {
      float a = i * 5f;
      // Indices that are multiples of 18 are 0, 90, 180 and 270 degrees. Even indices are 10
      // degree marks of 6 dp, and odd ones are 3.5 dp; each tick runs inward from the rim.
      float len = i % 18 == 0 ? 0 : (i % 2 == 0 ? 6 * density : 3.5f * density);
      if (i % 18 == 0) continue; // cardinals drawn as letters
      canvas.drawLine(pointX(cx, outer, a), pointY(cy, outer, a),
          pointX(cx, outer - len, a), pointY(cy, outer - len, a), tick);
    }
    // Cardinal letters inset from the rim.
    float labelDistance = outer - 5 * density;
    Paint.FontMetrics metrics = letter.getFontMetrics();
    // Ascent is negative, so this offset moves the baseline down to centre the glyph box on the
    // given y; an ascent of -8 and a descent of 2 give +3.
    float baseline = -(metrics.ascent + metrics.descent) / 2f;
    canvas.drawText("N", cx, cy - labelDistance + baseline, letter);
    canvas.drawText("E", cx + labelDistance, cy + baseline, letter);
    canvas.drawText("S", cx, cy + labelDistance + baseline, letter);
    canvas.drawText("W", cx - labelDistance, cy + baseline, letter);

    // A line toward the given degrees ending in a dot, and one the opposite way.
    float deg = degrees;
    float opposite = deg + 180f;
    float bladeTip = outer - 16 * density;
    // The blade tip is held at least 24 dp from the centre so it stays beyond armEnd on small
    // views; an outer radius of 30 dp would give 14 and becomes 24.
    bladeTip = Math.max(bladeTip, 24 * density);
    // Both arms start 18 dp out, keeping the centre clear for the speed text.
    float armEnd = 18 * density;
    canvas.drawLine(pointX(cx, bladeTip, deg), pointY(cy, bladeTip, deg),
        pointX(cx, armEnd, deg), pointY(cy, armEnd, deg), arrow);
    canvas.drawCircle(pointX(cx, bladeTip, deg), pointY(cy, bladeTip, deg),
        3.5f * density, arrowFill);
    // The opposite arm stops 4 dp short of bladeTip, and the arrowhead spanning bladeTip - 5 to
    // bladeTip + 1 covers its end.
    canvas.drawLine(pointX(cx, armEnd, opposite), pointY(cy, armEnd, opposite),
        pointX(cx, bladeTip - 4 * density, opposite), pointY(cy, bladeTip - 4 * density, opposite),
        arrow);
    // A small filled arrowhead at the end of the opposite line.
    float tipX = pointX(cx, bladeTip + 1 * density, opposite),
        tipY = pointY(cy, bladeTip + 1 * density, opposite);
    float baseX = pointX(cx, bladeTip - 5 * density, opposite),
        baseY = pointY(cy, bladeTip - 5 * density, opposite);
    // For a bearing θ the direction on screen is (sin θ, -cos θ), so (cos θ, sin θ) is
    // perpendicular. The base corners are offset 4 dp each way along it, making the head 8 dp
    // wide.
    float perpRad = (float) Math.sin(Math.toRadians(opposite)),
        perpRad2 = (float) Math.cos(Math.toRadians(opposite));
    // The single Path is reset and refilled on every draw.
    head.reset();
    head.moveTo(tipX, tipY);
    head.lineTo(baseX + 4 * density * perpRad2, baseY + 4 * density * perpRad);
    head.lineTo(baseX - 4 * density * perpRad2, baseY - 4 * density * perpRad);
    head.close();
    canvas.drawPath(head, arrowFill);

    // Speed and unit in the centre.
    canvas.drawText(speed, cx, cy + 1 * density, speedPaint);
    // The unit sits 13 dp below the speed baseline, which is 1 dp below centre.
    canvas.drawText(unit, cx, cy + 1 * density + 13 * density, unitPaint);
  }

  private float pointX(float cx, float radius, float degrees) {
    // A bearing of 0 gives (cx, cy - r) at the top and 90 gives (cx + r, cy) on the right.
    return cx + radius * (float) Math.sin(Math.toRadians(degrees));
  }

  private float pointY(float cy, float radius, float degrees) {
    // Y is subtracted because screen y grows downward, which puts bearing 0 above the centre.
    return cy - radius * (float) Math.cos(Math.toRadians(degrees));
  }
}
