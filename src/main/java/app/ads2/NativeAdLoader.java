/*
 * yr1 subclass that adds nothing; its constructor passes all five arguments to yr1 in the same
 * order.
 */
package app.ads2;

import dramerex.ex0;
import dramerex.g83;
import dramerex.ks3;
import dramerex.o21;
import dramerex.yr1;
import r8.B_2;

public final class NativeAdLoader extends yr1 {

    public NativeAdLoader(g83 context, ks3 rules, o21 callback, B_2 scope, ex0 settings) {
        super(context, rules, callback, scope, settings);
    }
}
