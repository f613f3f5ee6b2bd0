package com.android.launcher3.weatherapp.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import paints.PaintFactory;

/**
 * Moon-phase disk: a dark full disk with a light terminator (the lit lens)
 * cut across it — full, new, and crescents all come from one path.
 */
public final class MoonView extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint rim;
    private final Paint dark = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0x40FFFFFF);
    private final Paint lit = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFF6F3E8);
    private final Path path = new Path();
    private final RectF circle = new RectF();
    private final RectF ellipse = new RectF();
    // 0 = new moon, 0.25 = first quarter, 0.5 = full, 0.75 = last quarter.
    private float phase = 0.5f;

    public MoonView(@NonNull Context context) {
        this(context, null);
    }

    public MoonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rim = new Paint(Paint.ANTI_ALIAS_FLAG);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(1.5f * density);
        rim.setColor(0x80FFFFFF);
    }

    /** Sets the phase fraction; wraps out-of-range values. */
    public void setPhase(float newPhase) {
        // Wraps into [0, 1): -0.25 becomes 0.75 and 1.25 becomes 0.25.
        phase = ((newPhase % 1f) + 1f) % 1f;
        invalidate();
    }

    @Override public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by 2dp so the rim stroke is not clipped at the view edge.
        float r = Math.min(getWidth(), getHeight()) / 2f - 2 * density;
        circle.set(cx - r, cy - r, cx + r, cy + r);

        canvas.drawCircle(cx, cy, r, dark);

        // waxing (0-.5): right side lit, terminator bulges away from center;
        // waning mirrors it. |cos| gives the terminator's half-width.
        boolean waxing = phase <= 0.5f;
        float p = waxing ? phase : 1f - phase;
        double angle = 2 * Math.PI * p;
        // cosA is 1 at new moon, 0 at a quarter and -1 at full. Phase 0.125 gives about 0.71, so
        // the terminator half-width is 0.71r.
        float cosA = (float) Math.cos(angle);

        // The lens is skipped only when cosA is at least 0.999, near new moon. At full moon the
        // ellipse equals the circle and the whole disk is lit.
        if (Math.abs(cosA) < 0.999f || cosA < 0) { // crescent; skip at new moon
            // save/restore keeps the mirroring from reaching the rim drawn afterwards.
            canvas.save();
            if (!waxing) canvas.scale(-1f, 1f, cx, cy); // flip left/right
            // Right half lens + terminator ellipse between top and bottom.
            path.reset();
            path.arcTo(circle, -90f, 180f); // right semicircle, top → bottom
            float tw = r * Math.abs(cosA);  // terminator half-width
            ellipse.set(cx - tw, cy - r, cx + tw, cy + r);
            // Bulges right of center when cosA > 0 (crescent ) ), left when
            // cosA < 0 (gibbous ( ).
            path.arcTo(ellipse, 90f, cosA > 0 ? -180f : 180f);
            path.close();
            canvas.drawPath(path, lit);
            canvas.restore();
        }
        canvas.drawCircle(cx, cy, r, rim);
    }
}
