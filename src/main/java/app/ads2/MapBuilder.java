/*
 * Builder over a ts message whose single mutator merges every entry of a Map into the map returned
 * by ts.e.
 */
package app.ads2;

import dramerex.ts;
import dramerex.vz0;
import dramerex.vz0.a;

import java.util.Map;

/**
 * Builder class for {@link ts}.
 */
public final class MapBuilder extends vz0.a {
    public final void addAll(Map map) {
        d$3();
        ts message = (ts) this.b_3;
        // When d() is false, ts.g first stores the f() result, so putAll writes into that
        // replacement.
        if (!ts.e(message).d()) {
            ts.g(message, ts.e(message).f());
        }
        ts.e(message).putAll(map);
    }

    public MapBuilder(vz0 message) {
        super(message);
    }

}
