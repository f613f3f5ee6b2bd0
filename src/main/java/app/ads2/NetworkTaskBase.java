/*
 * Abstract nc1 subclass whose no-argument constructor passes null and false up to nc1.
 */
package app.ads2;

import dramerex.nc1;

public abstract class NetworkTaskBase extends nc1 {
    public NetworkTaskBase() {
        super(null, false);
    }
}
