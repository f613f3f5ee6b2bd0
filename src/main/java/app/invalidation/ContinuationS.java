/*
 * Keeps the locals of InvalidationTracker.refreshIndex while it is suspended: the counters, the
 * name, the TableInfo, the table array and the version. invokeSuspend stores the resume value,
 * sets the resume flag on label and re-enters refreshIndex with null, 0 and this continuation.
 */
package app.invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationS extends ContinuationImpl {
    public Object result;
    public int label;
    public int count;
    public int index;
    public String name;
    public InvalidationTracker owner;
    public final InvalidationTracker owner2;
    public TableInfo tableInfo;
    public String[] tables;
    public int version;

    public ContinuationS(InvalidationTracker invalidationTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner2 = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return InvalidationTracker.refreshIndex(this.owner2, null, 0, this);
    }
}
