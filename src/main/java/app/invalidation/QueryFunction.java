/*
 * Maps one argument to a derived value chosen by caseId: a time-zone pair, a first letter, a
 * random int, a null test, a coroutine dispatcher, a component name, or an underscore-joined key
 * for a cache record or a contact item. Any id not listed, including 0 to 3, falls through to the
 * contact-item key. Every Throwable is rethrown unchanged through sneakyThrow.
 */
package app.invalidation;

import com.android.launcher3.AppInfo;

import app.ads2.StringUtils;
import app.contacts.AppItem;
import app.talterel.TimeZoneFormatter;
import app.model.CacheRecord;
import app.ui.CallbackHost;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Each caseId expects its own argument type; a wrong type throws ClassCastException. Cases whose
 * classes are missing are in QueryFunctionPending.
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
                case 4:
                    String zoneId = (String) obj;
                    Intrinsics.checkNotNullParameter(zoneId, "it");
                    // Pairs the zone id with the offset label that TimeZoneFormatter gives for it.
                    return StringUtils.toPair(zoneId, TimeZoneFormatter.getOffsetLabel(zoneId, null, 6));
                case 5:
                    String word = (String) obj;
                    Intrinsics.checkNotNullParameter(word, "it");
                    // take(1) gives the first character, or an empty string for empty input.
                    return kotlin.text.StringsKt.take(word, 1);
                case 6:
                    Intrinsics.checkNotNullParameter(obj, "it");
                    // nextInt gives 0 to 2147418111, so adding 65536 gives 65536 to 2147483647 and
                    // never overflows int.
                    return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
                case 7:
                    return Boolean.valueOf(obj == null);
                case 8:
                    kotlin.coroutines.CoroutineContext.Element coroutineElement = (kotlin.coroutines.CoroutineContext.Element) obj;
                    // Any context element that is not a CoroutineDispatcher maps to null.
                    return coroutineElement instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) coroutineElement : null;
                // Unboxing a null argument throws NullPointerException; the value itself is
                // discarded.
                case 9:
                    ((Boolean) obj).booleanValue();
                    // static read keeps the owning class initialized
                    int flags = CallbackHost.FLAGS;
                    return Unit.INSTANCE;
                case 10:
                    AppInfo appInfo = (AppInfo) obj;
                    Intrinsics.checkNotNullParameter(appInfo, "it");
                    // Identifies the app by the short flattened form of its component name.
                    String flattenToShortString = appInfo.componentName.flattenToShortString();
                    Intrinsics.checkNotNullExpressionValue(flattenToShortString, "flattenToShortString(...)");
                    return flattenToShortString;
                case 11:
                    CacheRecord cacheRecord = (CacheRecord) obj;
                    Intrinsics.checkNotNullParameter(cacheRecord, "it");
                    // Joins seven fields with underscores. For example, name a, summary b, url u,
                    // path p, lastModified 5, size 10 and count 2 give a_b_u_p_5_10_2, and a null
                    // field appears as the text null.
                    return cacheRecord.name + "_" + cacheRecord.summary + "_" + cacheRecord.url + "_" + cacheRecord.path + "_" + cacheRecord.lastModified + "_" + cacheRecord.size + "_" + cacheRecord.count;
                case 12:
                    CacheRecord cacheRecord2 = (CacheRecord) obj;
                    Intrinsics.checkNotNullParameter(cacheRecord2, "it");
                    // Builds the same key as case 11.
                    return cacheRecord2.name + "_" + cacheRecord2.summary + "_" + cacheRecord2.url + "_" + cacheRecord2.path + "_" + cacheRecord2.lastModified + "_" + cacheRecord2.size + "_" + cacheRecord2.count;
                default:
                    AppItem appItem = (AppItem) obj;
                    Intrinsics.checkNotNullParameter(appItem, "it");
                    // Builds id_displayName_number, then passes it to appendAndBuild with an
                    // underscore separator and photoUri.
                    return StringUtils.appendAndBuild(new StringBuilder().append(appItem.id).append("_").append(appItem.displayName).append("_").append(appItem.number), "_", appItem.photoUri);
            }
        } catch (Throwable th) {
            // The leading throw only satisfies Java's return rule, since sneakyThrow never
            // returns.
            throw sneakyThrow(th);
        }
    }

    // Passes checked exceptions through unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
