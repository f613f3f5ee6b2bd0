package app.prefs

import kotlin.reflect.KProperty

/**
 * Base of the LauncherPrefs delegates: the preference key and its default value, and one typed
 * read per stored type. A null key means the property name is used as the key.
 */
abstract class BasePreferenceDelegate<T>(
    val key: String?,
    val defaultValue: T?,
) {
    abstract fun getIntValue(property: KProperty<*>): Int

    abstract fun getBooleanValue(property: KProperty<*>): Boolean

    abstract fun getFloatValue(property: KProperty<*>): Float

    abstract fun getStringValue(property: KProperty<*>): String
}
