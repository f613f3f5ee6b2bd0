/*
 * Supplies do-nothing defaults for lifecycle, load, navigation, message and event callbacks, so an
 * implementing listener overrides only the hooks it needs. The Object-returning hooks finish at
 * once by returning Unit.INSTANCE rather than suspending, and the void ones simply return.
 */
package app.ads2;

import app.coroutine.Continuation;
import app.events.EventPayload;
import app.events.LoadInfo;
import app.runtime.Unit;

public interface AdListenerDefaults extends BaseAdListener {

    default Unit getDefaultState() {
        return Unit.INSTANCE;
    }

    /**
     * Declared void, so unlike its siblings it has no return value to hand back to the caller.
     */
    default void onStart(Continuation<? super Unit> continuation) {
    }

    default Object onStop(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onPause(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onResume(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onClose(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onError(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onRefresh(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Receives the load info but ignores it; override to act on a load.
     */
    default void onLoad(LoadInfo loadInfo, Continuation<? super Unit> continuation) {
    }

    default Object onInit(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit directly, ignoring both strings and the continuation.
     */
    default Unit onNavigate(String str, String str2, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default void onMessage(String str, Continuation<? super Unit> continuation) {
    }

    default Object onEvent(EventPayload eventPayload, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
