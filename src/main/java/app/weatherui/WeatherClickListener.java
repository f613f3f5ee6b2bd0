/*
 * Handles taps in the weather settings screen, with action choosing what is cycled. Action 0 flips
 * the stored weather unit between the Celsius and Fahrenheit constants, updates the label and
 * notifies WeatherUnits. Any other action steps the refresh-time preference through 1, 3, 6, 9, 12
 * and back to 1, and updates its label. Each step reads the current preference, sets the label
 * text for the new value and then writes that value, so the label matches the value just stored.
 */
package app.weatherui;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.view.View;

import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment;
import com.android.launcher3.weatherapp.WeatherUnits;
import com.android.launcher3.weatherapp.locationaddress.Constants;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import ui.binding.FragmentSettingsIosWeatherBinding;

public final class WeatherClickListener implements View.OnClickListener {
    public final int action;
    public final WeatherSettingsFragment fragment;
    public final FragmentSettingsIosWeatherBinding binding;

    /**
     * i becomes action; the binding supplies the text views that each tap updates.
     */
    public WeatherClickListener(WeatherSettingsFragment weatherSettingsFragment, FragmentSettingsIosWeatherBinding binding, int i) {
        this.action = i;
        this.fragment = weatherSettingsFragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        FragmentSettingsIosWeatherBinding binding = this.binding;
        WeatherSettingsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                KProperty[] bindingProperties = WeatherSettingsFragment.bindingProperties;
                // The unit is re-read from preferences on every tap, so the toggle starts from the
                // stored value, not from the label.
                String unit = ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).getWeatherUnit2();
                // Only an exact match with the Celsius key switches to Fahrenheit; any other
                // stored value, including one that matches neither key, switches to Celsius.
                if (unit.equals(Constants.KEY_WEATHER_UNIT_C_DEGREE)) {
                    binding.weatherUnitText.setText(fragment.getString(2132017835));
                    LauncherPrefsBase prefs = ThemeUtils.getPrefs(fragment.requireContext());
                    String unit1 = Constants.KEY_WEATHER_UNIT_F_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit1, "KEY_WEATHER_UNIT_F_DEGREE");
                    ((LauncherPrefs) prefs).putString2("pref_weatherUnit", unit1);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    String unit2 = Constants.KEY_WEATHER_UNIT_C_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit2, "KEY_WEATHER_UNIT_C_DEGREE");
                    String unit3 = Constants.KEY_WEATHER_UNIT_F_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit3, "KEY_WEATHER_UNIT_F_DEGREE");
                    // Called with the previous unit first and the new one second, mirroring the
                    // else branch.
                    WeatherUnits.onUnitChanged(context, unit2, unit3);
                } else {
                    binding.weatherUnitText.setText(fragment.getString(2132017834));
                    LauncherPrefsBase prefs = ThemeUtils.getPrefs(fragment.requireContext());
                    String unit1 = Constants.KEY_WEATHER_UNIT_C_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit1, "KEY_WEATHER_UNIT_C_DEGREE");
                    ((LauncherPrefs) prefs).putString2("pref_weatherUnit", unit1);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    String unit2 = Constants.KEY_WEATHER_UNIT_F_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit2, "KEY_WEATHER_UNIT_F_DEGREE");
                    String unit3 = Constants.KEY_WEATHER_UNIT_C_DEGREE;
                    Intrinsics.checkNotNullExpressionValue(unit3, "KEY_WEATHER_UNIT_C_DEGREE");
                    WeatherUnits.onUnitChanged(context, unit2, unit3);
                }
                break;
            default:
                KProperty[] bindingProperties1 = WeatherSettingsFragment.bindingProperties;
                // The stored refresh value is a string and is matched by its content, not parsed
                // as a number.
                String unit4 = ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).weatherRefreshTime.getValue(LauncherPrefs.propertyDelegates[93]);
                // The switch is on String.hashCode. A one-character string hashes to its character
                // code, so "1" is 49, "3" is 51, "6" is 54 and "9" is 57, while "12" is 49 * 31 +
                // 50 = 1569. The equals call in each case guards against another string with the
                // same hash. Any other value matches no case, so the tap changes nothing.
                switch (unit4.hashCode()) {
                    case 49:
                        if (unit4.equals("1")) {
                            // For example, a stored "1" sets the label text for the next step and
                            // stores "3".
                            binding.refreshTimeText.setText(fragment.getString(2132017855));
                            ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).putString2("pref_weatherRefreshTimeUnit", "3");
                            break;
                        }
                        break;
                    case 51:
                        if (unit4.equals("3")) {
                            binding.refreshTimeText.setText(fragment.getString(2132017856));
                            ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).putString2("pref_weatherRefreshTimeUnit", "6");
                            break;
                        }
                        break;
                    case 54:
                        if (unit4.equals("6")) {
                            binding.refreshTimeText.setText(fragment.getString(2132017857));
                            ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).putString2("pref_weatherRefreshTimeUnit", "9");
                            break;
                        }
                        break;
                    case 57:
                        if (unit4.equals("9")) {
                            binding.refreshTimeText.setText(fragment.getString(2132017858));
                            ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).putString2("pref_weatherRefreshTimeUnit", "12");
                            break;
                        }
                        break;
                    case 1569:
                        if (unit4.equals("12")) {
                            // "12" wraps around to "1", closing the cycle.
                            binding.refreshTimeText.setText(fragment.getString(2132017854));
                            ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).putString2("pref_weatherRefreshTimeUnit", "1");
                            break;
                        }
                        break;
                }
        }
    }
}
