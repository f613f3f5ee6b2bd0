package app.prefs

/**
 * An int preference that LauncherPrefs writes itself (see setWallpaperId), with the same
 * commitEdits rule as the other writable delegates.
 */
class IntPreferenceDelegate(
    settings: LauncherPrefs,
    key: String,
    defaultValue: Int,
) : PreferenceDelegate<Int>(settings, key, defaultValue)
