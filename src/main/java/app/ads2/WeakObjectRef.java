/*
 * WeakReference subclass; its referent can be cleared once otherwise unreachable.
 */
package app.ads2;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object obj) {
        super(obj);
    }
}
