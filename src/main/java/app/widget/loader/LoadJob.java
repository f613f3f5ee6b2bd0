/*
 * Runs LoadFavoriteContactsTask on the IO dispatcher and passes its result to the holder's
 * callback as a suspendable step machine. Label 0 means the load has not started yet; label 1
 * means it has, and obj is its result.
 */
package app.widget.loader;

import app.data.loaders.LoadFavoriteContactsTask;
import app.library.db.ContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that loads the favourite contacts off the main thread (LoadFavoriteContactsTask on
 * the IO dispatcher) and hands the list to the holder's callback on the dispatcher that started it.
 */
public final class LoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder holder;
    public int label;

    public LoadJob(ContextHolder contextHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = contextHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadJob(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh copy bound to the new continuation, so each invoke starts at label
        // 0.
        return ((LoadJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume after the load, obj carries the load's outcome, and a failure is rethrown here
        // instead of reaching the callback.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), new LoadFavoriteContactsTask(this.holder, null), this);
            // The load suspended, so the marker is returned. The continuation later calls
            // invokeSuspend again with label 1 and the result, which goes straight to the
            // callback.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        this.holder.callback.invoke(obj);
        return Unit.INSTANCE;
    }
}
