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
 * Each caseId expects its own argument type; a wrong type throws ClassCastException.
 */
public final class QueryFunction implements Function1 {
    public final int caseId;

    public QueryFunction(int i) {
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
                case 4:
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    return StringUtils.toPair(str, TimeZoneFormatter.getOffsetLabel(str, null, 6));
                case 5:
                    String str2 = (String) obj;
                    Intrinsics.checkNotNullParameter(str2, "it");
                    return kotlin.text.StringsKt.take(str2, 1);
                case 6:
                    Intrinsics.checkNotNullParameter(obj, "it");
                    // The bound plus offset is 2147418112 + 65536 = 2147483648, one past
                    // Integer.MAX_VALUE, so the bound must stay exclusive.
                    return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
                case 7:
                    return Boolean.valueOf(obj == null);
                case 8:
                    kotlin.coroutines.CoroutineContext.Element coroutineElement = (kotlin.coroutines.CoroutineContext.Element) obj;
                    return coroutineElement instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) coroutineElement : null;
                // The argument must be a non-null Boolean, because unboxing a null throws; the
                // value itself is ignored.
                case 9:
                    ((Boolean) obj).booleanValue();
                    // static read keeps the owning class initialized
                    int flags = CallbackHost.FLAGS;
                    return Unit.INSTANCE;
                case 10:
                    AppInfo appInfo = (AppInfo) obj;
                    Intrinsics.checkNotNullParameter(appInfo, "it");
                    String flattenToShortString = appInfo.componentName.flattenToShortString();
                    Intrinsics.checkNotNullExpressionValue(flattenToShortString, "flattenToShortString(...)");
                    return flattenToShortString;
                case 11:
                    CacheRecord cacheRecord = (CacheRecord) obj;
                    Intrinsics.checkNotNullParameter(cacheRecord, "it");
                    // Null fields show up in the key as the text "null".
                    return cacheRecord.name + "_" + cacheRecord.summary + "_" + cacheRecord.url + "_" + cacheRecord.path + "_" + cacheRecord.lastModified + "_" + cacheRecord.size + "_" + cacheRecord.count;
                case 12:
                    CacheRecord cacheRecord2 = (CacheRecord) obj;
                    Intrinsics.checkNotNullParameter(cacheRecord2, "it");
                    // This builds the same key as case 11.
                    return cacheRecord2.name + "_" + cacheRecord2.summary + "_" + cacheRecord2.url + "_" + cacheRecord2.path + "_" + cacheRecord2.lastModified + "_" + cacheRecord2.size + "_" + cacheRecord2.count;
                default:
                    AppItem appItem = (AppItem) obj;
                    Intrinsics.checkNotNullParameter(appItem, "it");
                    String str3 = appItem.id;
                    String str4 = appItem.title;
                    // The key is id, title and type joined by "_", then "_" and extra are
                    // appended.
                    return StringUtils.appendAndBuild(new StringBuilder().append(str3).append("_").append(str4).append("_").append(appItem.type), "_", appItem.extra);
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
