package app.prefs

/**
 * The type under which the launcher hands out its settings store (ThemeUtils.getPrefs,
 * getLauncherPrefs, getSettings). LauncherPrefs is its implementation; callers cast to it to reach
 * the preferences.
 */
interface LauncherPrefsBase
