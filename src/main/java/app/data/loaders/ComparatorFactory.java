package app.data.loaders;

import app.model.CacheRecord;

import kotlin.jvm.functions.Function2;

/**
 * Orders calendar events (CacheRecord, whose lastModified holds the start time) earliest first, as
 * a Function2 that FunctionComparator adapts. The kind is the caller's (5) and picks nothing else.
 */
public final class ComparatorFactory implements Function2 {
    public ComparatorFactory(int kind) {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Long.compare(((CacheRecord) obj).lastModified, ((CacheRecord) obj2).lastModified);
    }
}
