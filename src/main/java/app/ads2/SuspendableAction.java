/*
 * Single-method contract for work that takes a Continuation and returns Object.
 */
package app.ads2;

import app.coroutine.Continuation;

public interface SuspendableAction {
    Object run(Continuation continuation);
}
