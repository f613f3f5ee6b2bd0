/*
 * Places the battery widget on a test host and drives it only through the launcher's two
 * broadcasts, the level and the charging status. After each broadcast it reads back the widget's
 * views. The percent text follows the level, one of two progress rings shows depending on the
 * level, and the bolt follows the charging flag. Clicking the widget's rGroup view must yield an
 * intent for the system's power usage summary.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battery widget: level and bolt from the launcher's battery broadcasts, tap into the battery screen. */
@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {

    private static Intent percent(int level) {
        // The level travels as an int extra under BATTERY_PERCENT_DATA on the launcher's own
        // action.
        return new Intent("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET").putExtra("BATTERY_PERCENT_DATA", level);
    }

    @Test
    public void broadcastsShowLevelAndChargingAndTapOpensBatteryScreen() throws Exception {
        // Returns the widget id used for every later read and click.
        int id = WidgetHost.place(BatteryWidgetProvider.class);
        WidgetHost.broadcast(BatteryWidgetProvider.class, percent(64));
        // The view is fetched again after each set of broadcasts, so it shows the provider's
        // latest update.
        View widget = WidgetHost.view(id);
        assertEquals("64%", ((TextView) widget.findViewById(R.id.text_battery_percent)).getText().toString());
        // At 64 percent the second ring shows and the charging bolt stays hidden until a charging
        // broadcast arrives.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.battery_round_progress2).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.battery_circle_charging).getVisibility());

        // Below 20 percent the other ring shows; plugging in shows the bolt.
        WidgetHost.broadcast(BatteryWidgetProvider.class, percent(15));
        // The charging flag comes on its own action with a boolean extra, separate from the level.
        WidgetHost.broadcast(BatteryWidgetProvider.class, new Intent("com.android.launcher3.UPDATE_BATTERY_CHARGING_WIDGET")
                .putExtra("BATTERY_CHARGING_STATUS_DATA", true));
        widget = WidgetHost.view(id);
        assertEquals("15%", ((TextView) widget.findViewById(R.id.text_battery_percent)).getText().toString());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.battery_round_progress).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.battery_round_progress2).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.battery_circle_charging).getVisibility());

        // Returns the intent that a tap on rGroup would fire; it must exist and open the power
        // usage summary.
        Intent open = WidgetHost.click(id, R.id.rGroup);
        assertNotNull(open);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", open.getAction());
    }
}
