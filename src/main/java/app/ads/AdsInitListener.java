package app.ads;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Called once the ads SDK has initialized: marks AdsInitializer as initialized and runs, on the
 * main thread and in order, every callback queued by runWhenInitialized before that.
 */
public final class AdsInitListener implements Runnable {
    @Override
    public final void run() {
        ArrayList pending;
        synchronized (AdsInitializer.lock) {
            AdsInitializer.initialized = true;
            pending = new ArrayList(AdsInitializer.pendingCallbacks);
            AdsInitializer.pendingCallbacks.clear();
        }
        for (Object callback : pending) {
            AdsInitializer.mainHandler.post(((Function0) callback)::invoke);
        }
    }
}
