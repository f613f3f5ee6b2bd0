package app.language;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The languages the app offers, by language code. The first start picks the first system locale
 * that matches one of them.
 */
public final class LanguageRegistry {

    public static final class Language {
        /** The BCP 47 tag matched against the system locales, for example "en". */
        public final String key;

        Language(String key) {
            this.key = key;
        }
    }

    /**
     * Only English: the app's strings exist in English alone, and LocaleUtils.DEFAULT_LOCALE is
     * English.
     */
    public static final Map<String, Language> languagesByCode;

    static {
        Map<String, Language> languages = new LinkedHashMap<>();
        languages.put("en", new Language("en"));
        languagesByCode = Collections.unmodifiableMap(languages);
    }

    private LanguageRegistry() {
    }
}
