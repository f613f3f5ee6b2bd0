/*
 * Builder subclass that only wraps the given ProtoMessage.
 */
package app.ads2;

import dramerex.ProtoMessage;

public final class ServiceStubRelay extends ProtoMessage.Builder {
    public ServiceStubRelay(ProtoMessage message) {
        super(message);
    }
}
