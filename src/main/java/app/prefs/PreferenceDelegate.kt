package app.prefs

import kotlin.reflect.KProperty

open class PreferenceDelegate<T> : BasePreferenceDelegate<T> {

    val settings: LauncherPrefs

    internal constructor(settings: LauncherPrefs, key: String, defaultValue: T) : super(key, defaultValue) {
        this.settings = settings
    }

    // String preference with no default value
    internal constructor(settings: LauncherPrefs) : super("apps_to_install", null) {
        this.settings = settings
    }

    public override fun getIntValue(property: KProperty<*>): Int {
        // A Float default is truncated here, e.g. 2.7f reads as 2.
        return settings.sharedPreferences.getInt(this.key as String, (this.defaultValue as Number).toInt())
    }

    public override fun getBooleanValue(property: KProperty<*>): Boolean {
        return settings.sharedPreferences.getBoolean(this.key as String, (this.defaultValue as Boolean))
    }

    public override fun getFloatValue(property: KProperty<*>): Float {
        // Going through Number lets an Int default serve a float read, e.g. 3 becomes 3.0f.
        return settings.sharedPreferences.getFloat(this.key as String, (this.defaultValue as Number).toFloat())
    }

    public override fun getStringValue(property: KProperty<*>): String {
        // The key must be stored or a non-null default given; a null from getString fails the
        // String cast.
        return settings.sharedPreferences.getString(this.key as String, (this.defaultValue as String?)) as String
    }

    /**
     * Reads the value with the getter that matches the default's type; a delegate without a
     * default (the string set of apps pending install) reads a string set.
     */
    @Suppress("UNCHECKED_CAST")
    fun getValue(property: KProperty<*>): T = when (this.defaultValue) {
        is Boolean -> getBooleanValue(property)
        is Int -> getIntValue(property)
        is Float -> getFloatValue(property)
        is String -> getStringValue(property)
        else -> settings.sharedPreferences.getStringSet(this.key ?: property.name, this.defaultValue as Set<String>?)
    } as T
}
