/*
 * One row of libraryApps: row id, category id, package name and optional install time. Identity is
 * the package name, matching the table's unique index on package_name.
 */
package app.library.db;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryApp {
    public final long rowId;

    /**
     * The only mutable field. Because equals and hashCode ignore it, changing it leaves the
     * object's place in hash-based collections unchanged.
     */
    public int categoryId;

    public final String packageName;

    public final Long timeInstall;

    public LibraryApp(long rowId, int categoryId, String packageName, Long timeInstall) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.rowId = rowId;
        this.categoryId = categoryId;
        this.packageName = packageName;
        this.timeInstall = timeInstall;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LibraryApp && Intrinsics.areEqual(packageName, ((LibraryApp)other).packageName);
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryApp: categoryId = " + categoryId + " - packageName = " + packageName + " - timeInstall = " + timeInstall;
    }
}
