/*
 * Wraps an action so that, before it runs, AdManager.lastShownTime is stamped when lastLoadTime no
 * longer matches the value captured at construction.
 */
package app.ads;

import android.os.SystemClock;

public final class TimedCallback implements kotlin.jvm.functions.Function0 {
    public final AdManager manager;
    public final long loadTime;
    public final kotlin.jvm.functions.Function0 action;

    public TimedCallback(AdManager adManager, long loadTime, kotlin.jvm.functions.Function0 action) {
        this.manager = adManager;
        this.loadTime = loadTime;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        AdManager adManager = this.manager;
        // Only record the time when the load time changed since this callback was created.
        if (adManager.lastLoadTime != this.loadTime) {
            // The stamp comes from SystemClock.elapsedRealtime, milliseconds since boot including
            // deep sleep.
            adManager.lastShownTime = SystemClock.elapsedRealtime();
        }
        // The action runs whether or not the time was stamped.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
