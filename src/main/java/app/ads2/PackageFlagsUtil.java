/*
 * Wraps raw flag values in typed objects: 128 for package info queries and 0, no flags, for
 * resolve queries.
 */
package app.ads2;

import android.content.pm.PackageManager;

public abstract class PackageFlagsUtil {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(128L);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
