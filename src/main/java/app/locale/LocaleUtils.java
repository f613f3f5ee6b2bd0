package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import app.dispatch.ThemeUtils;

import java.util.Locale;

/**
 * The app's own language choice, kept in the launcher preferences under "locale" and applied to
 * contexts in place of the system locale.
 */
public abstract class LocaleUtils {
    /** Used when no system locale matches a language the app offers. */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    /** The chosen locale; the first call stores a match for the system locales. */
    public static Locale getLocale(Context context) {
        return ThemeUtils.getPrefs(context).getLocale(context);
    }

    /** Stores the locale as "language-country", the form getLocale reads back. */
    public static void setLocale(Context context, Locale locale) {
        ThemeUtils.getPrefs(context).sharedPreferences.edit()
                .putString("locale", locale.getLanguage() + "-" + locale.getCountry()).apply();
    }

    /**
     * A context whose resources use the chosen locale, for attachBaseContext. The given context's
     * configuration is copied, not changed.
     */
    public static Context wrapContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
