package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.home.SettingHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.RootComponent;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the settings app the way its screens are opened: an explicit intent for HomeSettingActivity. */
    static HomeSettingActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSettingActivity.class);
        HomeSettingActivity activity = Robolectric.buildActivity(HomeSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment currentScreen(HomeSettingActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks a row; the rows ignore a click within 500 ms of the last one, so the clock moves on first. */
    static void click(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsScreenAndItsHomeGetTheAppsAdManagerInjected() {
        HomeSettingActivity activity = openSettings();
        Object adManager = ((RootComponent) ((App) activity.getApplication()).generatedComponent()).adManagerProvider.get();
        assertSame(adManager, activity.admobUtils);
        SettingHomeFragment home = (SettingHomeFragment) currentScreen(activity);
        assertSame(adManager, home.getAdmobUtils());
    }

    @Test
    public void homeRowsOpenTheSystemScreensTheyName() {
        HomeSettingActivity activity = openSettings();
        click(activity, R.id.setting_home_default_launcher);
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.setting_home_terms);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
    }
}
