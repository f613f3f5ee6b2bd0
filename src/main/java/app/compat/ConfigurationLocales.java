/*
 * Reads a Configuration's LocaleList directly, and writes one by unwrapping a LocaleListCompat to
 * its platform LocaleList through wrapped.platformList.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListCompat localeListCompat) {
        configuration.setLocales(localeListCompat.wrapped.platformList);
    }
}
