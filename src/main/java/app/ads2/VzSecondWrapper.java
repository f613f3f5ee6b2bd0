/*
 * Final vz0.a subclass with no members beyond the constructor, which forwards its parent.
 */
package app.ads2;

import dramerex.vz0;

public final class VzSecondWrapper extends vz0.a {
        public VzSecondWrapper(vz0 parent) {
                super(parent);
        }
}
