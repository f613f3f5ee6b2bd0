/*
 * Mutable data holder with public fields and no behavior.
 */
package app.model;

public final class CacheRecord {
    public String name;
    public String url;
    public String path;
    public long size;
    public long lastModified;
    public String summary;
    public int count;
}
