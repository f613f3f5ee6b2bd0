/*
 * Runs callbacks once the ads SDK is ready. runWhenInitialized invokes a callback at once when the
 * volatile initialized flag is set; otherwise it queues the callback in pendingCallbacks under
 * lock and calls initialize. initialize uses initStarted so that only its first call starts the
 * SDK task on a new thread.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public abstract class AdsInitializer {
    public static volatile boolean initialized;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Object lock = new Object();
    public static final ArrayList pendingCallbacks = new ArrayList();
    public static boolean initStarted;

    public static void initialize(Context context) {
        synchronized (lock) {
            if (initStarted) {
                return;
            }
            initStarted = true;
        }
        Context applicationContext = context.getApplicationContext();
        new Thread(new AdsInitTask(applicationContext, 0), "AdsSdkInit").start();
    }

    public static void runWhenInitialized(Context context, Function0 callback) {
        if (initialized) {
            callback.invoke();
            return;
        }
        synchronized (lock) {
            // Checked again under the lock, since the flag may change after the unlocked read; if
            // it is set by then, the callback runs below instead of being queued.
            if (!initialized) {
                pendingCallbacks.add(callback);
                initialize(context);
                return;
            }
        }
        callback.invoke();
    }
}
