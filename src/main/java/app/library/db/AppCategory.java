/*
 * One category row: an auto-assigned row id, the category id that identifies it, and its name.
 * Equality and hashing use only the category id, so rows that differ in row id or name compare
 * equal.
 */
package app.library.db;

import kotlin.jvm.internal.Intrinsics;

public final class AppCategory {
    public final long rowId;

    public final int categoryId;

    public final String categoryName;

    /**
     * Uses row id 0, which the insert query turns into NULL so that the database assigns the next
     * id.
     */
    public AppCategory(int categoryId, String categoryName) {
        this(categoryId, 0L, categoryName);
    }

    public AppCategory(int categoryId, long rowId, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.rowId = rowId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AppCategory && categoryId == ((AppCategory)other).categoryId;
    }

    @Override
    public final int hashCode() {
        return categoryId;
    }

    @Override
    public final String toString() {
        return "AppCategory: categoryId = " + categoryId + " - categoryName = " + categoryName;
    }
}
