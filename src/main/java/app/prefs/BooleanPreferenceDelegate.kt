package app.prefs

import kotlin.reflect.KProperty

/**
 * A boolean preference that can also be written. Writes go through LauncherPrefs.commitOrApply,
 * so they are committed synchronously while the settings' commitEdits is set.
 */
class BooleanPreferenceDelegate(
    settings: LauncherPrefs,
    key: String,
    defaultValue: Boolean,
) : PreferenceDelegate<Boolean>(settings, key, defaultValue) {

    fun setBooleanValue(property: KProperty<*>, value: Boolean) {
        val editor = settings.sharedPreferences.edit().putBoolean(key ?: property.name, value)
        LauncherPrefs.commitOrApply(editor, settings.commitEdits)
    }
}
