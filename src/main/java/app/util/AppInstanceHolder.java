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

    /**
     * The icon shape chosen for the launcher: the path data of "pref_override_icon_shape" (drawn in a
     * 100 square, as the icons read it), or an empty mask path (the built-in shape) when none is set.
     */
    public static app.icon2.ShapeInfo loadShapeInfo(android.content.Context context) {
        LauncherPrefs prefs = launcherPrefs == null ? new LauncherPrefs(context) : launcherPrefs;
        String path = prefs.sharedPreferences.getString("pref_override_icon_shape", "");
        return new app.icon2.ShapeInfo(100, path, "pref_override_icon_shape", false);
    }
}
