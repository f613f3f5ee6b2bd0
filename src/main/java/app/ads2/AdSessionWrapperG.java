/*
 * Builder subclass of vz0.a that only passes its vz0 upward.
 */
package app.ads2;

import dramerex.vz0;

public final class AdSessionWrapperG extends vz0.a {
    public AdSessionWrapperG(vz0 vz0Var) {
        super(vz0Var);
    }
}
