package app.events;

import android.content.Context;

import app.data.loaders.LoadCalendarContinuation;
import app.data.loaders.LoadCalendarEventsTask;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Today's calendar events: loadEvents, a suspending call, queries them off the main thread
 * (LoadCalendarEventsTask on the IO dispatcher) and hands the list to the callback when it resumes
 * (its frame is LoadCalendarContinuation, which keeps the callback in wrapper).
 */
public final class EventSource {
    public final Context context;

    public EventSource(Context context) {
        this.context = context;
    }

    public final Object loadEvents(Function1 callback, Continuation continuation) {
        LoadCalendarContinuation frame;
        if (continuation instanceof LoadCalendarContinuation && (((LoadCalendarContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadCalendarContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadCalendarContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            frame.wrapper = callback;
            frame.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadCalendarEventsTask(this, null), frame);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            callback = (Function1) frame.wrapper;
        }
        return callback.invoke(result);
    }
}
