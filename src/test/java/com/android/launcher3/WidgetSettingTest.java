/*
 * Walks from the settings screen into the widget settings screen and checks that an edit made
 * there reaches the widget page. The test starts the launcher home and opens settings. It taps the
 * home widgets row, then rebuilds the activity that row launched from the recorded intent. It taps
 * the frame of the row at adapter position 3 and presses the second text. It then reopens the
 * widget page on the same launcher and compares the card types in page order.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


/** The widget settings screen moves the widget page's cards between added and available, and Done shows them on the page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingTest {

    @org.junit.Before
    public void fresh() {
        // These static fields are put back to zero and null before each test, so click timing, the
        // app instance and the prefs holder start the same whatever ran earlier.
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
        app.util.AppInstanceHolder.launcherPrefs = null;
    }

    @Test
    public void aCardChosenInTheWidgetSettingsShowsOnThePage() throws Exception {
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        HomeSettingActivity settings = SettingsTest.openSettings();
        SettingsTest.click(settings, R.id.setting_home_widgets);
        // Runs the main looper's queued and delayed work over five seconds of looper time, so the
        // work posted by the click has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the recorded intent, so it receives exactly the action,
        // component and extras the settings row sent.
        WidgetSettingActivity screen = Robolectric.buildActivity(WidgetSettingActivity.class, started).setup().get();
        RecyclerView list = screen.getBinding().recyclerView;
        // A RecyclerView binds view holders only after measure and layout. Without them,
        // findViewHolderForAdapterPosition returns null. A 1080 by 1920 frame leaves room to bind
        // at least the first rows, including position 3.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The page's cards (battery square, month) are added; after "More widgets" the other eight.
        assertEquals(11, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder suggestions = list.findViewHolderForAdapterPosition(3);
        suggestions.itemView.findViewById(R.id.frame_container).performClick();
        assertEquals(3, screen.adapter.findEditStartIndex());

        // The screen must be finishing after the looper runs. The page is read only after that, so
        // the check sees the saved choice and not the screen's in-memory list.
        screen.getBinding().secondText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.isFinishing());
        assertEquals(java.util.Arrays.asList(2, 5, 0, -1), WidgetPageTest.cardTypes(WidgetPageTest.openPage(launcher)));
    }
}
