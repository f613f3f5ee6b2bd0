package app.ads2;

import app.base.Unit;
import app.coroutine.Continuation;
import app.suspend.SuspendLambda;

/**
 * All three defaults are no-ops; handleResult returns Unit.INSTANCE at once.
 */
public interface ResultCallbacks extends LifecycleObserver {

    default Object handleResult(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void onEvent(SuspendLambda suspendLambda) {
    }

    default void onFinished(SuspendLambda suspendLambda) {
    }
}
