/*
 * Concrete yr1 subclass that passes its five constructor arguments unchanged to the superclass.
 */
package app.ads2;

import dramerex.ex0;
import dramerex.g83;
import dramerex.ks3;
import dramerex.o21;
import dramerex.yr1;

public final class PrefetchTask extends yr1 {
    public PrefetchTask(g83 fetchRequest, ks3 store, o21 listener, r8.B_2 scope, ex0 executor) {
        super(fetchRequest, store, listener, scope, executor);
    }
}
