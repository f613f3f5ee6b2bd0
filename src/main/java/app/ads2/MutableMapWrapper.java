/*
 * Builder over a qb0 holder whose putAll2 copies every entry of the given map into the holder's
 * map.
 */
package app.ads2;

import dramerex.qb0;
import dramerex.vz0;
import dramerex.vz0.a;

import java.util.Map;

public final class MutableMapWrapper extends vz0.a {
    public MutableMapWrapper(vz0 mapBuilder) {
        super(mapBuilder);
    }

    public final void putAll2(Map map) {
        d$3();
        qb0 mutableMapHolder = (qb0) this.b_3;
        // A map that answers false to d() is first swapped for its f() result.
        if (!qb0.d(mutableMapHolder).d()) {
            qb0.e(mutableMapHolder, qb0.d(mutableMapHolder).f());
        }
        qb0.d(mutableMapHolder).putAll(map);
    }
}
