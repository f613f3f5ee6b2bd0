/*
 * Holds a stateless singleton whose only method is a string switch from icon code to drawable id.
 * Codes that share an icon fall through to the same return. No resource is looked up at runtime,
 * because the ids are returned as constants.
 */
package com.android.launcher3.weatherapp;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Maps a weather icon code such as {@code "01d"} to a drawable resource. Null or unknown codes
 * get the fallback icon.
 */
public final class WeatherHourlyIcons {
    public static final WeatherHourlyIcons INSTANCE = new WeatherHourlyIcons();

    private WeatherHourlyIcons() {}

    @DrawableRes
    public static int resFor(@Nullable String code) {
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (code == null) return 2131231029;
        switch (code) {
            case "01d": return 2131231100;
            case "01n": return 2131231026;
            case "02d": return 2131231072;
            // Fall-through cases share one drawable. Codes with no case, such as 03d or 04n, reach
            // the default fallback.
            case "02n":
            case "03n": return 2131231071;
            case "04d": return 2131231121;
            case "09d":
            case "10n": return 2131231120;
            case "09n":
            case "10d": return 2131231047;
            case "11d":
            case "11n": return 2131231105;
            case "13d":
            case "13n": return 2131231095;
            case "50d":
            case "50n": return 2131231108;
            default:    return 2131231029;
        }
    }
}
