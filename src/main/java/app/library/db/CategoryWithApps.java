/*
 * Pairs a category with a list of apps. Equality and hashing go only through the category, so two
 * instances with the same category id but different app lists compare equal.
 */
package app.library.db;

import kotlin.jvm.internal.Intrinsics;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;

public final class CategoryWithApps {
    public final AppCategory category;

    public final ArrayList<AppInfo> apps;

    public CategoryWithApps(AppCategory appCategory, ArrayList<AppInfo> apps) {
        Intrinsics.checkNotNullParameter(appCategory, "appCategory");
        category = appCategory;
        // The apps list is stored as given, with no null check and no copy.
        this.apps = apps;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CategoryWithApps && Intrinsics.areEqual(category, ((CategoryWithApps)other).category);
    }

    @Override
    public final int hashCode() {
        return category.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryAppDto(appCategory=" + category + ", apps=" + apps + ")";
    }
}
