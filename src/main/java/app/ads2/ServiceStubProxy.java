/*
 * Builder subclass that only wraps the given ProtoMessage.
 */
package app.ads2;

import dramerex.ProtoMessage;

public final class ServiceStubProxy extends ProtoMessage.Builder {
    public ServiceStubProxy(ProtoMessage message) {
        super(message);
    }
}
