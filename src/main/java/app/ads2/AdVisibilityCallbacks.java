/*
 * Optional hooks for destroy, visibility, impression and focus changes; each default does nothing,
 * and the suspend-style ones return Unit.INSTANCE immediately so callers continue without
 * suspending.
 */
package app.ads2;

import app.coroutine.Continuation;
import app.runtime.Unit;

public interface AdVisibilityCallbacks {

    default void onDestroy() {
    }

    default Object onVisibilityChanged(boolean z, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onImpression(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onFocusChanged(boolean z, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
