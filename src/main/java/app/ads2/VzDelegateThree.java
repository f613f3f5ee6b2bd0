/*
 * A vz0.a subclass that only passes its vz0 to the superclass.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class VzDelegateThree extends vz0.a {

    public VzDelegateThree(vz0 delegate) {
        super(delegate);
    }
}
