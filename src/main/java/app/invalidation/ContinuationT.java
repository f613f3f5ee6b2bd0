/*
 * Keeps the locals of InvalidationTracker.refreshCount while it is suspended: the counters, the
 * name, the TableInfo and the table array. invokeSuspend stores the resume value, flags label with
 * its sign bit and re-enters refreshCount with null, 0 and this continuation.
 */
package app.invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationT extends ContinuationImpl {
    public int label;
    public int count;
    public int index;
    public String name;
    public TableInfo tableInfo;
    public String[] tables;
    public Object result;
    public final InvalidationTracker owner;

    public ContinuationT(InvalidationTracker invalidationTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return InvalidationTracker.refreshCount(this.owner, null, 0, this);
    }
}
