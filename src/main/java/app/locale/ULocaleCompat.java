/*
 * Thin wrappers over the android.icu ULocale API. Two methods take Object and cast it to ULocale,
 * so any other argument throws ClassCastException.
 */
package app.locale;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleCompat {
    public static ULocale addLikelySubtags(Object locale)
    {
        return ULocale.addLikelySubtags((ULocale) locale);
    }

    public static ULocale forLocale(Locale locale)
    {
        return ULocale.forLocale(locale);
    }

    public static String getScript2(Object locale)
    {
        return ((ULocale) locale).getScript();
    }
}
