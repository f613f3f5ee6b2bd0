/*
 * Edits the string-keyed map inside the rx0 message held in b_3. Each mutator first calls d$3(),
 * then may swap in a new map, and only then writes. asMap gives a read-only view of the current
 * map.
 */
package app.ads2;

import dramerex.j9;
import dramerex.rx0;
import dramerex.vz0;
import dramerex.vz0.a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class RxMapEditor extends vz0.a {
    public final void remove3(String str) {
        Objects.requireNonNull(str);
        d$3();
        rx0 message = (rx0) this.b_3;
        // When d() on the current map returns false, rx0.e replaces it with the map from f()
        // before the write, so the change lands in the replacement. The null check above rejects a
        // null key before anything changes.
        if (!rx0.d(message).d()) {
            rx0.e(message, rx0.d(message).f());
        }
        rx0.d(message).remove(str);
    }

    public final void put3(String str, j9 value) {
        Objects.requireNonNull(str);
        d$3();
        rx0 message = (rx0) this.b_3;
        if (!rx0.d(message).d()) {
            rx0.e(message, rx0.d(message).f());
        }
        rx0.d(message).put(str, value);
    }

    public final void putAll(Map map) {
        d$3();
        rx0 message = (rx0) this.b_3;
        if (!rx0.d(message).d()) {
            rx0.e(message, rx0.d(message).f());
        }
        rx0.d(message).putAll(map);
    }

    public final Map asMap() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(rx0.d((rx0) this.b_3)));
    }

    public RxMapEditor(vz0 defaultInstance) {
        super(defaultInstance);
    }
}
