/*
 * For each string key and SignalComponent in the map field b_3, builds an n4_2 from the key, the
 * component and the incoming bundle, wraps it in ws3 and passes it to r8.D_2.v together with the
 * scope held in field a. Returns R7.m_2.a once every entry has been handed off; an empty map hands
 * off nothing.
 */
package app.ads2;

import dramerex.ub3;
import dramerex.ws3;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class BundleEventDispatcher extends P0.F_2 implements BundleDispatcher {
    @Override
    public final Object dispatch(Bundle bundle, V7.d_2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) b_3).entrySet()) {
            String str = (String) entry.getKey();
            SignalComponent component = (SignalComponent) entry.getValue();
            dramerex.n4_2 collector = new dramerex.n4_2(str, component, null, bundle);
            V7.j_2 context = V7.j_2.a;
            r8.B_2 coroutineScope = (r8.B_2) a;
            g8.h_2.e(coroutineScope, "<this>");
            r8.D_2.v(coroutineScope, context, null, new ws3(collector, null), 2);
        }
        return R7.m_2.a;
    }

    public BundleEventDispatcher(r8.B_2 coroutineScope, Map map, ub3 config) {
        super(coroutineScope, map, config);
    }
}
