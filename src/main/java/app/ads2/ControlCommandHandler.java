/*
 * Acts on the first of the keys start, stop and cancel found in the map, checked in that order.
 * Start and stop raise or lower the monitor's counter l, and cancel sets its flag k and launches a
 * v31 task. Each then calls d(). Other maps change nothing, and R7.m_2.a is returned either way.
 */
package app.ads2;

import dramerex.g41;
import dramerex.r31;
import dramerex.v31;

import java.util.Map;

public final class ControlCommandHandler implements AdEventHandler {
    @Override
    public final int getPriority() {
        return 8;
    }

    @Override
    public final boolean isSkippable() {
        return true;
    }

    @Override
    public final Object loadAd(r31 controller, Map map, V7.d_2 continuation) {
        if (map.keySet().contains("start")) {
            g41 monitor = controller.b();
            monitor.l.incrementAndGet();
            monitor.d();
        } else if (map.keySet().contains("stop")) {
            g41 monitor2 = controller.b();
            monitor2.l.decrementAndGet();
            monitor2.d();
        } else if (map.keySet().contains("cancel")) {
            g41 monitor3 = controller.b();
            monitor3.k.set(true);
            v31 task = new v31(monitor3, null, 1);
            r8.D_2.v(monitor3.c, null, null, task, 3);
            monitor3.d();
            W7.a_2 suspended = W7.a_2.COROUTINE_SUSPENDED;
        }
        return R7.m_2.a;
    }
}
