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

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

/** Job 4 of the widget page: the widget settings screen moves widgets between added and available and saves the order. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingTest {

    @org.junit.Before
    public void fresh() {
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
    }

    @Test
    public void widgetsRowOpensTheScreenAndDoneSavesTheMovedWidget() {
        // Another home app is the default (with this one as default, Done's Launcher.getLauncher(app context) throws).
        android.content.pm.ResolveInfo other = new android.content.pm.ResolveInfo();
        other.activityInfo = new android.content.pm.ActivityInfo();
        other.activityInfo.packageName = "com.other.home";
        other.activityInfo.name = "com.other.home.Home";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        HomeSettingActivity settings = SettingsTest.openSettings();
        SettingsTest.click(settings, R.id.setting_home_widgets);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), started.getComponent().getClassName());

        WidgetSettingActivity screen = Robolectric.buildActivity(WidgetSettingActivity.class, started).setup().get();
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Nothing saved: Battery, Clock are added; the row after "More widgets" (Weather) is available.
        assertEquals(7, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder weather = list.findViewHolderForAdapterPosition(3);
        weather.itemView.findViewById(R.id.frame_container).performClick();
        assertEquals(3, screen.adapter.findEditStartIndex());

        screen.getBinding().secondText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(screen);
        assertEquals("[1,5,2,-1,3,4,0]", prefs.getStringOrDefault("pref_widgetDataList", ""));
        assertTrue(screen.isFinishing());
    }
}
