/*
 * u_2 callback that wraps a non-null f_2 result, together with the owner, in a js handler and
 * passes it, wrapped in ws3, to D_2.v with the owner's scope b_3.
 */
package app.ads2;

import dramerex.js;
import dramerex.ok0;
import dramerex.ws3;
import g8.h_2;
import n5.f_2;
import n5.u_2;
import r8.B_2;
import r8.D_2;
import V7.j_2;

public final class InterstitialListener implements u_2 {
    public final ok0 owner;

    public InterstitialListener(ok0 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 loadResult) {
        ok0 owner = this.owner;
        h_2.e(owner, "this$0");
        // A null result is dropped silently and nothing is scheduled.
        if (loadResult != null) {
            js handler = new js(owner, loadResult, null, 28);
            j_2 context = j_2.a;
            // The owner's scope is used, not a scope of the listener's own.
            B_2 coroutineScope = owner.b_3;
            h_2.e(coroutineScope, "<this>");
            D_2.v(coroutineScope, context, null, new ws3(handler, null), 2);
        }
    }
}
