package app.prefs

import app.invalidation.ResultHolder
import kotlin.reflect.KProperty

open class PreferenceDelegate : ResultHolder {

    val settings: LauncherPrefs

    internal constructor(settings: LauncherPrefs, key: String, defaultValue: String) : super(settings, key, defaultValue) {
        this.settings = settings
    }

    internal constructor(settings: LauncherPrefs, key: String, defaultValue: Int) : super(settings, key, defaultValue) {
        this.settings = settings
    }

    internal constructor(settings: LauncherPrefs, key: String, defaultValue: Float) : super(settings, key, defaultValue) {
        this.settings = settings
    }

    internal constructor(settings: LauncherPrefs, key: String, defaultValue: Boolean) : super(settings, key, defaultValue) {
        this.settings = settings
    }

    // String preference with no default value
    internal constructor(settings: LauncherPrefs) : super(settings, "apps_to_install", null) {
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
}
