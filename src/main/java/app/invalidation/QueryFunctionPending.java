package app.invalidation;

import com.android.launcher3.AppInfo;

import app.ads2.StringUtils;
import app.catalog.AppItem;
import app.talterel.TimeZoneFormatter;
import app.library.db.AppCategory;
import app.library.db.LibraryApp;
import app.model.CacheRecord;
import app.ui.CallbackHost;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Own cases of QueryFunction, moved out unchanged with the same case numbers, whose classes are not
 * written or not in the build yet: 0 to 3 read the App Library tables through the SQLite driver
 * (still under invented names X0 and E3), 9 needs app.ui.CallbackHost.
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
                case 0:
                    X0.c statement = (X0.c) obj;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return Boolean.valueOf(statement.N());
                case 1:
                    X0.c statement2 = (X0.c) obj;
                    Intrinsics.checkNotNullParameter(statement2, "statement");
                    kotlin.collections.builders.SetBuilder objectList = new kotlin.collections.builders.SetBuilder();
                    // Reads column 0 of every row and narrows it from long to int, so any high
                    // bits are dropped.
                    while (statement2.N()) {
                        objectList.add((int) statement2.B(0));
                    }
                    return kotlin.collections.SetsKt.build(objectList);
                case 2: {
                    // The statement is closed in finally, even when a column lookup or a row read
                    // throws.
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
                            // A null category name stays null rather than becoming an empty
                            // string.
                            String name = categories.K(nameIndex) ? null : categories.k(nameIndex);
                            list.add(new AppCategory(categoryId, id, name));
                        }
                    } finally {
                        categories.close();
                    }
                    return list;
                }
                case 3: {
                    // Returns at most 8 rows, newest install time first.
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
                            // A missing install time is kept as a null Long rather than 0.
                            Long timeInstall = apps.K(timeInstallIndex) ? null : Long.valueOf(apps.B(timeInstallIndex));
                            list.add(new LibraryApp(appId, categoryId, packageName, timeInstall));
                        }
                    } finally {
                        apps.close();
                    }
                    return list;
                }
                // The argument must be a non-null Boolean, because unboxing a null throws; the
                // value itself is ignored.
                case 9:
                    ((Boolean) obj).booleanValue();
                    // static read keeps the owning class initialized
                    int flags = CallbackHost.FLAGS;
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Every Throwable, checked ones included, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    // Passes checked exceptions through unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
