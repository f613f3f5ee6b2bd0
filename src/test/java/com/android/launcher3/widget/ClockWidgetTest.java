/*
 * Checks the clock widget through its provider's broadcasts, using native graphics so the clock
 * face is a real bitmap. Each widget's zone is kept in the clock_widget prefs under tz_ plus the
 * widget id. An update draws the face and points the digital clock at that zone, and a device zone
 * change redraws the face. Deleting a widget removes only its own key. TimeZoneFormatter's
 * captions and offset labels are checked directly.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextClock;

import com.android.launcher3.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.TimeZone;

/** The clock widget: dial per widget time zone, redraw on a device zone change, prefs cleared on delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWidgetTest {
    /**
     * The device's zone, saved so every test can change the JVM default and have it put back
     * afterwards.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    private static SharedPreferences prefs() {
        return WidgetHost.context().getSharedPreferences("clock_widget", 0);
    }

    @Test
    public void drawsDialInWidgetZoneAndRedrawsOnZoneChange() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        int id = WidgetHost.place(HomeClockWidgetProvider.class);
        // The zone is stored under the widget's key before the update broadcast, so the redraw
        // reads it.
        prefs().edit().putString("tz_" + id, "Asia/Tokyo").commit();
        // The update names only this widget's id, so only it is redrawn.
        WidgetHost.broadcast(HomeClockWidgetProvider.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        Bitmap sameZone = WidgetHost.bitmap(id, R.id.widget_clock_face);
        // A fixed 440-pixel-wide face.
        assertEquals(440, sameZone.getWidth());
        View digital = WidgetHost.view(id).findViewById(R.id.widget_clock_digital);
        // The digital clock follows the widget's stored zone, not the device's.
        assertEquals("Asia/Tokyo", ((TextClock) digital).getTimeZone());
        // A dark widget shows the digital clock, a light one the analog hands.
        boolean dark = app.icon.WidgetUtils.isWidgetDark(WidgetHost.context(), HomeClockWidgetProvider.class);
        assertEquals(dark ? View.GONE : View.VISIBLE, WidgetHost.view(id).findViewById(R.id.widget_clock_analog).getVisibility());
        assertEquals(dark ? View.VISIBLE : View.GONE, digital.getVisibility());

        // The device moves to another zone: the widget's dial now carries the zone captions.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        // The zone-change broadcast carries no widget ids; the provider must still redraw the
        // placed widget.
        WidgetHost.broadcast(HomeClockWidgetProvider.class, new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        Bitmap otherZone = WidgetHost.bitmap(id, R.id.widget_clock_face);
        // sameAs compares pixels, so any change to the face counts, such as the zone captions.
        assertFalse(sameZone.sameAs(otherZone));

        Intent open = WidgetHost.click(id, R.id.rGroup);
        assertNotNull(open);
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, open.getAction());
    }

    @Test
    public void deletingTheWidgetClearsItsZone() throws Exception {
        int id = WidgetHost.place(HomeClockWidgetProvider.class);
        // A second key for a neighbouring id checks that the delete removes only the deleted
        // widget's zone.
        prefs().edit().putString("tz_" + id, "Asia/Tokyo").putString("tz_" + (id + 1), "Europe/Paris").commit();
        WidgetHost.broadcast(HomeClockWidgetProvider.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertFalse(prefs().contains("tz_" + id));
        assertTrue(prefs().contains("tz_" + (id + 1)));
    }

    @Test
    public void zoneCaptionsAreCityCodeAndOffsetFromDevice() {
        // A UTC device makes each offset label equal to the zone's own offset from UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("LON", app.talterel.TimeZoneFormatter.toAbbreviation("Europe/London"));
        // Several words give their initials.
        assertEquals("LA", app.talterel.TimeZoneFormatter.toAbbreviation("America/Los_Angeles"));
        // The label starts with U+200E, the left-to-right mark. Kolkata is 5 hours 30 minutes
        // ahead of UTC, so it reads +5:30.
        assertEquals("\u200e+5:30", app.talterel.TimeZoneFormatter.getOffsetLabel("Asia/Kolkata", java.util.Locale.US, 0));
        // -120 minutes is two whole hours, so the minutes are dropped and it reads -2.
        assertEquals("\u200e-2", app.talterel.TimeZoneFormatter.formatOffset(-120, java.util.Locale.US));
        // A zone at the same offset as the device gets no label at all.
        assertEquals(null, app.talterel.TimeZoneFormatter.getOffsetLabel("Etc/UTC", java.util.Locale.US, 0));
    }
}
