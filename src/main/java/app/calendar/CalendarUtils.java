package app.calendar;

import android.content.Context;

import org.joda.time.DateTime;

/**
 * Calendar helpers for the month grids (SmallMonthView), whose weeks start on Monday.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Blank cells before the given first day of the month in a Monday-first week: 0 for a Monday,
     * 6 for a Sunday.
     */
    public static int getFirstDayOfWeek(Context context, DateTime firstOfMonth) {
        return firstOfMonth.getDayOfWeek() - 1;
    }
}
