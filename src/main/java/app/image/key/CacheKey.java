/*
 * Contract for cache keys: each writes its identity into a MessageDigest and overrides equals and
 * hashCode, with charset fixing UTF-8 for string bytes.
 */
package app.image.key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset charset = Charset.forName("UTF-8");
    
    void updateDigest(MessageDigest p0);

    @Override
    boolean equals(Object p0);

    @Override
    int hashCode();
}
