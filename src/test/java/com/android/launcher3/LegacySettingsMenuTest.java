package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog2.AppPromoDialog;
import app.dialog2.RatingDialog;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.util.AppInstanceHolder;

/** The legacy settings menu (SettingsiOSActivity), opened as the setup wizard opens it. */
@RunWith(RobolectricTestRunner.class)
public class LegacySettingsMenuTest {

    @Before
    public void freshProcess() {
        AppInstanceHolder.launcherPrefs = null;
        LauncherApp.instance = null;
    }

    static SettingsiOSActivity openMenu() {
        return Robolectric.buildActivity(SettingsiOSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsiOSActivity.class)).setup().get();
    }

    /** Rows drop a click within a second of the one before (ThrottledClickListener). */
    static Intent click(SettingsiOSActivity menu, int row, boolean waitFirst) {
        if (waitFirst) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheClickListenerNames() {
        SettingsiOSActivity menu = openMenu();
        assertEquals(666, shadowOf(menu).getLastRequestedPermission().requestCode);
        shadowOf(menu).clearNextStartedActivities();

        assertEquals("android.settings.HOME_SETTINGS", click(menu, R.id.notification_badges, true).getAction());
        assertNull(click(menu, R.id.font, false));
        assertEquals("https://app-info.example/", click(menu, R.id.font, true).getDataString());
        assertEquals(WidgetSettingActivity.class.getName(),
                click(menu, R.id.wallpaper, true).getComponent().getClassName());
        // Apps this one promotes, when not installed, are offered in a sheet.
        click(menu, R.id.battery_style, true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppPromoDialog);
        click(menu, R.id.general, true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // The sub-pages of this menu are not in this version: their rows end in throwUnexpectedValue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertThrows(IllegalStateException.class, () -> menu.findViewById(R.id.desktop).performClick());
        // Reload the home model and leave.
        click(menu, R.id.icon, true);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backAsksForARatingUntilOptedOutThenNeedsTwoPresses() {
        SettingsiOSActivity menu = openMenu();
        menu.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        // "Later" closes the menu.
        rating.findViewById(2131361997).performClick();
        assertTrue(menu.isFinishing());

        ThemeUtils.getPrefs(menu).putBoolean2("dont_show_rate_again", true);
        menu = openMenu();
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.legacy_press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        // After two seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
