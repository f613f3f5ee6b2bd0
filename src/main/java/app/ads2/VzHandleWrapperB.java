/*
 * vz0.a subclass with no members of its own; it only forwards the message to the parent.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class VzHandleWrapperB extends vz0.a {
    public VzHandleWrapperB(vz0 message) {
        super(message);
    }

}
