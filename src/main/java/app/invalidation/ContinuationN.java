/*
 * Keeps the state of InvalidationTracker.refreshVersions across a suspension. owner and lock carry
 * its locals, result takes the resume value, and invokeSuspend calls refreshVersions again with
 * this continuation.
 */
package app.invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Z4.ContextHttpStack;

public final class ContinuationN extends ContinuationImpl {
    public InvalidationTracker owner;
    public ContextHttpStack lock;
    public Object result;
    public int label;
    public final InvalidationTracker owner2;

    public ContinuationN(InvalidationTracker invalidationTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner2 = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label as a resume before re-entry.
        this.label |= Integer.MIN_VALUE;
        return InvalidationTracker.refreshVersions(this.owner2, this);
    }
}
