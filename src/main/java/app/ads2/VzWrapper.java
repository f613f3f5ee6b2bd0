/*
 * Final vz0.a subclass that only passes its vz0 parent up to the superclass.
 */
package app.ads2;

import dramerex.vz0;

public final class VzWrapper extends vz0.a {
        public VzWrapper(vz0 parent) {
                super(parent);
        }
}
