/*
 * Names one decode or cache option by a non-empty string key. The option carries a default value
 * and a KeyUpdater that writes it into a cache-key digest, and its identity rests on the key
 * alone.
 */
package app.image.key;

import android.text.TextUtils;

import app.ads2.CommonFactory;
import app.ads2.StringUtils;

public final class CacheOption {

    public static final CommonFactory defaultUpdater = new CommonFactory(7);

    public final String key;
    public final Object value;

    // Bytes of the key, filled in the first time a digest is updated
    public volatile byte[] cachedKeyBytes;
    public final KeyUpdater updater;

    public CacheOption(String key, Object value, KeyUpdater updater) {
        // TextUtils.isEmpty treats null and the empty string alike, so both throw here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }

    /**
     * Note the parameter order, value before key; options made this way use defaultUpdater.
     */
    public static CacheOption of(Object value, String key) {
        CacheOption option = new CacheOption(key, value, defaultUpdater);
        return option;
    }

    @Override
    public final boolean equals(Object o) {
        // Value and updater are ignored, so two options with the same key are equal and replace
        // each other as map keys.
        if (o instanceof CacheOption) {
            return key.equals(((CacheOption)o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concatenate(new StringBuilder("Option{key='"), key, "'}");
    }
}
