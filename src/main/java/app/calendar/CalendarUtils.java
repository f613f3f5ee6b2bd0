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
     * Readies one of the App Library's lists: a vertical list unless it has a layout already, and
     * redrawn without the change animation, as its items change in place (the suggestions folder,
     * a moved app).
     */
    public static void setupRecycler(androidx.recyclerview.widget.RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setItemAnimator(null);
    }

    /**
     * Blank cells before the given first day of the month in a Monday-first week: 0 for a Monday,
     * 6 for a Sunday.
     */
    public static int getFirstDayOfWeek(Context context, DateTime firstOfMonth) {
        return firstOfMonth.getDayOfWeek() - 1;
    }
}
