/*
 * vz0.a subclass whose only member forwards the host to vz0.a.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class VersionAdapterTwo extends vz0.a {

    public VersionAdapterTwo(vz0 host) {
        super(host);
    }
}
