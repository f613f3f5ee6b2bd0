package app.layout;

import java.util.HashMap;

/**
 * Where the apps of a package stood on the home screen when the package left it, as
 * [screenId, cellX, cellY], so that an app coming back takes its old cell again (DispatchTask kind 3).
 * Kept while the process runs.
 */
public final class PackageIndex {
    public static final PackageIndex INSTANCE = new PackageIndex();

    private final HashMap<String, long[]> positions = new HashMap<>();

    public synchronized void savePosition(String packageName, long screenId, int cellX, int cellY) {
        positions.put(packageName, new long[]{screenId, cellX, cellY});
    }

    /** The package's saved position, or null. */
    public synchronized long[] getSavedPosition(String packageName) {
        return positions.get(packageName);
    }
}
