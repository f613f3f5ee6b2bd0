/*
 * Final subclass of vz0.a that only forwards its vz0 parent to the superclass constructor.
 */
package app.ads2;

import dramerex.vz0;

public final class VzFirstWrapper extends vz0.a {
        public VzFirstWrapper(vz0 parent) {
                super(parent);
        }
}
