/*
 * Text span that shows a bullet drawable sized to the line height and tinted with the current text
 * colour. getSize sets the drawable's bounds before layout measures the span. draw re-tints only
 * when the paint colour changes.
 */
package app.icon2;

import com.android.launcher3.R;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public final class TintedDrawableSpan extends DynamicDrawableSpan {
    public final Drawable drawable;
    public int lastColor;

    public TintedDrawableSpan(Context context) {
        // Alignment 0 is DynamicDrawableSpan.ALIGN_BOTTOM.
        super(0);
        drawable = context.getDrawable(R.drawable.ic_bullet_point);
        lastColor = 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        // Tints only on a colour change; since lastColor starts at 0, a first draw with colour 0
        // leaves the drawable untinted.
        if (lastColor != color) {
            lastColor = color;
            drawable.setTint(color);
        }

        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        FontMetricsInt metrics = fm;
        if (fm == null) {
            metrics = paint.getFontMetricsInt();
        }

        FontMetricsInt usedMetrics;
        // Depending on ThemeUtils.useFmi, uses the integer metrics or rounds the float metrics;
        // e.g. top -20.4 and bottom 5.6 become -20 and 6.
        if (!ThemeUtils.useFmi) {
            FontMetrics fontMetrics = paint.getFontMetrics();
            usedMetrics = new FontMetricsInt();
            usedMetrics.ascent = Math.round(fontMetrics.ascent);
            usedMetrics.bottom = Math.round(fontMetrics.bottom);
            usedMetrics.descent = Math.round(fontMetrics.descent);
            usedMetrics.leading = Math.round(fontMetrics.leading);
            usedMetrics.top = Math.round(fontMetrics.top);
        } else {
            usedMetrics = metrics;
        }

        // The drawable becomes a square as tall as the line, e.g. 26 pixels for the metrics above.
        int lineHeight = usedMetrics.bottom - usedMetrics.top;
        drawable.setBounds(0, 0, lineHeight, lineHeight);
        return super.getSize(paint, text, start, end, usedMetrics);
    }
}
