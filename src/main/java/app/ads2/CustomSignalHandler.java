/*
 * Event handler whose loadAd sends ky.CUSTOM to the request's listener field p when one is set,
 * and completes with Unit.INSTANCE either way.
 */
package app.ads2;

import dramerex.ky;
import dramerex.r31;

import app.base.Unit;
import app.coroutine.Continuation;

import java.util.Map;

public final class CustomSignalHandler implements AdEventHandler {
    @Override
    public final Object loadAd(r31 adLoadRequest, 
            Map map, Continuation continuation) {
        AdEventListener listener = adLoadRequest.p;
        if (listener != null) {
            listener.onEvent(ky.CUSTOM);
        }
        return Unit.INSTANCE;
    }
    @Override
    public final int getPriority() {
        return 17;
    }
    @Override
    public final boolean isSkippable() {
        return true;
    }
}
