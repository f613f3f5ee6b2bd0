package app.io;

import app.text.ByteStringEncoder;

/**
 * Holds the encode map for the standard 64-character alphabet, which ends in '+' and '/'.
 */
public abstract class Base642 {
    public static final byte[] STANDARD_ENCODE_MAP;

    static {
        Encodings encodings = Encodings.INSTANCE;
        STANDARD_ENCODE_MAP = ByteStringEncoder.createMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").map;
        // the URL-safe alphabet is built as well, but its result is not kept
        ByteStringEncoder.createMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
