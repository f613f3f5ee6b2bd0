/*
 * Continuation used while EventSource.loadEvents is suspended: on resumption it stores the result,
 * sets the high bit of label and calls loadEvents again with itself so execution continues.
 */
package app.data.loaders;

import app.events.EventSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCalendarContinuation extends ContinuationImpl {
    public Object wrapper;
    public Object result;
    public int label;
    public final EventSource source;

    public LoadCalendarContinuation(EventSource source, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadEvents(null, this);
    }
}
