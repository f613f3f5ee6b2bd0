/*
 * AdLoader that also exposes its r31 request, with a helper that runs a callback on that request.
 */
package app.ads2;

import dramerex.r31;

import app.functions.ActionCallback;

import app.base.Unit;

import app.suspension.CoroutineSingletons;

import app.continuation.ContinuationImpl;

public interface RequestRunner extends AdLoader {
    r31 getRequest();

    default Object runWithRequest(ActionCallback action, 
            ContinuationImpl continuationImpl) {
        Object invoke = action.invoke(getRequest(), continuationImpl);
        // A suspended marker is passed back unchanged so the caller suspends too; any other result
        // is dropped in favour of Unit.INSTANCE.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
