/*
 * Holds a platform LocaleList and delegates equals, hashCode and toString to it.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListPlatform {
    public final LocaleList platformList;

    public LocaleListPlatform(LocaleList localeList) {
        this.platformList = localeList;
    }

    /**
     * Casts without a type check, so the argument must be another LocaleListPlatform;
     * LocaleListCompat.equals only ever passes one.
     */
    public final boolean equals(Object obj) {
        return this.platformList.equals(((LocaleListPlatform) obj).platformList);
    }

    public final int hashCode() {
        return this.platformList.hashCode();
    }

    public final String toString() {
        return this.platformList.toString();
    }
}
