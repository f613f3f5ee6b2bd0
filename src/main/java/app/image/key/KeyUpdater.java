/*
 * Contract for mixing an option's key bytes and its value into a MessageDigest.
 */
package app.image.key;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
