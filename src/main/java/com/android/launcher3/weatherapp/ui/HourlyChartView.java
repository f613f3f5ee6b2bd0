/*
 * Draws one fixed-width column per hour: an icon near the top, an hour label at the bottom, and
 * between them either a percentage bar or a point on a smoothed line scaled between the series'
 * own minimum and maximum. setData stores a list of Column objects and a Series, whose values and
 * value labels are read by the same index, and only the first min(columns, values) entries are
 * drawn. onMeasure sizes the view from the column count. onDraw lays out every element from the
 * shared column pitch and fixed vertical offsets, all in density-scaled pixels. Columns that carry
 * event text draw it in place of the value and its dot or bar.
 */
package com.android.launcher3.weatherapp.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

import app.font.FontLoader;

import kotlin.collections.EmptyList;

import androidx.core.math.MathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import paints.PaintFactory;

/**
 * Hourly chart: a dot-and-curve line or rounded bars above a row of weather
 * icons and hour labels, each icon and label sitting beneath its own dot or
 * bar. The view only draws the data it is given.
 */
public final class HourlyChartView extends View {

    /** One chart column: hour label, optional icon and optional event text. */
    public static final class Column {
        @NonNull private final String label;
        @Nullable private final Drawable icon;
        /**
         * When true, the label uses the bolder face at full opacity, and in line mode the dot is
         * larger.
         */
        private final boolean isNow;
        /** Replaces the value and its dot or bar for this column when set. */
        @Nullable private final String event;

        /**
         * Shorthand for a column without event text.
         */
        public Column(@NonNull String label, @Nullable Drawable icon, boolean isNow) {
            this(label, icon, isNow, null);
        }

        public Column(@NonNull String label, @Nullable Drawable icon, boolean isNow,
                @Nullable String event) {
            this.label = label;
            this.icon = icon;
            this.isNow = isNow;
            this.event = event;
        }

        @Nullable
        public String getEvent() {
            return event;
        }

        @Nullable
        public Drawable getIcon() {
            return icon;
        }

        @NonNull
        public String getLabel() {
            return label;
        }

        public boolean isNow() {
            return isNow;
        }
    }

    /** Per-column values plus the rendering style. */
    public static final class Series {
        /**
         * Read by column index in onDraw; in bar mode each value is clamped to 0..100, while in
         * line mode the values set their own scale.
         */
        @NonNull private final float[] values;
        /**
         * Text drawn above each bar or dot, indexed in step with values.
         */
        @NonNull private final String[] valueLabels;
        /** true = rounded bars, false = dot-and-curve line. */
        private final boolean bars;

        public Series(@NonNull float[] values, @NonNull String[] valueLabels, boolean bars) {
            this.values = values;
            this.valueLabels = valueLabels;
            this.bars = bars;
        }

        public boolean getBars() {
            return bars;
        }

        @NonNull
        public String[] getValueLabels() {
            return valueLabels;
        }

        @NonNull
        public float[] getValues() {
            return values;
        }
    }

    /**
     * Pixels per dp; the layout constants below are initialized from it, so it must stay declared
     * before them.
     */
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Horizontal pitch per column; column i is centred at left padding + colW/2 + i*colW, e.g.
     * 29dp, 87dp, 145dp with no padding.
     */
    private final float colW = 58 * density;
    private final float iconSize = 26 * density;
    /**
     * Plot band for bars and line, 74dp tall; in line mode the largest value sits at plotTop and
     * the smallest at plotBottom.
     */
    private final float plotTop = 74 * density;
    private final float plotBottom = 148 * density;
    private final float labelBaseline = 184 * density;
    /**
     * Fixed view height, reported by onMeasure regardless of the height spec.
     */
    private final float totalH = 198 * density;

    private final android.graphics.Typeface regular =
            FontLoader.load(getContext(), R.font.pixelify_sans);
    private final android.graphics.Typeface medium =
            FontLoader.load(getContext(), R.font.pixelify_sans_medium);

