/*
 * Draws a calendar-style icon: the configured shape filled with the config colour, a label
 * formatted by the config pattern near the top, and the day of the month large below it. The
 * constructor builds the locale, formatter and both text paints once. draw then scales both texts
 * from the current bounds, because the intrinsic size stays -1. The date shown comes from the
 * Calendar captured at construction.
 */
package app.widget;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.locale.LocaleUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateIconDrawable extends ShapeDrawable  {

    public final SimpleDateFormat dateFormat;
    /**
     * Created once with the current time and not refreshed by draw, so the icon shows the
     * construction date unless something updates this calendar.
     */
    public final Calendar calendar;
    public final Paint titlePaint;
    public final Paint dayPaint;
    public final Locale locale;

    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public DateIconDrawable(Context context, DateIconConfig config) {
        super(config.shape);

        locale = LocaleUtils.getLocale(context);
        dateFormat = new SimpleDateFormat(config.format, locale);
        calendar = Calendar.getInstance();

        // -1 reports that there is no intrinsic size, and it makes draw take its width and height
        // from the bounds.
        intrinsicWidth = -1;
        intrinsicHeight = -1;
        int textColor = config.textColor;
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setFakeBoldText(false);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTypeface(ThemeUtils.getTypeface(context, "fonts/SFProTextMedium.otf"));
        titlePaint.setColor(Color.parseColor("#ED4339"));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setStrokeWidth(0);

        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setFakeBoldText(false);
        dayPaint.setStyle(Paint.Style.FILL);
        dayPaint.setColor(Color.BLACK);
        dayPaint.setTypeface(ThemeUtils.getTypeface(context, "fonts/SFProTextLight.otf"));
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setStrokeWidth(0);

        Paint borderLinePaint = new Paint();
        final float tr = 0.90f;
        borderLinePaint.setColor(Color.rgb(
                (int) (Color.red(textColor) * tr),
                (int) (Color.green(textColor) * tr),
                (int) (Color.blue(textColor) * tr)));
        borderLinePaint.setStyle(Paint.Style.STROKE);
        borderLinePaint.setStrokeWidth(0);

        // Sets the shape's own paint, which super.draw uses to fill the background.
        getPaint().setColor(textColor);
    }

    public static DateIconConfig createDefaultConfig() {
        DateIconConfig config = new DateIconConfig();
        // The full weekday-name pattern; textSize stays 0 and the constructor never reads it.
        config.format = "EEEE";
        config.textColor = Color.GRAY;
        config.shape = new RectShape();;
        return config;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        Rect b = getBounds();
        // The saved count lets restoreToCount undo the translate, leaving the caller's canvas as
        // it was.
        int count = canvas.save();
        canvas.translate(b.left, b.top);

        int w = intrinsicWidth < 0 ? b.width() : intrinsicWidth;
        int h = intrinsicHeight < 0 ? b.height() : intrinsicHeight;

        String day = dateFormat.format(calendar.getTime());
        day = day.toUpperCase(locale);
        Paint paint = titlePaint;
         {
            // Long labels get a smaller size: with w=120, WEDNESDAY (9 chars) gets 20 and MONDAY
            // gets 24.
            paint.setTextSize((day.length() > 8 ? w / 6 : w / 5));
            int xOffset = w / 2;
            int yOffset = h / 5;
            // Ascent is negative, so subtracting half of descent+ascent centres the text on
            // yOffset; with h=100 the label centres at y=20.
            float yPos = (yOffset - ((paint.descent() + paint.ascent()) / 2));
            canvas.drawText(day, xOffset, yPos, paint);
        }
        paint = dayPaint;
        {
            // The size is two thirds of w (80 for w=120). The integer instance formats the day in
            // the locale's digits, centred near 0.62h.
            paint.setTextSize(w * 2 / 3);
            day = NumberFormat.getIntegerInstance(locale).format(calendar.get(Calendar.DAY_OF_MONTH));
            int xOffset = w / 2;
            double yOffset = h * 3.1 / 5.0;
            float yPos = (float) (yOffset - ((paint.descent() + paint.ascent()) / 2));
            canvas.drawText(day, xOffset, yPos, paint);
        }

        canvas.restoreToCount(count);
    }

    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and the colour filter go to the two text paints only, not to the shape paint
        // filled by super.draw.
        titlePaint.setAlpha(alpha);
        dayPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        titlePaint.setColorFilter(filter);
        dayPaint.setColorFilter(filter);
    }

}
