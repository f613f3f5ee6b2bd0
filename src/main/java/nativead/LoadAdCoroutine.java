/*
 * Suspend lambda that starts an ad load. invoke builds a fresh instance bound to the given
 * continuation and runs its body at once. The body hands the loader an action built from the
 * callback and returns Unit without suspending.
 */
package nativead;

import base.Unit;

import dramerex.pm1;
import dramerex.px2;

import app.math.ContextUtils;

import functions.EditModeCallback;

import callbacks.LoadCallback;

import app.coroutine.Continuation;

import suspension.CoroutineSingletons;

import coroutines.SuspendLambda;

public final class LoadAdCoroutine extends SuspendLambda implements EditModeCallback {
    public final px2 adLoader;
    public final LoadCallback callback;

    public LoadAdCoroutine(px2 adLoader, LoadCallback callback, Continuation continuation) {
        super(1, continuation);
        this.adLoader = adLoader;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is made for each call, so each run is bound to its own continuation; the
        // result of invokeSuspend is ignored, and Unit is returned.
        LoadAdCoroutine adCoroutine = new LoadAdCoroutine(adLoader, callback, (Continuation) obj);
        Unit task = Unit.INSTANCE;
        adCoroutine.invokeSuspend(task);
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextUtils.checkResult(obj);
        pm1 action = new pm1(0, callback);
        adLoader.a(action);
        return Unit.INSTANCE;
    }
}
