package com.android.launcher3.weatherapp.locationaddress;

/**
 * Weather constants shared by the weather screen, the widgets and the settings.
 */
public final class Constants {

    /**
     * Values of "pref_weatherUnit" and of the "unit" field of the saved weather payload. They are
     * the OpenWeather "units" values: metric gives degrees Celsius and wind in m/s, imperial
     * degrees Fahrenheit and wind in mph, the pair WeatherUnits converts between.
     */
    public static final String KEY_WEATHER_UNIT_C_DEGREE = "metric";
    public static final String KEY_WEATHER_UNIT_F_DEGREE = "imperial";

    /** Suffix of a shown temperature, as in String.format("%.0f%s", temp, TEMP): "21°". */
    public static final String TEMP = "\u00b0";

    private Constants() {
    }
}
