/*
 * Declares one suspend-style call that takes a Continuation and returns an Object.
 */
package app.ads2;

import app.coroutine.Continuation;

public interface SuspendExecutor {
    Object executeSuspend(Continuation continuation);
}
