/*
 * F_2 subclass that walks the map held in b_3 and hands each entry, as an mq3 task wrapped in ws3,
 * to D_2.v together with scope a and context j_2.a.
 */
package app.ads2;

import dramerex.mq3;
import dramerex.ub3;
import dramerex.ws3;
import g8.h_2;
import P0.F_2;
import r8.B_2;
import r8.D_2;
import V7.j_2;

import java.util.Map;
import java.util.Set;

/**
 * Launches a coroutine for every stored entry.
 */
public final class EntryDispatcher2 extends F_2 {

    public EntryDispatcher2(B_2 scope, Map map, ub3 config) {
        super(scope, map, config);
    }

    public final void dispatchEntries(boolean z) {
        // Keys must be Strings and values EntryValue instances, or the casts throw
        // ClassCastException; an empty map starts nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b_3).entrySet()) {
            // The flag z goes unchanged to every task, and the null argument fills mq3's third
            // slot.
            mq3 task = new mq3((String) entry.getKey(), (EntryValue) entry.getValue(), null, z);
            j_2 context = j_2.a;
            B_2 scope = (B_2) this.a;
            h_2.e(scope, "<this>");
            D_2.v(scope, context, null, new ws3(task, null), 2);
        }
    }
}
