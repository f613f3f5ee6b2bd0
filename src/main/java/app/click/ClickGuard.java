package app.click;

/**
 * The time of the last click that ViewClickHandler let through, in SystemClock.elapsedRealtime()
 * units, shared by every guarded view so two taps within 500 ms run one action.
 */
public final class ClickGuard {
    public static long lastClickTime;
}
