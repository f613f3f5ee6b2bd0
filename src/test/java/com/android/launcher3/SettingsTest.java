/*
 * Drives the settings activity through its navigation host and checks what each row does: the
 * system screens it starts, the prefs it writes for the launcher, and how the launcher looks once
 * it comes back. Helpers open the activity, read the current screen, click a row after moving the
 * clock past the click guard, and open a screen from the settings home. Several tests start the
 * launcher, pause and stop it, change a setting, then restart and resume it to see the change.
 * Static state shared across tests, such as the click guard, the launcher instance and the night
 * mode, is reset before each test.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment;
import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;
import com.android.launcher3.settings.ui.home.SettingHomeFragment;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.RootComponent;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @org.junit.Before
    public void freshClickGuard() {
        // The rows' click guard is process-wide; each test starts a new clock.
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
        // The theme test sets MODE_NIGHT_YES, which is static in AppCompatDelegate; putting it
        // back keeps later tests from starting dark.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Opens the settings app the way its screens are opened: an explicit intent for HomeSettingActivity. */
    static HomeSettingActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSettingActivity.class);
        // setup runs create, start and resume; the idle that follows runs work posted meanwhile,
        // such as the navigation host showing its first screen.
        HomeSettingActivity activity = Robolectric.buildActivity(HomeSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment currentScreen(HomeSettingActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The child manager's primary navigation fragment is the destination now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks a row; the rows ignore a click within 500 ms of the last one, so the clock moves on first. */
    static void click(android.app.Activity activity, int id) {
        // A second of idle puts more than 500 ms since the last click, so the guard lets this one
        // through; the idle after the click runs what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsScreenAndItsHomeGetTheAppsAdManagerInjected() {
        HomeSettingActivity activity = openSettings();
        // assertSame shows the activity and its home fragment received the very object the
        // application's component provides.
        Object adManager = ((RootComponent) ((App) activity.getApplication()).generatedComponent()).adManagerProvider.get();
        assertSame(adManager, activity.admobUtils);
        SettingHomeFragment home = (SettingHomeFragment) currentScreen(activity);
        assertSame(adManager, home.getAdmobUtils());
        // The home asked for its native ad; the stand-in has no fill, so the card stays hidden and the rows show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.setting_home_ad).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.setting_home_theme).getVisibility());
    }

    @Test
    public void homeRowsOpenTheSystemScreensTheyName() {
        HomeSettingActivity activity = openSettings();
        click(activity, R.id.setting_home_default_launcher);
        // The default-launcher row starts the system home settings screen.
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.setting_home_terms);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
    }

    /** Opens a screen from the settings home by its row; the interstitial the row shows first has no fill. */
    static Fragment openFromHome(HomeSettingActivity activity, int row) throws Exception {
        click(activity, row);
        // Lets the row's interstitial attempt finish and the navigation go through before the
        // current screen is read.
        AdsTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return currentScreen(activity);
    }

    @Test
    public void notificationBadgesScreenShowsTheAccessAndOpensItsSetting() throws Exception {
        HomeSettingActivity activity = openSettings();
        NotificationBadgeSettingsFragment screen = (NotificationBadgeSettingsFragment) openFromHome(activity, R.id.setting_home_notification);
        android.widget.ToggleButton toggle = screen.requireView().findViewById(R.id.notification_toggle);
        assertFalse(toggle.isChecked());
        // Listing this package's listener in enabled_notification_listeners is what the screen
        // reads as access granted; onResume is called directly so it reads it again.
        android.provider.Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/app.NotificationListener");
        screen.onResume();
        assertTrue(toggle.isChecked());
        click(activity, R.id.notification_toggle);
        // The toggle does not change state itself; it starts the system listener settings.
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void desktopRowsWriteThePrefsTheLauncherReads() throws Exception {
        LauncherTest.installApp("com.example.desk", "Desk");
        org.robolectric.android.controller.ActivityController<?> home = LauncherTest.startHome();
        // The icon size before any change, compared with the size after the launcher comes back.
        int iconSize = LauncherTest.findIcon((Launcher) home.get(), "com.example.desk").iconSize;
        // The launcher is paused and stopped while settings show; restart and resume later bring
        // it back with the new prefs.
        home.pause().stop();
        HomeSettingActivity activity = openSettings();
        DesktopSettingsFragment screen = (DesktopSettingsFragment) openFromHome(activity, R.id.setting_home_desktop);
        LauncherPrefs prefs = ThemeUtils.getPrefs(activity);
        assertFalse(screen.getBinding().autoRearrangeToggle.isChecked());
        click(activity, R.id.desktop_auto_rearrange_row);
        assertTrue(screen.getBinding().autoRearrangeToggle.isChecked());
        // What CellLayout reads when an icon is dropped.
        assertTrue(prefs.autoRearrangeApps.getBooleanValue(LauncherPrefs.propertyDelegates[61]));
        click(activity, R.id.desktop_liquid_glass_row);
        assertFalse(prefs.liquidGlass.getBooleanValue(LauncherPrefs.propertyDelegates[65]));
        click(activity, R.id.desktop_seven_rows_row);
        assertTrue(screen.getBinding().sevenRowsOption.isChecked());
        // The seven-rows row stores the string "7" under pref_numRows.
        assertEquals("7", prefs.sharedPreferences.getString("pref_numRows", null));
        screen.getBinding().iconScaleSeekBar.setProgress(200);
        // A progress of 200 gives a scale of 1.1, within 0.001.
        assertEquals(1.1f, prefs.getIconScaleSB2(), 0.001f);
        // Back home: the launcher is made again with 7 rows and icons 1.1 times as large.
        home.restart().resume();
        LauncherTest.settle();
        Launcher launcher = app.dispatch.LauncherApp.getInstance().launcher;
        assertEquals(7, launcher.workspace.getAllLayouts().get(0).cellCountY);
        // The icon is rebuilt at the old size times 1.1, rounded: 100 px would become 110.
        assertEquals(Math.round(iconSize * 1.1f), LauncherTest.findIcon(launcher, "com.example.desk").iconSize);
    }

    @Test
    public void sixRowsAfterAFullSeventhRowKeepEveryAppOnTheHomeScreen() throws Exception {
        // commit writes at once, so the launcher started below already reads seven rows.
        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putString("pref_numRows", "7").commit();
        // The dock and all seven rows of the first page.
        for (int i = 0; i < 32; i++) {
            LauncherTest.installApp("com.example.app" + i, "App " + i);
        }
        org.robolectric.android.controller.ActivityController<?> home = LauncherTest.startHome();
        home.pause().stop();
        HomeSettingActivity activity = openSettings();
        openFromHome(activity, R.id.setting_home_desktop);
        // Going to six rows leaves less room on the first page than the 32 apps filled.
        click(activity, R.id.desktop_six_rows_row);
        home.restart().resume();
        LauncherTest.settle();
        Launcher launcher = app.dispatch.LauncherApp.getInstance().launcher;
        assertEquals(6, launcher.workspace.getAllLayouts().get(0).cellCountY);
        app.dispatch.LauncherApp.instance = null;
        // A cleared instance and a new startHome reload the model from storage; both launchers are
        // checked below.
        Launcher again = (Launcher) LauncherTest.startHome().get();
        for (int i = 0; i < 32; i++) {
            // Every app must still be found on the home screen, before and after the restart.
            assertNotNull("App " + i, LauncherTest.findIcon(launcher, "com.example.app" + i));
            assertNotNull("App " + i + " after a restart", LauncherTest.findIcon(again, "com.example.app" + i));
        }
    }

    @Test
    public void animatedClockRowMakesTheClockAppsIconALiveClock() throws Exception {
        android.content.ComponentName clock = new android.content.ComponentName("com.example.clock", "com.example.clock.Main");
        android.content.IntentFilter alarms = new android.content.IntentFilter(android.provider.AlarmClock.ACTION_SHOW_ALARMS);
        alarms.addCategory(Intent.CATEGORY_DEFAULT);
        android.content.IntentFilter main = new android.content.IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(clock);
        // The alarms filter lets the component answer ACTION_SHOW_ALARMS, and the MAIN/LAUNCHER
        // filter makes it a launchable app with a home-screen icon.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(clock, alarms);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(clock, main);
        LauncherTest.installApp("com.example.clock", "Clock");
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        HomeSettingActivity activity = openSettings();
        openFromHome(activity, R.id.setting_home_desktop);
        click(activity, R.id.desktop_animated_clock_row);
        LauncherTest.settle();
        // The same launcher instance started earlier now shows a ClockDrawable as this app's icon.
        assertTrue(LauncherTest.findIcon(launcher, "com.example.clock").getIcon() instanceof app.widget.ClockDrawable);
    }

    @Test
    public void themeScreenAppliesAndSavesDarkModeAndNamesTheIconPack() throws Exception {
        // Activities of earlier tests in this JVM stay registered with AppCompat, which would recreate them too.
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The static delegate collection is cleared before this test opens its activity, so only
        // its own activities respond to the night-mode change.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        HomeSettingActivity activity = openSettings();
        ThemeSettingsFragment screen = (ThemeSettingsFragment) openFromHome(activity, R.id.setting_home_theme);
        android.widget.TextView iconPack = screen.requireView().findViewById(R.id.theme_icon_pack_name);
        assertEquals(activity.getString(R.string.icon_pack_default), iconPack.getText().toString());
        LauncherPrefs prefs = ThemeUtils.getPrefs(activity);
        // A second preference store, separate from LauncherPrefs; the dark row writes both values
        // checked below.
        android.content.SharedPreferences themePrefs = new app.prefs.PreferencesHolder(activity).sharedPreferences;
        click(activity, R.id.theme_dark_row);
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, themePrefs.getInt("com.android.launcher3.FORCE_DAY_NIGHT", 0));
        assertEquals("1", prefs.sharedPreferences.getString("pref_theme", null));
        // The settings are drawn dark from now on.
        HomeSettingActivity dark = openSettings();
        assertEquals(0xFF1C1C1E, ((android.graphics.drawable.ColorDrawable) dark.findViewById(R.id.setting_home_theme).getBackground()).getColor());
    }

    /** The home's "Rate us" row opens the rating sheet; taps the given star and then the send button. */
    static void rate(HomeSettingActivity activity, int star) {
        click(activity, R.id.setting_home_rate);
        // The latest dialog is the rating sheet the row just showed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.rate_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsStoreTheDoneFlagAndOpenTheStore() {
        HomeSettingActivity activity = openSettings();
        rate(activity, R.id.rate_star_5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // The done flag is stored for five stars; the three-star test checks it stays unset.
        assertTrue(new app.prefs.PreferencesHolder(activity).sharedPreferences.getBoolean("com.android.launcher3.RATE_USER_DONE", false));
    }

    @Test
    public void threeStarsOrFewerOpenTheMailChooser() {
        HomeSettingActivity activity = openSettings();
        rate(activity, R.id.rate_star_3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertFalse(new app.prefs.PreferencesHolder(activity).sharedPreferences.getBoolean("com.android.launcher3.RATE_USER_DONE", false));
    }

    @Test
    public void hiddenAppsAreSavedAndLeaveTheHomeScreen() throws Exception {
        LauncherTest.installApp("com.example.mail", "Mail");
        LauncherTest.installApp("com.example.notes", "Notes");
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        assertTrue(LauncherTest.findIcon(launcher, "com.example.mail") != null);

        HomeSettingActivity activity = openSettings();
        ShortcutBlacklistFragment screen = (ShortcutBlacklistFragment) openFromHome(activity, R.id.setting_home_hide_apps);
        androidx.recyclerview.widget.RecyclerView list = screen.requireView().findViewById(R.id.selectable_apps_list);
        // The app list fills in later: up to 100 rounds of 20 ms, about two seconds, each idling
        // the main looper, until it is not empty.
        for (int i = 0; i < 100 && screen.getInstalledApps().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(1000, 2000);
        // Measuring and laying out by hand makes the list create view holders, so
        // findViewHolderForAdapterPosition can return the mail row.
        list.layout(0, 0, 1000, 2000);
        int mail = -1;
        // Records the list index whose package is com.example.mail.
        for (int i = 0; i < screen.getInstalledApps().size(); i++) {
            if (screen.getInstalledApps().get(i).getPackageName().equals("com.example.mail")) mail = i;
        }
        list.findViewHolderForAdapterPosition(mail).itemView.performClick();
        // Leaving the screen through its back header, then settling, lets the launcher act on the
        // saved list.
        click(activity, R.id.header_back);
        LauncherTest.settle();

        assertTrue(ThemeUtils.getPrefs(activity).getShortcutBlacklist().contains("com.example.mail"));
        assertSame(null, LauncherTest.findIcon(launcher, "com.example.mail"));
        // Notes was not selected, so it stays on the home screen.
        assertTrue(LauncherTest.findIcon(launcher, "com.example.notes") != null);
    }
}
