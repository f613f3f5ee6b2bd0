package app.ads2;

import dramerex.p34;

/**
 * Byte-level transform contract over p34 values, plus a factory for new instances.
 */
public interface ByteTransformer {
    byte transform(p34 value, int position);

    p34 transform(p34 value, int index, int length);

    ByteTransformer newTransformer();
}
