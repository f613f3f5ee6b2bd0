/*
 * Opens the legacy settings menu directly and checks what each row does when clicked. A row is
 * found by its label among the siblings of the general row. Clicks go through a helper that can
 * first move the main clock past the one-second throttle, then drains the looper and returns the
 * next started activity, or null. Dialog rows are checked through ShadowDialog's latest dialog,
 * back presses through the rating dialog and a two-press toast, and an old dark-theme switch
 * through the theme preference it becomes.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // Each test starts from its own preferences and model, as in a fresh process.
        AppInstanceHolder.launcherPrefs = null;
        LauncherApp.instance = null;
    }

    static SettingsiOSActivity openMenu() {
        return Robolectric.buildActivity(SettingsiOSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsiOSActivity.class)).setup().get();
    }

    /** The row that shows label. */
    static View row(SettingsiOSActivity menu, String label) {
        // Every sibling of the general row is cast to TextView, so all rows are expected to be
        // plain text views. A label that is not found fails with that label as the message.
        ViewGroup rows = (ViewGroup) menu.findViewById(R.id.general).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    /** Rows drop a click within a second of the one before (ThrottledClickListener). */
    static Intent click(SettingsiOSActivity menu, String label, boolean waitFirst) {
        if (waitFirst) {
            // 1100 ms is past the one-second window, so this click is not dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        row(menu, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing, as for a dropped click or a row that opens a
        // dialog.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheClickListenerNames() {
        SettingsiOSActivity menu = openMenu();
        // Opening the menu asks for permissions with request code 666. The recorded starts are
        // then cleared so that only the clicks below are read.
        assertEquals(666, shadowOf(menu).getLastRequestedPermission().requestCode);
        shadowOf(menu).clearNextStartedActivities();

        assertEquals("android.settings.HOME_SETTINGS", click(menu, "Default home app", true).getAction());
        // Clicking again at once falls inside the one-second window and starts nothing; after the
        // wait, the same row opens its web page.
        assertNull(click(menu, "About this app", false));
        assertEquals("https://app-info.example/", click(menu, "About this app", true).getDataString());
        assertEquals(WidgetSettingActivity.class.getName(),
                click(menu, "Widgets", true).getComponent().getClassName());
        // Apps this one promotes, when not installed, are offered in a sheet.
        click(menu, "Assistive Touch", true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppPromoDialog);
        click(menu, "Rate us", true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // The sub-pages of this menu are not in this version: their rows end in throwUnexpectedValue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The wait before this tap keeps the throttle from dropping it, so the exception comes
        // from the row's own handler.
        assertThrows(IllegalStateException.class, () -> row(menu, "Desktop").performClick());
        // Reload the home model and leave.
        click(menu, "Apply and restart home screen", true);
        // The restart row finishes the menu as well as reloading the home model.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backAsksForARatingUntilOptedOutThenNeedsTwoPresses() {
        SettingsiOSActivity menu = openMenu();
        menu.onBackPressed();
        // With no opt-out stored, the first back press shows the rating dialog instead of leaving.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        // "Later" closes the menu.
        rating.findViewById(2131361997).performClick();
        assertTrue(menu.isFinishing());

        // With the opt-out stored, a newly opened menu skips the dialog: the first back press only
        // shows the press-again toast, and the menu stays open.
        ThemeUtils.getPrefs(menu).putBoolean2("dont_show_rate_again", true);
        menu = openMenu();
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.legacy_press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        // After two seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Past the two-second window this press is a new first press, so it takes one more press
        // to finish.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void anOldDarkThemeSwitchOpensTheMenuDarkAndIsKeptAsTheTheme() {
        // commit writes before returning, so the menu's onCreate already sees the old key.
        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("pref_enableDarkTheme", true).commit();
        SettingsiOSActivity menu = openMenu();
        // The old true switch becomes theme index 1, stored as the string 1 under pref_theme, and
        // the old key is removed.
        assertEquals(1, app.theme3.ThemeHelper.themeIndex);
        assertEquals("1", ThemeUtils.getPrefs(menu).sharedPreferences.getString("pref_theme", null));
        assertFalse(ThemeUtils.getPrefs(menu).sharedPreferences.contains("pref_enableDarkTheme"));
    }
}
