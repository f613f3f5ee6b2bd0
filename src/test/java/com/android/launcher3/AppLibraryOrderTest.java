/*
 * Checks the two orders one comparator class gives, picked by the int passed to its constructor:
 * the test passing 10 sorts app rows for the search list, and the test passing 11 sorts category
 * folders. Each test shuffles its input, sorts it with `Collections.sort`, flattens the result to
 * a string and compares that string.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.library.db.AppCategory;
import app.library.db.CategoryWithApps;
import pool.FileComparator;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryOrderTest {

    /**
     * Builds a bare search row. A non-null sectionName marks the row as a letter header, and a
     * null one marks an ordinary app.
     */
    private static AppInfo app(String title, String section) {
        AppInfo info = new AppInfo(0);
        info.title = title;
        info.sectionName = section;
        return info;
    }

    /** The search list sorts by title whatever the case, each letter header just before its apps. */
    @Test
    public void searchListByTitleHeadersFirst() {
        List<AppInfo> list = new ArrayList<>(Arrays.asList(app("beta", null), app("B", "B"), app("alpha", null),
                app("Apex", null), app("A", "A"), app("a", null)));
        Collections.sort(list, new FileComparator(10));
        StringBuilder order = new StringBuilder();
        for (AppInfo info : list) {
            // A star after a title shows which rows are headers, so one string checks both the
            // order and where the headers sit.
            order.append(info.title).append(info.sectionName != null ? "*" : "").append(' ');
        }
        // Case is ignored: "A", "a", "alpha" and "Apex" group together, and each header comes
        // before the apps under its letter.
        assertEquals("A* a alpha Apex B* beta ", order.toString());
    }

    /** Folders go by category id: suggestions (-3), recently added (-2), the system categories, other apps (99) last. */
    @Test
    public void foldersByCategoryId() {
        List<CategoryWithApps> list = new ArrayList<>();
        // The ids are given out of order and include negatives and zero, so a plain ascending sort
        // by id must give -3 -2 0 4 99.
        for (int id : new int[] {99, 4, -2, 0, -3}) {
            list.add(new CategoryWithApps(new AppCategory(id, "c" + id), new ArrayList<>()));
        }
        Collections.sort(list, new FileComparator(11));
        StringBuilder order = new StringBuilder();
        for (CategoryWithApps category : list) {
            order.append(category.category.categoryId).append(' ');
        }
        assertEquals("-3 -2 0 4 99 ", order.toString());
    }
}
