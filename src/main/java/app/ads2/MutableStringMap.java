/*
 * String-keyed builder over an o1_2 holder: put2 and remove2 edit the holder's map, and asMap
 * returns a read-only view of it.
 */
package app.ads2;

import dramerex.o1_2;
import dramerex.rx0;
import dramerex.vz0;
import dramerex.vz0.a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class MutableStringMap extends vz0.a {
    public MutableStringMap(vz0 mapBuilder) {
        super(mapBuilder);
    }

    public final void remove2(String str) {
        // Only the key is null-checked, in both put2 and remove2.
        Objects.requireNonNull(str);
        d$3();
        o1_2 mapHolder = (o1_2) this.b_3;
        if (!o1_2.e(mapHolder).d()) {
            o1_2.i(mapHolder, o1_2.e(mapHolder).f());
        }
        o1_2.e(mapHolder).remove(str);
    }

    public final void put2(String str, rx0 mapValue) {
        Objects.requireNonNull(str);
        d$3();
        o1_2 mapHolder = (o1_2) this.b_3;
        // A map that answers false to d() is replaced by its f() result, and the write goes to the
        // map fetched after that swap.
        if (!o1_2.e(mapHolder).d()) {
            o1_2.i(mapHolder, o1_2.e(mapHolder).f());
        }
        o1_2.e(mapHolder).put(str, mapValue);
    }

    public final Map asMap() {
        // Writes through the returned map throw UnsupportedOperationException.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(o1_2.e((o1_2) this.b_3)));
    }
}
