/*
 * Checks that the home activity, once resumed, turns system broadcasts into widget updates and
 * changes to its own fields. Each test sends through the launcher and calls LauncherTest.settle,
 * so both the main looper and the model's worker looper run. It then reads what was sent back from
 * the shadow application's record of broadcasts, filtered by action. The battery test also shows
 * that a level is relayed only when it changes. The screen tests read Launcher fields directly.
 * The widget tests place or create a widget first, so there is something to advance or update.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ArrayAdapter;

import com.android.launcher3.widget.HomeCalendarWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The running launcher relays battery, power and clock changes to the widgets. */
@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {

    /**
     * The application's record also holds the broadcasts the tests send themselves, so only
     * intents with the given action are kept, in the order they were recorded.
     */
    private static List<Intent> relayed(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) out.add(i);
        }
        return out;
    }

    @Test
    public void batteryAndPowerChangesAreRelayedToTheBatteryWidget() throws Exception {
        Activity launcher = LauncherTest.startHome().get();
        // Level 37 on a scale of 100, with nothing plugged in, should be relayed as a percent of
        // 37.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0);
        launcher.sendBroadcast(battery);
        LauncherTest.settle();
        List<Intent> percent = relayed("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET");
        assertEquals(1, percent.size());
        assertEquals(37, percent.get(0).getIntExtra("BATTERY_PERCENT_DATA", -1));
        // The relay is explicit: it is addressed to the battery widget provider by class name, not
        // sent to anyone listening.
        assertEquals("com.android.launcher3.widget.BatteryWidgetProvider", percent.get(0).getComponent().getClassName());

        // The widget now holds 37: the same level again is not relayed.
        launcher.sendBroadcast(battery);
        LauncherTest.settle();
        // The record is cumulative over the whole test, so a count still at one means the repeated
        // level sent nothing new.
        assertEquals(1, relayed("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET").size());

        launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        LauncherTest.settle();
        List<Intent> charging = relayed("com.android.launcher3.UPDATE_BATTERY_CHARGING_WIDGET");
        // Connect then disconnect gives two relays in that order, true then false. The read
        // defaults are the opposite values, so a missing extra fails the check.
        assertEquals(2, charging.size());
        assertEquals(true, charging.get(0).getBooleanExtra("BATTERY_CHARGING_STATUS_DATA", false));
        assertEquals(false, charging.get(1).getBooleanExtra("BATTERY_CHARGING_STATUS_DATA", true));
    }

    @Test
    public void screenOffBringsTheHomePagesBackAndUserPresentIsRecorded() throws Exception {
        // The launcher is taken from an open app library's context, so the check after screen off
        // is that the library has closed.
        Launcher launcher = Launcher.getLauncher(AppLibraryTest.openLibrary().getContext());
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LauncherTest.settle();
        assertFalse(launcher.getAppLibraryController().isOpen());
        // Screen off clears userPresent and sets screenTurnedOff; only the later USER_PRESENT
        // broadcast sets userPresent again.
        assertFalse(launcher.userPresent);
        assertTrue(launcher.screenTurnedOff);
        launcher.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        LauncherTest.settle();
        assertTrue(launcher.userPresent);
    }

    @Test
    public void aPlacedAdvancingWidgetStepsEvery20sWhileTheUserIsPresent() throws Exception {
        // Giving the battery provider an autoAdvanceViewId makes its placed widget one the
        // launcher steps on a timer.
        AddWidgetTest.provider("com.android.launcher3.widget.BatteryWidgetProvider", "Battery", 100, 100)
                .autoAdvanceViewId = R.id.images_list_view;
        // Allowing binds lets addAppWidget place the widget without asking for bind permission.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        launcher.addAppWidget(launcher.getWidgetProviders().get(0));
        // The widget's views hold a flipper of two slides under that id.
        AdapterViewFlipper slides = new AdapterViewFlipper(launcher);
        slides.setId(R.id.images_list_view);
        slides.setAdapter(new ArrayAdapter<>(launcher, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        ((ViewGroup) AddWidgetTest.findWidget(launcher)).addView(slides);
        // Twenty seconds of main-looper time fire one step, moving the flipper from slide 0 to
        // slide 1. The handler then holds message 1 for the next step, and autoAdvanceSentTime
        // records when this one was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, slides.getDisplayedChild());
        assertTrue(launcher.autoAdvanceSentTime > 0);
        assertTrue(launcher.autoAdvanceHandler.hasMessages(1));
        // Screen off takes the pending step message off the handler, so no slide moves while the
        // user is away.
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LauncherTest.settle();
        assertFalse(launcher.autoAdvanceHandler.hasMessages(1));
    }

    @Test
    public void clockChangeRedrawsThePlacedCalendarWidgets() throws Exception {
        Activity launcher = LauncherTest.startHome().get();
        // createWidget registers a widget id for the calendar provider without placing any view on
        // the home screen; the update below still reaches it.
        int id = shadowOf(AppWidgetManager.getInstance(launcher))
                .createWidget(HomeCalendarWidgetProvider.class, R.layout.widget_home_calendar);
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        LauncherTest.settle();
        // A time-zone change sends exactly one APPWIDGET_UPDATE, addressed to the calendar
        // provider, and the created id is first in its id list.
        List<Intent> updates = relayed(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals(1, updates.size());
        assertEquals(HomeCalendarWidgetProvider.class.getName(), updates.get(0).getComponent().getClassName());
        assertEquals(id, updates.get(0).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
    }
}
