/*
 * Parses BCP 47 language tags and decides whether two locales count as the same; PSEUDO_LOCALES
 * holds Android's en-XA and ar-XB pseudo-locales.
 */
package app.compat;

import app.locale.ULocaleCompat;

import java.util.Locale;

public abstract class LocaleUtils {
    public static final Locale[] PSEUDO_LOCALES;

    public static Locale parseLocaleTag(String tag) {
        return Locale.forLanguageTag(tag);
    }

    /**
     * Equal locales match, and different languages never do. If either side is a pseudo-locale the
     * answer is false, e.g. en-XA against en. Otherwise, if the first locale has a script after
     * likely subtags are added, the second must have the same one; failing that, the first
     * locale's country must be empty or equal to the second's.
     */
    public static boolean isSameLocale(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        Locale[] pseudoLocales = PSEUDO_LOCALES;
        int length = pseudoLocales.length;
        for (int index = 0; index < length; index++) {
            if (pseudoLocales[index].equals(locale)) {
                return false;
            }
        }
        int length2 = pseudoLocales.length;
        for (int index = 0; index < length2; index++) {
            if (pseudoLocales[index].equals(locale2)) {
                return false;
            }
        }
        String script = ULocaleCompat.getScript2(ULocaleCompat.addLikelySubtags(ULocaleCompat.forLocale(locale)));
        if (!script.isEmpty()) {
            return script.equals(ULocaleCompat.getScript2(ULocaleCompat.addLikelySubtags(ULocaleCompat.forLocale(locale2))));
        }
        String country = locale.getCountry();
        if (country.isEmpty() || country.equals(locale2.getCountry())) {
            return true;
        }
        return false;
    }

    static {
        PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};
    }
}
