/*
 * Turns a weather condition into display text. describe looks up the condition id in a fixed table
 * of string resources and, on a match, reads that string through a context whose resources follow
 * the locale chosen in the app. Otherwise it returns the description text carried by the weather
 * object. localized builds a new context only when that locale differs from the first locale of
 * the current configuration.
 */
package com.android.launcher3.weatherapp;

import app.locale.LocaleUtils;

import android.content.Context;
import android.content.res.Configuration;

import com.android.launcher3.weatherapp.modelcustom.Weather;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherConditions {
    public static final WeatherConditions INSTANCE = new WeatherConditions();

    private WeatherConditions() {
    }

    /**
     * A null weather gives an empty string. A null id becomes 0, which no branch of the table
     * matches, so control falls through to the text description, and a null description also gives
     * an empty string.
     */
    public static final String describe(Context context, Weather weather) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (weather == null) {
            return "";
        }
        Integer id = weather.getId();
        Integer stringFor = INSTANCE.stringFor(id != null ? id.intValue() : 0);
        if (stringFor != null) {
            // Example: id 501 maps to a resource, so the localized string is returned and the
            // weather's own description is not used.
            String string = INSTANCE.localized(context).getString(stringFor.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        String description = weather.getDescription();
        return description == null ? "" : description;
    }

    /** Returns a context whose resources use the app's chosen locale. */
    private final Context localized(Context context) {
        Locale locale = LocaleUtils.getLocale(context);
        // Returning the given context when its first configured locale already matches avoids
        // building a configuration context on every call.
        if (Intrinsics.areEqual(context.getResources().getConfiguration().getLocales().get(0), locale)) {
            return context;
        }
        // The configuration is copied so that setting the locale leaves the resources of the
        // passed-in context unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
        return createConfigurationContext;
    }

    /** Maps a weather condition id to a string resource, or null when there is none. */
    private final Integer stringFor(int id) {
        // Ids are tested as ranges or single values, and an id matching no branch returns null.
        // Example: 250 falls in the first range and 615 in the 611 to 616 range.
        if (200 <= id && id < 300) {
            return Integer.valueOf(2132017903);
        }
        if (300 <= id && id < 400) {
            return Integer.valueOf(2132017866);
        }
        // Id 500 skips this whole block and gets its own resource at the end.
        if (id != 500) {
            if (id == 501 || id == 520 || id == 521 || id == 531) {
                return Integer.valueOf(2132017897);
            }
            if (id == 502 || id == 503 || id == 504 || id == 522) {
                return Integer.valueOf(2132017874);
            }
            if (id == 511) {
                return Integer.valueOf(2132017872);
            }
            if (id == 600 || id == 601 || id == 620 || id == 621) {
                return Integer.valueOf(2132017900);
            }
            if (id == 602 || id == 622) {
                return Integer.valueOf(2132017875);
            }
            if (611 <= id && id < 617) {
                return Integer.valueOf(2132017899);
            }
            if (id == 701 || id == 711 || id == 721) {
                return Integer.valueOf(2132017873);
            }
            if (id == 741) {
                return Integer.valueOf(2132017871);
            }
            if (id == 731 || id == 751 || id == 761 || id == 762) {
                return Integer.valueOf(2132017867);
            }
            if (id == 771) {
                return Integer.valueOf(2132017910);
            }
            if (id == 781) {
                return Integer.valueOf(2132017904);
            }
            if (id == 800) {
                return Integer.valueOf(2132017861);
            }
            if (id == 801) {
                return Integer.valueOf(2132017893);
            }
            if (id == 802) {
                return Integer.valueOf(2132017895);
            }
            if (id == 803) {
                return Integer.valueOf(2132017894);
            }
            if (id == 804) {
                return Integer.valueOf(2132017862);
            }
            return null;
        }
        return Integer.valueOf(2132017882);
    }
}
