/*
 * Logs warnings under the tag "LOTTIE", skipping any message already in the shared
 * LoggerState.loggedMessages set and adding each newly logged one to it.
 */
package app.animation;

import android.util.Log;

import java.util.HashSet;

public abstract class Logger2 {
    public static final LoggerState state = new LoggerState();

    /**
     * Calling this only triggers Logger2's static initializer, which creates the LoggerState.
     */
    public static void init() {
        state.getClass();
    }

    public static void warn(String message) {
        state.getClass();
        HashSet loggedMessages = LoggerState.loggedMessages;
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        loggedMessages.add(message);
    }

    /**
     * Deduplication looks only at the message text, and both overloads share one set, so a repeat
     * with a different throwable is dropped.
     */
    public static void warn(String message, Throwable throwable) {
        state.getClass();
        HashSet loggedMessages = LoggerState.loggedMessages;
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        loggedMessages.add(message);
    }
}
