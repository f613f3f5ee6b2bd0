package app.util;

import app.prefs.LauncherPrefs;

/**
 * Process-wide shared instances. Readers fall back to a fresh LauncherPrefs while none is held.
 */
public final class AppInstanceHolder {

    /** The shared LauncherPrefs, or null until it has been created. */
    public static volatile LauncherPrefs launcherPrefs;

    private AppInstanceHolder() {
    }
}
