/*
 * Value wrapper around a LocaleListPlatform whose equality, hash and text all come from the
 * underlying platform LocaleList; EMPTY is built from LocaleListHelper.getEmpty() when the class
 * loads.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListPlatform wrapped;

    public LocaleListCompat(LocaleListPlatform localeListPlatform) {
        this.wrapped = localeListPlatform;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.wrapped.equals(((LocaleListCompat) obj).wrapped);
    }

    public final int hashCode() {
        return this.wrapped.platformList.hashCode();
    }

    public final String toString() {
        return this.wrapped.platformList.toString();
    }

    /**
     * Null or empty input returns the shared EMPTY instance. Splitting with limit -1 keeps
     * trailing empty entries, so "en-US,fr," yields three tags, each parsed by
     * LocaleUtils.parseLocaleTag.
     */
    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        String[] tags = str.split(",", -1);
        int length = tags.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++) {
            locales[i] = LocaleUtils.parseLocaleTag(tags[i]);
        }
        return new LocaleListCompat(new LocaleListPlatform(LocaleListHelper.create(locales)));
    }

    static {
        LocaleList empty = LocaleListHelper.getEmpty();
        EMPTY = new LocaleListCompat(new LocaleListPlatform(empty));
    }
}
