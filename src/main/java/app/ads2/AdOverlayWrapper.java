/*
 * Subclass of vz0.a whose constructor only passes the vz0 parent up to its superclass.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class AdOverlayWrapper extends vz0.a {
    public AdOverlayWrapper(vz0 parent) {
        super(parent);
    }
}
