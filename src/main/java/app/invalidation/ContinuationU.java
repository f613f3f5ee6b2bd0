/*
 * Keeps the suspended state of InvalidationTracker.refreshLock. lock holds a local, and result
 * takes the resume value. invokeSuspend flags label with its sign bit and calls refreshLock on
 * owner again so the method resumes.
 */
package app.invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Z4.ContextHttpStack;

public final class ContinuationU extends ContinuationImpl {
    public ContextHttpStack lock;
    public Object result;
    public int label;
    public final InvalidationTracker owner;

    public ContinuationU(InvalidationTracker invalidationTracker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = invalidationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshLock(this);
    }
}
