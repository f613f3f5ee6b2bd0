package app.prefs

import kotlin.reflect.KProperty

/**
 * A string preference that can also be written. Writes go through LauncherPrefs.commitOrApply,
 * so they are committed synchronously while the settings' commitEdits is set.
 */
class StringPreferenceDelegate(
    settings: LauncherPrefs,
    key: String,
    defaultValue: String,
) : PreferenceDelegate<String>(settings, key, defaultValue) {

    fun setStringValue(property: KProperty<*>, value: String) {
        val editor = settings.sharedPreferences.edit().putString(key ?: property.name, value)
        LauncherPrefs.commitOrApply(editor, settings.commitEdits)
    }
}
