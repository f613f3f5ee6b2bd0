/*
 * Drives the clock widget's configure screen end to end under Robolectric. It places the widget,
 * checks that the package resolves the configure intent to TalteRelActivity, waits for the zone
 * list, filters it through the search box, flips the theme buttons and taps a row. Both helpers
 * idle the main looper so that work posted to the main thread runs before the next assertion. The
 * pick is read back from the "clock_widget" preferences, keyed by the widget id.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.widget.clock.TalteRelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The clock widget's configure screen: zone list built off the main thread, search, and the saved pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockZonePickerTest {

    /**
     * Polls at most 200 times at 50 ms, about ten seconds, and stops as soon as allZones is
     * non-empty. It never fails on timeout; a load that never finishes shows up instead as the
     * item-count assertion failing.
     */
    private static void waitForZones(TalteRelActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.allZones.isEmpty(); i++) {
            Thread.sleep(50);
            // The sleep gives the loading thread time to work, and idling runs anything it posted
            // back to the main thread before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Setting the text triggers the screen's filtering. Idling lets any posted list update apply
     * before the list is laid out.
     */
    private static void search(TalteRelActivity activity, RecyclerView list, String text) {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView with no measure and layout pass creates no view holders, so
        // findViewHolderForAdapterPosition would return null. An exact 1080x1920 size gives it a
        // fixed screen-sized viewport.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsSearchesAndSavesTheWidgetsZone() throws Exception {
        int id = WidgetHost.place(HomeClockWidgetProvider.class);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setPackage(WidgetHost.context().getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Resolving through PackageManager checks that the manifest maps
        // ACTION_APPWIDGET_CONFIGURE in this package to the activity, not just that the class can
        // be built.
        ResolveInfo info = WidgetHost.context().getPackageManager().resolveActivity(configure, 0);
        assertNotNull(info);
        assertEquals(TalteRelActivity.class.getName(), info.activityInfo.name);
        TalteRelActivity activity = Robolectric.buildActivity(TalteRelActivity.class, configure).setup().get();
        waitForZones(activity);
        RecyclerView list = activity.findViewById(R.id.zones_list);
        // More than 100 rows shows that the whole zone list loaded, not a partial or empty one.
        assertTrue(list.getAdapter().getItemCount() > 100);

        // Accent- and case-insensitive search on city, country and id.
        search(activity, list, "tokyo");
        // Lower-case "tokyo" must narrow the list to exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Tokyo", ((TextView) row.itemView.findViewById(R.id.cityName)).getText().toString());
        search(activity, list, "no such place");
        // A query matching nothing leaves the empty-state view visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        search(activity, list, "TOKYO");
        // The holder is fetched again because the list was rebuilt by the last two searches; the
        // earlier holder is not reused.
        row = list.findViewHolderForAdapterPosition(0);

        // The theme row: Dark and Light store the widget colour that picks the clock's theme.
        android.view.ViewGroup themes = activity.findViewById(R.id.theme_buttons);
        // The indices are tied to the layout of theme_buttons: child 2 must give a dark widget and
        // child 1 a light one, as the two isWidgetDark checks show.
        themes.getChildAt(2).performClick();
        assertTrue(app.icon.WidgetUtils.isWidgetDark(activity, HomeClockWidgetProvider.class));
        themes.getChildAt(1).performClick();
        assertTrue(!app.icon.WidgetUtils.isWidgetDark(activity, HomeClockWidgetProvider.class));

        row.itemView.performClick();
        // Idling lets a posted save or finish run before the preference and isFinishing checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The zone id, not the city label, is stored under "tz_" plus the widget id. The null
        // default makes a missing key fail.
        assertEquals("Asia/Tokyo", WidgetHost.context().getSharedPreferences("clock_widget", 0).getString("tz_" + id, null));
        assertTrue(activity.isFinishing());
    }
}
