package app.compat;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Hands callbacks (for example ad SDK events that arrive on a background thread) to the main
 * thread.
 */
public final class PermissionHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PermissionHelper() {
    }

    /**
     * Runs action at once when already on the main thread, otherwise posts it there.
     */
    public static void runOnMainThread(Function0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
            return;
        }
        post(action);
    }

    /**
     * Always queues action on the main thread, even when called from it.
     */
    public static void post(Function0 action) {
        mainHandler.post(action::invoke);
    }
}
