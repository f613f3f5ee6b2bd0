package app.actions;

import A1.B_2;
import A1.j_2;
import A1.p_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Removes key from p_2.a whether the load succeeded (kind 0) or failed (any other kind), and sets
 * done in both cases. When the map becomes empty, p_2.i() runs.
 */
public final class CacheRemovalCallback implements B_2 {
    public final String key;
    public final AtomicBoolean done;
    public final int kind;

    public CacheRemovalCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast requires a j_2 result for kind 0 and a Throwable for any other kind.
                j_2 composition = (j_2) obj;
                HashMap map = p_2.a;
                map.remove(this.key);
                this.done.set(true);
                if (map.size() == 0) {
                    p_2.i();
                    break;
                }
                break;
            default:
                Throwable th = (Throwable) obj;
                HashMap map2 = p_2.a;
                map2.remove(this.key);
                this.done.set(true);
                if (map2.size() == 0) {
                    p_2.i();
                    break;
                }
                break;
        }
    }
}
