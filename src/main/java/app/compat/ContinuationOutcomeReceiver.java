/*
 * Adapts an OutcomeReceiver to a Kotlin Continuation, using its own AtomicBoolean value to resume
 * at most once. The first of onResult or onError wins and later calls are dropped, since a
 * continuation may not be resumed twice. Errors are resumed as failure results.
 */
package app.compat;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
