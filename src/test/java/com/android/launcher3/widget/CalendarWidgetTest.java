/*
 * Places the month widget and reads back the bitmap drawn into its image view, using native
 * graphics so real pixels are drawn. It checks the bitmap's size and that the accent colour
 * appears in it. It also checks a static field on the provider against today's day of year. The
 * tap intent must view the calendar content URI with the current time in milliseconds as its last
 * segment.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.android.launcher3.R;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The month widget: the bitmap of this month with today circled, and the tap into the calendar app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarWidgetTest {

    @Test
    public void drawsMonthWithTodayAndOpensCalendarAtNow() throws Exception {
        // The time taken before placing sets the lower bound for the time the tap intent carries.
        long before = System.currentTimeMillis();
        int id = WidgetHost.place(HomeCalendarWidgetProvider.class);
        Bitmap month = WidgetHost.bitmap(id, R.id.widget_calendar_image);
        // Both sides over 100 pixels rule out an empty or placeholder bitmap.
        assertTrue(month.getWidth() > 100 && month.getHeight() > 100);
        // Today is circled in the accent colour.
        assertTrue(WidgetHost.hasColor(month, WidgetHost.context().getColor(R.color.small_month_accent)));
        assertEquals(new DateTime().getDayOfYear(), HomeCalendarWidgetProvider.lastUpdateMinute);

        Intent open = WidgetHost.click(id, R.id.rGroup);
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Removes the trailing run of digits, the time, so the fixed part of the URI can be
        // compared exactly.
        assertEquals("content://com.android.calendar/time", open.getData().toString().replaceAll("/\\d+$", ""));
        long at = Long.parseLong(open.getData().getLastPathSegment());
        // The time must fall between the start of the test and now, so it comes from when the
        // widget was set up.
        assertTrue(at >= before && at <= System.currentTimeMillis());
    }
}
