/*
 * Holds option values keyed by CacheOption and serves as a cache key. updateDigest walks the map
 * and lets each option's updater mix its key bytes and stored value into the digest. getValue
 * falls back to the option's default when no value has been set.
 */
package app.image.key;

import java.security.MessageDigest;

public final class CacheOptions implements CacheKey {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Entries are fed in the map's index order, so the digest depends on that order as well as
        // on the contents.
        for (int i = 0; i < values.size(); ++i) {
            CacheOption option = (CacheOption) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater updater = option.updater;
            // Key bytes are encoded in UTF-8 once per option and reused on later digests.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CacheKey.charset);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    /**
     * A key stored with a null value returns null rather than the default, because presence is
     * tested with containsKey rather than by checking the value.
     */
    public final Object getValue(CacheOption cacheOption) {
        if (values.containsKey(cacheOption)) {
            return values.get(cacheOption);
        }
        return cacheOption.value;
    }

    @Override
    public final boolean equals(Object object) {
        // Two option sets are equal when their maps hold equal entries, which matches hashCode
        // below.
        if (object instanceof CacheOptions) {
            return values.equals(((CacheOptions)object).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + "}";
    }
}
