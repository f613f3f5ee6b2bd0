/*
 * Holds the suspended state of InvalidationTracker.refreshTables. result keeps the resume value
 * and label keeps the step, and invokeSuspend re-enters refreshTables with this object so it can
 * go on.
 */
package app.invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM extends ContinuationImpl {
    public Object savedA;
    public Object result;
    public int label;
    public final InvalidationTracker owner2;

    public ContinuationM(InvalidationTracker invalidationTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner2 = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label is the flag that suspend functions use to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return InvalidationTracker.refreshTables(this.owner2, null, this);
    }
}
