/*
 * Stamps AdManager.lastLoadTime with DeviceStatus.currentTimeMillis when invoked; both kinds do
 * the same thing, and TimedCallback compares that field with its captured snapshot.
 */
package app.ads;

import app.util.DeviceStatus;

public final class TimestampUpdater implements kotlin.jvm.functions.Function0 {
    /**
     * Only selects a branch; each branch has the same effect.
     */
    public final int kind;
    public final AdManager manager;

    public TimestampUpdater(AdManager adManager, int kind) {
        this.kind = kind;
        this.manager = adManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                long now = DeviceStatus.currentTimeMillis();
                this.manager.lastLoadTime = now;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                long now = DeviceStatus.currentTimeMillis();
                this.manager.lastLoadTime = now;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
