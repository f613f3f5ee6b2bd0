/*
 * Immutable record of a version number, a data array and whether that data is compressed; the
 * array reference is stored as given.
 */
package app.asset;

public final class CacheEntry {
    public final int version;
    public final byte[] data;
    public final boolean compressed;

    public CacheEntry(int version, byte[] data, boolean compressed) {
        this.version = version;
        this.data = data;
        this.compressed = compressed;
    }
}
