/*
 * Runs one of two fixed SELECTs on the connection object passed in, chosen by caseId, maps every
 * row to a model object and returns them in an ArrayList. Case 2 loads all rows of categories as
 * AppCategory. Case 3 loads at most eight libraryApps rows, newest time_install first, as
 * LibraryApp. Column positions come from E3.b_2.o by name, once, before the row loop. Other
 * caseIds return null, and any Throwable is rethrown as is.
 */
package app.invalidation;

import app.ads2.StringUtils;
import app.library.db.AppCategory;
import app.library.db.LibraryApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Own cases of QueryFunction whose classes are not in the build yet (Room 2.7 statements), moved out unchanged with their kind numbers.
 */
public final class QueryFunctionPending implements Function1 {
    public final int caseId;

    public QueryFunctionPending(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                case 2: {
                    X0.c categories = ((X0.a_2) obj).T("SELECT * FROM categories");
                    ArrayList list;
                    try {
                        int idIndex = E3.b_2.o(categories, "id");
                        int categoryIdIndex = E3.b_2.o(categories, "category_id");
                        int nameIndex = E3.b_2.o(categories, "category_name");
                        list = new ArrayList<>();
                        while (categories.N()) {
                            long id = categories.B(idIndex);
                            int categoryId = (int) categories.B(categoryIdIndex);
                            // K is checked before k, so a null category_name becomes a null name;
                            // id and category_id are read with no such check.
                            String name = categories.K(nameIndex) ? null : categories.k(nameIndex);
                            list.add(new AppCategory(categoryId, id, name));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a row read throws,
                        // and always before the list is returned.
                        categories.close();
                    }
                    return list;
                }
                case 3: {
                    // LIMIT 8 caps the list; with fewer rows it is shorter, and with none it is
                    // empty.
                    X0.c apps = ((X0.a_2) obj).T("SELECT * FROM libraryApps order by time_install DESC LIMIT 8");
                    ArrayList list;
                    try {
                        int appIdIndex = E3.b_2.o(apps, "app_id");
                        int categoryIdIndex = E3.b_2.o(apps, "category_id");
                        int packageNameIndex = E3.b_2.o(apps, "package_name");
                        int timeInstallIndex = E3.b_2.o(apps, "time_install");
                        list = new ArrayList<>();
                        while (apps.N()) {
                            long appId = apps.B(appIdIndex);
                            int categoryId = (int) apps.B(categoryIdIndex);
                            String packageName = apps.K(packageNameIndex) ? null : apps.k(packageNameIndex);
                            // time_install is boxed so that a null column stays null in LibraryApp
                            // instead of turning into 0.
                            Long timeInstall = apps.K(timeInstallIndex) ? null : Long.valueOf(apps.B(timeInstallIndex));
                            list.add(new LibraryApp(appId, categoryId, packageName, timeInstall));
                        }
                    } finally {
                        apps.close();
                    }
                    return list;
                }
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
