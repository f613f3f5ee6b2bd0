/*
 * Static wrappers over java.time and Canvas. They give full localized weekday names, ISO
 * yyyy-MM-dd formatting of a local date-time, a zero duration, conversion of an instant to a UTC
 * offset date-time, and clipping a canvas to everything outside a rectangle.
 */
package app.applibrary.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class AppLibraryUtils {
    public static String getDayOfWeekName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }
    public static String formatIsoDate(LocalDateTime localDateTime) {
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
    public static Duration zeroDuration() {
        return Duration.ofSeconds(0);
    }
    public static OffsetDateTime toUtcDateTime(Instant instant) {
        return OffsetDateTime.ofInstant(instant, ZoneOffset.UTC);
    }

    public static void clipOutsideRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
