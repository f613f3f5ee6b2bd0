/*
 * Extends vz0.a without new behaviour and only forwards the default vz0 instance to the parent
 * constructor.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class MutableStateViewB extends vz0.a {
    public MutableStateViewB(vz0 defaultInstance) {
        super(defaultInstance);
    }
}