    /**
     * Paints are configured once in the constructor; labelPaint is retinted per column during
     * onDraw.
     */
    private final Paint linePaint;
    private final Paint fillPaint;
    private final Paint dotPaint;
    private final Paint dotRing;
    private final Paint barPaint;
    private final Paint trackPaint;
    private final Paint valuePaint;
    private final Paint labelPaint;
    private final Paint eventPaint;
    /**
     * Reused on every draw: path holds the curve and fill the closed area under it.
     */
    private final Path path = new Path();
    private final Path fill = new Path();
    private final RectF rect = new RectF();

    /**
     * Empty until setData, so measuring before then gives a width of the horizontal padding only.
     */
    @NonNull private List<Column> columns = EmptyList.INSTANCE;
    /**
     * Null until setData; onDraw draws nothing while it is null.
     */
    @Nullable private Series series;

    public HourlyChartView(@NonNull Context context) {
        this(context, null);
    }

    public HourlyChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.5f * density);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFFFFFFFF);

        dotRing = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotRing.setStyle(Paint.Style.STROKE);
        dotRing.setStrokeWidth(2 * density);
        dotRing.setColor(0x66000000);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(0xB3FFFFFF);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(0x26FFFFFF);

        valuePaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
        valuePaint.setTextSize(16 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(medium);

        labelPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xCCFFFFFF);
        labelPaint.setTextSize(14 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(regular);

        eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eventPaint.setColor(0xFFFFFFFF);
        eventPaint.setTextAlign(Paint.Align.CENTER);
        eventPaint.setTypeface(medium);
    }

    /** Sets the columns and series, then re-measures and repaints. */
    public void setData(@NonNull List<Column> columns, @NonNull Series series) {
        this.columns = columns;
        this.series = series;
        // Width depends on the column count, so a new layout pass is needed as well as a repaint.
        requestLayout();
        invalidate();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One colW per column plus padding, e.g. 24 columns × 58dp = 1392dp; the measure specs are
        // not consulted.
        int width = (int) (columns.size() * colW + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, (int) totalH);
    }

    @Override public void onDraw(@NonNull Canvas canvas) {
        Series s = series;
        if (s == null) return;
        // Columns or values beyond the shorter of the two are ignored.
        int count = Math.min(columns.size(), s.getValues().length);
        if (count == 0) return;
        float inset = getPaddingLeft();
        float firstX = inset + colW / 2;

        for (int i = 0; i < count; i++) {
            float x = firstX + i * colW;

            Drawable icon = columns.get(i).getIcon();
            if (icon != null) {
                // The icon is a 26dp square centred on the column, its top 10dp below the view
                // top.
                icon.setBounds(
                        (int) (x - iconSize / 2), (int) (10 * density),
                        (int) (x + iconSize / 2), (int) (10 * density + iconSize));
                icon.draw(canvas);
            }
            // Typeface and colour are both set for every column because labelPaint is shared and
            // would otherwise keep the previous column's state.
            labelPaint.setTypeface(columns.get(i).isNow() || columns.get(i).getEvent() != null
                    ? medium : regular);
            labelPaint.setColor(columns.get(i).isNow() ? 0xFFFFFFFF : 0xCCFFFFFF);
            canvas.drawText(columns.get(i).getLabel(), x, labelBaseline, labelPaint);
        }

        float plotH = plotBottom - plotTop;

        if (s.getBars()) {
            // A corner radius of half the width gives the bars fully round ends.
            float barW = 18 * density;
            for (int i = 0; i < count; i++) {
                float x = firstX + i * colW;
                if (columns.get(i).getEvent() != null) {
                    // Event text takes the value label's position; no track or bar is drawn for
                    // this column.
                    drawEvent(canvas, columns.get(i).getEvent(), x, plotTop - 12 * density);
                    continue;
                }
                // Bar values are percentages; e.g. -5 draws as 0 and 130 as 100.
                float v = MathUtils.clamp(s.getValues()[i], 0, 100);
                rect.set(x - barW / 2, plotTop, x + barW / 2, plotBottom);
                canvas.drawRoundRect(rect, barW / 2, barW / 2, trackPaint);
                // The minimum height of barW keeps the rounded fill a full circle: with plotH
                // 74dp, v = 50 gives 37dp, but v = 10 gives 7.4dp, raised to 18dp.
                float barH = Math.max(barW, plotH * v / 100);
                // A zero value shows only the empty track.
                if (v > 0) {
                    rect.set(x - barW / 2, plotBottom - barH, x + barW / 2, plotBottom);
                    canvas.drawRoundRect(rect, barW / 2, barW / 2, barPaint);
                }
                canvas.drawText(s.getValueLabels()[i], x, plotTop - 12 * density, valuePaint);
            }
            // Bar mode skips all of the line drawing below.
            return;
        }

        // The range covers only the drawn values, so the line spans the plot band from lowest to
        // highest.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            min = Math.min(min, s.getValues()[i]);
            max = Math.max(max, s.getValues()[i]);
        }
        if (max - min < 1) { // keep a flat series visible
            // Widening by half a unit each way also keeps the divisor below non-zero; a series all
            // at 20 becomes 19.5..20.5 and sits mid-plot.
            max += 0.5f;
            min -= 0.5f;
        }
        float[] xs = new float[count];
        for (int i = 0; i < count; i++) xs[i] = firstX + i * colW;
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            // Linear map from min at plotBottom to max at plotTop; e.g. min 10, max 20 and value
            // 15 gives plotBottom - 37dp.
            ys[i] = plotBottom - (s.getValues()[i] - min) * plotH / (max - min);
        }

        // Smooth cubic curve through the dots (control points at midpoints).
        path.reset();
        fill.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            float mid = (xs[i - 1] + xs[i]) / 2;
            // Each control point takes the y of its own endpoint, so every dot has a horizontal
            // tangent and each segment stays between its two dots' heights without overshooting.
            path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
        }
        // The fill copies the curve, drops to 10dp below the plot, runs back under the first dot
        // and closes the area.
        fill.addPath(path);
        fill.lineTo(xs[count - 1], plotBottom + 10 * density);
        fill.lineTo(xs[0], plotBottom + 10 * density);
        fill.close();
        // The gradient spans the fill's full height and fades to transparent at its bottom edge.
        fillPaint.setShader(new LinearGradient(0, plotTop, 0, plotBottom + 10 * density,
                0x40FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        // The fill is drawn first so the stroke sits on top of it.
        canvas.drawPath(fill, fillPaint);
        canvas.drawPath(path, linePaint);

        for (int i = 0; i < count; i++) {
            if (columns.get(i).getEvent() != null) {
                // Event text replaces the dot and value label, at the same height above the point.
                drawEvent(canvas, columns.get(i).getEvent(), xs[i], ys[i] - 14 * density);
            } else {
                float r = (columns.get(i).isNow() ? 5.5f : 4f) * density;
                canvas.drawCircle(xs[i], ys[i], r, dotPaint);
                // Same radius as the fill, so the ring outlines the dot.
                canvas.drawCircle(xs[i], ys[i], r, dotRing);
                canvas.drawText(s.getValueLabels()[i], xs[i], ys[i] - 14 * density, valuePaint);
            }
        }
    }

    /**
     * Draws event text centred at x, shrinking it until it fits within the column.
     */
    private void drawEvent(
            @NonNull Canvas canvas, @NonNull String text, float x, float baseline) {
        float size = 13 * density;
        // The size is reset on every call because eventPaint is shared by all events.
        eventPaint.setTextSize(size);
        // Allowed width is the column less 4dp, i.e. 54dp.
        float maxWidth = colW - 4 * density;
        // Steps down 0.5dp at a time from 13dp to a floor of 8dp, at most ten steps; text still
        // too wide at 8dp is drawn at that size anyway.
        while (eventPaint.measureText(text) > maxWidth && size > 8 * density) {
            size -= 0.5f * density;
            eventPaint.setTextSize(size);
        }
        canvas.drawText(text, x, baseline, eventPaint);
    }
}
