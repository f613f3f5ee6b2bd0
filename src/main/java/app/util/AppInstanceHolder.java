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

    /** The icon shape chosen for the launcher: none is chosen anywhere yet, so the mask path is empty (the built-in shape). */
    public static app.icon2.ShapeInfo loadShapeInfo(android.content.Context context) {
        return new app.icon2.ShapeInfo(100, "", null, false);
    }
}
