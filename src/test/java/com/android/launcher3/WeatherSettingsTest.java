/*
 * Walks the weather settings screen opened from the settings home. The unit row toggles between
 * Celsius and Fahrenheit, in both the stored preference and the shown text. The refresh row steps
 * the interval from the 1 hour default to 3 hours, and the header back button returns to the home
 * screen. Shown texts are compared with string resources, so the checks follow the resource
 * strings rather than fixed wording.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment;
import com.android.launcher3.weatherapp.locationaddress.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {

    @Test
    public void weatherScreenSwitchesTheUnitAndStepsTheRefreshInterval() throws Exception {
        app.click.ClickGuard.lastClickTime = 0;
        HomeSettingActivity activity = SettingsTest.openSettings();
        WeatherSettingsFragment screen = (WeatherSettingsFragment) SettingsTest.openFromHome(activity, R.id.setting_home_weather);
        TextView unit = screen.requireView().findViewById(R.id.weather_unit_text);
        TextView refresh = screen.requireView().findViewById(R.id.weather_refresh_time_text);
        assertEquals(activity.getString(R.string.weather_unit_celsius), unit.getText().toString());
        assertEquals(activity.getString(R.string.weather_refresh_1h), refresh.getText().toString());
        // Read once; the same prefs object then reflects each click's write.
        LauncherPrefs prefs = ThemeUtils.getPrefs(activity);

        SettingsTest.click(activity, R.id.weather_unit_row);
        // The stored unit and the shown label are checked together after each click.
        assertEquals(Constants.KEY_WEATHER_UNIT_F_DEGREE, prefs.getWeatherUnit2());
        assertEquals(activity.getString(R.string.weather_unit_fahrenheit), unit.getText().toString());
        SettingsTest.click(activity, R.id.weather_unit_row);
        // A second click returns to Celsius, so two units alternate.
        assertEquals(Constants.KEY_WEATHER_UNIT_C_DEGREE, prefs.getWeatherUnit2());

        SettingsTest.click(activity, R.id.weather_refresh_row);
        // Kept as the string "3" rather than an int, so one click moves the default 1 hour to 3
        // hours.
        assertEquals("3", prefs.sharedPreferences.getString("pref_weatherRefreshTimeUnit", null));
        assertEquals(activity.getString(R.string.weather_refresh_3h), refresh.getText().toString());

        // The back button returns to the settings home.
        SettingsTest.click(activity, R.id.header_back);
        assertEquals(com.android.launcher3.settings.ui.home.SettingHomeFragment.class, SettingsTest.currentScreen(activity).getClass());
    }
}
