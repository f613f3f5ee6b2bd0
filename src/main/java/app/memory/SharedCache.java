/*
 * One process-wide raw ConcurrentHashMap in a static field, shared by all code that reads it.
 */
package app.memory;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
