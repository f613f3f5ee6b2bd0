/*
 * Keeps the launcher's settings in one SharedPreferences file and offers them to the rest of the
 * app through the PreferenceStore interface, as typed properties and getter/setter pairs. Most
 * settings are Kotlin property delegates, defined as inner classes at the end of the file, that
 * read their key from the store on every access, so a value written elsewhere is seen at once.
 * Editable delegates write through an editor that is committed or applied depending on commitNow,
 * which beginBatch and endBatch switch. Keyed families such as prediction counts, aliases,
 * alternate icons, widget images and user creation times build their key from an id. The companion
 * chooses the preference file and moves an older file to the new name before opening it, and
 * locale handling, widget-list JSON and two migrations work on that same store.
 */
package com.android.launcher3.preferences

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.android.launcher3.Launcher
import com.android.launcher3.weatherapp.locationaddress.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.BuildConfig
import languages.LocaleRegistry
import app.locale.LocaleUtils
import settings.SettingsProvider
import app.theme3.ThemeHelper
import widgets.WidgetDefaults
import java.io.File
import java.util.HashSet
import java.util.Locale
import kotlin.reflect.KProperty

/**
 * Every instance opens the same named preference file through the companion, so state lives in the
 * file and not in the object, apart from the commit and batch flags below.
 */
class PreferenceImpl(context: Context) : PreferenceStore {

    // While set, writes through the editable delegates use commit() instead of apply().
    private var commitNow: Boolean = false
    /**
     * Read by the editable delegates through commitEditor: true makes them block on commit();
     * false lets apply() write to disk in the background.
     */
    fun isCommitNow() = commitNow

    private var dirty: Boolean = false
    override fun isDirty() = dirty

    /**
     * While true, the editable delegates put values into batchEditor and do not flush, so the
     * owner of that editor has to commit or apply it. batchEditor must be non-null whenever this
     * is true, because the delegates dereference it with !!.
     */
    private var batchEditing: Boolean = false
    fun isBatchEditing() = batchEditing

    private var batchEditor: SharedPreferences.Editor? = null
    fun getBatchEditor() = batchEditor

    /**
     * Always true for this implementation.
     */
    override val isAvailable: Boolean
        get() = true

    /**
     * Holds the application context, so this long-lived store keeps no Activity reference; the !!
     * throws if it is null.
     */
    private val context = context.applicationContext!!

    /**
     * Delegates are created during construction but read sharedPreferences only when a property is
     * accessed, so declaring them above sharedPreferences works as long as nothing reads them
     * before construction ends.
     */
    override val workSpaceLabelColor: Int by IntPreference("pref_workspaceLabelColor", -1)
    /**
     * Reads the same key as workSpaceLabelColor; the two differ only in the value returned when
     * the key is absent.
     */
    private val allAppsLabelColor: Int by IntPreference("pref_workspaceLabelColor", -1 shl 24)
    /**
     * hotseatIconScale, hotseatHeightScale, allAppsIconScale and iconScaleSB all read
     * "pref_iconScaleSB", so setIconScaleSB changes all four at once.
     */
    override val hotseatIconScale: Float by FloatPreference("pref_iconScaleSB", 1f)
    override val hotseatHeightScale: Float by FloatPreference("pref_iconScaleSB", 1f)
    override val hotseatCustomOpacity: Float by FloatPreference("pref_hotseatCustomOpacity", 0.5f)
    override val allAppsIconScale: Float by FloatPreference("pref_iconScaleSB", 1f)
    override val allAppsIconTextScale: Float by FloatPreference("pref_allAppsIconTextScale", 1f)
    override val allAppsIconPaddingScale: Float by FloatPreference("pref_allAppsIconPaddingScale", 1f)

    override val hotseatShouldUseCustomOpacity: Boolean by
        BooleanPreference("pref_hotseatShouldUseCustomOpacity", false)

    override val useCustomAllAppsTextColor: Boolean by BooleanPreference("pref_allAppsCustomLabelColor", true)

    override val verticalDrawerLayout: Boolean by BooleanPreference("pref_verticalDrawerLayout", false)

    override val iconLabelsInTwoLines: Boolean by BooleanPreference("pref_iconLabelsInTwoLines", false)

    private val animatedClockIconAlternativeClockApps: Boolean by
        BooleanPreference("pref_animatedClockIconAlternativeClockApps", false)

    override val enablePhysics: Boolean by BooleanPreference("pref_enablePhysics", true)

    private val weatherUnit: String by StringPreference("pref_weather_units", "metric")

    private val weatherCity: String by StringPreference("pref_weather_city", "Lucerne, CH")

    override val allAppsOpacity: Float by FloatPreference("pref_allAppsOpacitySB", 0f)

    override val pulldownAction: String by
        StringPreference("pref_pulldownAction", "3")

    val pulldownNotis: Boolean by
        BooleanPreference("pref_pulldownNotis", true)

    override val ayyMatey: Boolean by BooleanPreference("pref_ayy_matey", false)

    /**
     * Assigning to this var writes through EditableBooleanPreference, whose commit or apply
     * depends on the batch and commitNow flags.
     */
    override var restoreSuccess: Boolean by EditableBooleanPreference("pref_restoreSuccess", false)

    override var restoreTaskPending: Boolean by EditableBooleanPreference("restore_task_pending", false)

    /**
     * Reads null while the key is absent. Assigning null passes null to putStringSet, which
     * SharedPreferences treats the same as removing the key.
     */
    override var appsPendingInstalls: Set<String>? by EditableStringSetPreference("apps_to_install", null)

    /**
     * The default is the launcher's own package name, taken from the constructor argument once, at
     * construction.
     */
    override val iconPackPackage: String by
        StringPreference("pref_iconPackPackage", context.packageName)

    override var emptyDatabaseCreated: Boolean by EditableBooleanPreference("EMPTY_DATABASE_CREATED", false)

    override var wallpaperId: Int by EditableIntPreference("pref_wallpaperId",0)

    override var wallpaperUri: String by EditableStringPreference("pref_wallpaperUri","")

    override val iconScaleSB: Float by FloatPreference("pref_iconScaleSB",1f)

    override val iconTextScaleSB: Float by FloatPreference("pref_iconTextScaleSB",1f)

    override var extractedColorsPreference: String by EditableStringPreference("pref_extractedColors", "8")

    private val weatherApiKey: String by
        StringPreference("pref_weatherApiKey", "YOUR_WEATHER_API_KEY")

    private val weatherLanguage: String by
        StringPreference("pref_weatherLanguage", "en")

    override var overrideIconShape: String by EditableStringPreference("pref_override_icon_shape", "")

    override val weatherProvider: String by
        StringPreference("pref_weatherProvider", "1")

    private var previousBuildNumber: Int by
        EditableIntPreference("previousBuildNumber", 0)

    private var disableLawnfeedPopup: Boolean by
        EditableBooleanPreference("disableLawnfeedPopup", false)

    override val blurMode: Int by IntPreference("pref_blurMode", Int.MAX_VALUE / 2)

    override val blurRadius: Float by FloatPreference("pref_blurRadius", 150f)

    override var appsViewShown: Boolean by EditableBooleanPreference("launcher.apps_view_shown", true)

    override val darkTheme: Boolean by BooleanPreference("pref_enableDarkTheme", false)

    override val useRoundSearchBar: Boolean by
        BooleanPreference("pref_useRoundSearchBar", true)

    override val enableBackportShortcuts: Boolean by
        BooleanPreference("pref_enableBackportShortcuts", false)

    override val showTopShadow: Boolean by
        BooleanPreference("pref_showTopShadow", true)

    override val hideHotseat: Boolean by BooleanPreference("pref_hideHotseat", false)

    override val enablePlanes: Boolean by BooleanPreference("pref_plane", false)

    override val showWeather: Boolean by BooleanPreference("pref_weather", false)

    override val lockDesktop: Boolean by BooleanPreference("pref_lockDesktop", false)

    /**
     * The setter below applies asynchronously, but SharedPreferences updates its in-memory copy at
     * once, so this property reads the new value right away.
     */
    override val animatedClockIcon: Boolean by BooleanPreference("pref_animatedClockIcon", false)
    override fun setAnimatedClockIcon(isAnimatedClockIcon: Boolean) {
        sharedPreferences.edit().putBoolean("pref_animatedClockIcon", isAnimatedClockIcon).apply()
    }

    override val useSystemFonts: Boolean by BooleanPreference("pref_useSystemFonts", false)

    override val pinchToOverview: Boolean by BooleanPreference("pref_pinchToOverview", true)

    override val centerWallpaper: Boolean by BooleanPreference("pref_centerWallpaper", true)

    override val lightStatusBar: Boolean by BooleanPreference("pref_forceLightStatusBar", false)

    override val hotseatShouldUseExtractedColors: Boolean by
        BooleanPreference("pref_hotseatShouldUseExtractedColors", true)

    private val hotseatShowArrow: Boolean by BooleanPreference("pref_hotseatShowArrow", false)
    private val hotseatShowPageIndicator: Boolean by BooleanPreference("pref_hotseatShowPageIndicator", true)
    override val twoRowDock: Boolean by BooleanPreference("pref_twoRowDock", false)

    override val keepScrollState: Boolean by BooleanPreference("pref_keepScrollState", false)

    override val useFullWidthSearchBar: Boolean by BooleanPreference("pref_fullWidthSearchbar", false)

    override val showVoiceSearchButton: Boolean by BooleanPreference("pref_showMic", false)

    override val showPixelBar: Boolean by BooleanPreference("pref_showPixelBar", false)

    override val autoRearrangeApps: Boolean by BooleanPreference("pref_autoRearrange", false)

    override val enableAppLibrary: Boolean by BooleanPreference("show_app_library", true)

    override val hideNavigationBar: Boolean by BooleanPreference("pref_hideNavigationBar", true)

    override val iphone8Style: Boolean by BooleanPreference("pref_iphone8Style", false)

    override val showSearchPill: Boolean by BooleanPreference("pref_showSearchPill", false)

    override val showDateOrWeather: Boolean by BooleanPreference("pref_showDateOrWeather", true)

    override val homeOpensDrawer: Boolean by BooleanPreference("pref_homeOpensDrawer", false)

    override val usePixelIcons: Boolean by BooleanPreference("pref_pixelStyleIcons", true)

    override val autoAddShortcuts: Boolean by BooleanPreference("pref_autoAddShortcuts", true)

    override val enableScreenRotation: Boolean by
        BooleanPreference("pref_enableScreenRotation", false)

    override val hideAppLabels: Boolean by BooleanPreference("pref_hideAppLabels", false)

    override val hideAllAppsAppLabels: Boolean by BooleanPreference("pref_hideAllAppsAppLabels", false)

    override val allowFullWidthWidgets: Boolean by
        BooleanPreference("pref_fullWidthWidgets", false)

    override val showGoogleNowTab: Boolean by BooleanPreference("pref_showGoogleNowTab", false)

    override val transparentHotseat: Boolean by BooleanPreference("pref_isHotseatTransparent", false)

    override val enableDynamicUi: Boolean by BooleanPreference("pref_enableDynamicUi", false)

    override val enableBlur: Boolean by BooleanPreference("pref_enableBlur", true)

    override val useWhiteGoogleIcon: Boolean by
        BooleanPreference("pref_enableWhiteGoogleIcon", false)

    override val dt2sHandler: String by StringPreference("pref_dt2sHandler", "")

    /**
     * Must stay below the context property, because getSharedPreferences reads it; if it were
     * declared earlier, that property would still be uninitialized.
     */
    private val sharedPreferences =  getSharedPreferences()

    fun getSharedPreferences(): SharedPreferences =
        getPreferences(context)

    
    /**
     * Kept in the companion so code without an instance can open the same file, including the
     * one-time move from the older file name.
     */
    companion object PROVIDER {
        fun getPreferences(context: Context): SharedPreferences {
            val internalPrefs = "com.android.launcher3.prefs"
            val sharedPrefs = "com.ioslauncher.launcherios_preferences"
            // The parent of cacheDir is the app's data directory, which holds the shared_prefs
            // folder.
            val appDir = context.cacheDir.parent
            val internal = File(appDir, "shared_prefs/$internalPrefs.xml")
            val shared = File(appDir, "shared_prefs/$sharedPrefs.xml")

            // Runs only when the old file exists and the new one does not, so a file already at
            // the new name is never replaced, and once the move is done it is not repeated. It has
            // to run before getSharedPreferences, which loads the file from disk the first time a
            // name is opened.
            if (internal.exists() && !shared.exists()) {
                // migrate from FS
                internal.renameTo(shared)
                internal.delete()
            }
            // Opened through the application context in private mode, so each caller gets the
            // app's single instance for this name.
            return context.applicationContext.getSharedPreferences(sharedPrefs, Context.MODE_PRIVATE)
        }
    }

    override val dontShowRateAgain: Boolean by
        BooleanPreference("dont_show_rate_again", false)
    override fun setDontShowRateAgain(dontShowRateAgain: Boolean) {
        putBooleanPref("dont_show_rate_again", dontShowRateAgain)
    }

    override val showAppLibraryTutorial: Boolean by
        BooleanPreference("show_app_library_tutorial", true)
    override fun setShowAppLibraryTutorial(showAppLibraryTutorial: Boolean) {
        putBooleanPref("show_app_library_tutorial", showAppLibraryTutorial)
    }

    private val isSetupWizardCompleted: Boolean by BooleanPreference("setup_wizard_complete", false)
    override fun setSetupWizardCompleted(completed: Boolean) {
        putBooleanPref("setup_wizard_complete", completed)
    }

    /**
     * Read through the delegate and written with putIntPref, which applies asynchronously.
     */
    override val countOnResume: Int by IntPreference("count_show_rate", 0)
    override fun setCountOnResume(count: Int) {
        putIntPref("count_show_rate", count)
    }

    override val isFirstSetupApp: Boolean by BooleanPreference("key_is_fist_setup_app", true)
    override fun setFirstSetupApp(isFirstSetupApp: Boolean) {
        putBooleanPref("key_is_fist_setup_app", isFirstSetupApp)
    }

    private val suggestionShowMore: Boolean by BooleanPreference("pref_suggestionShowMore", true)

    private val favoriteContactsShowMore: Boolean by BooleanPreference("pref_favoriteContactsShowMore", false)

    private val calendarEventsShowMore: Boolean by BooleanPreference("pref_calendarEventsShowMore", false)

    private val lunarCalendarShowMore: Boolean by BooleanPreference("pref_lunarCalendarShowMore", false)

    private val weatherShowMore: Boolean by BooleanPreference("pref_weatherShowMore", true)

    override val weatherUnits: String by StringPreference("pref_weatherUnit",Constants.KEY_WEATHER_UNIT_C_DEGREE)
    override fun setWeatherUnits(type: String) {
        putStringPref("pref_weatherUnit", type)
    }

    override val weatherRefreshTime: String by StringPreference("pref_weatherRefreshTimeUnit","1")
    override fun setWeatherRefreshTime(time: String) {
        putStringPref("pref_weatherRefreshTimeUnit", time)
    }

    /**
     * The default JSON is built once at construction by serializing
     * WidgetDefaults.DEFAULT_WIDGET_DATA as an ArrayList<Int>, so widgetDataList can always parse
     * what it reads.
     */
    private val getJsonWidgetData: String by StringPreference("pref_widgetDataList", Gson().toJson(WidgetDefaults.DEFAULT_WIDGET_DATA,object :
        TypeToken<ArrayList<Int>>() {}.type))

    /**
     * On the first call the "locale" key may be missing, so applyLocale runs first. The !! then
     * throws unless that path has stored the key by the time of the read.
     */
    override fun getLocale(context: Context): Locale {
        val prefs = sharedPreferences
        if (!prefs.contains("locale")) applyLocale(context)
        val localeCode = prefs.getString("locale", null)!!

        return parseLocale(localeCode)
    }


    /**
     * Stores "language-country"; for example Locale("en", "US") becomes "en-US", and a locale with
     * an empty country becomes "en-", which parseLocale splits back into ("en", "").
     */
    override fun setLocale(newLocale: Locale) {
        putStringPref("locale", "${newLocale.language}-${newLocale.country}")
    }

    private fun applyLocale(context: Context) {
        val currentLocales = context.resources.configuration.locales
        // Picks the first system locale that matches a tag from LocaleRegistry, or
        // LocaleUtils.DEFAULT_LOCALE when nothing matches.
        val newLocale = currentLocales.getFirstMatch(LocaleRegistry.getLocales().values.map { it.localeTag() }.toTypedArray())
            ?: LocaleUtils.DEFAULT_LOCALE

        // Whether this stores the "locale" key decides whether getLocale's non-null read succeeds.
        LocaleUtils.setLocale(context, newLocale)
    }

    /**
     * split with limit 2 cuts only at the first hyphen, so "pt-BR" gives Locale("pt", "BR") and
     * "zh-Hant-TW" gives language "zh" and country "Hant-TW". A code with no hyphen, such as "en",
     * gives a single part, and the destructuring throws.
     */
    private fun parseLocale(localeCode: String): Locale {
        val (language, country) = localeCode.split("-", limit = 2)
        return Locale(language, country)
    }


    /**
     * Affects only commitNow, not batchEditing. Until endBatch runs, editable delegate writes
     * still use a fresh editor each time but commit synchronously.
     */
    override fun beginBatch() {
        commitNow = true
    }
    override fun endBatch() {
        commitNow = false
    }

    /**
     * commit() blocks until the write reaches disk and reports success; apply() updates memory at
     * once and writes later. Every put and remove helper below goes through here.
     */
    fun commitEditor(editor: SharedPreferences.Editor, commit: Boolean) {
        if(commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    /**
     * The commit flag defaults to false, so these helpers apply unless a caller asks for a
     * synchronous write.
     */
    private fun putStringPref(key: String, value: String, commit: Boolean = false) {
        commitEditor(sharedPreferences.edit().putString(key, value), commit)
    }

    private fun putIntPref(key: String, value: Int, commit: Boolean = false) { commitEditor(sharedPreferences.edit().putInt(key, value), commit) }

    private fun putLongPref(key: String, value: Long, commit: Boolean = false) {
        commitEditor(sharedPreferences.edit().putLong(key, value), commit)
    }

    private fun putBooleanPref(key: String, value: Boolean, commit: Boolean = false) {
        commitEditor(sharedPreferences.edit().putBoolean(key, value), commit)
    }

    private fun putStringSetPref(key: String, value: Set<String>?, commit: Boolean = false) {
        commitEditor(sharedPreferences.edit().putStringSet(key, value), commit)
    }

    /**
     * The cast turns the platform String from getString into a non-null Kotlin String.
     */
    private fun getStringPref(key: String, defValue: String): String = sharedPreferences.getString(key, defValue) as String
    private fun getIntPref(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)
    /**
     * The public counterpart of getIntPref, letting callers read any int key by name.
     */
    override fun getIntValue(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)
    private fun getLongPref(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)
    private fun getBooleanPref(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    override fun setIntValue(key: String, value: Int, commit: Boolean) {
        putIntPref(key, value, commit)
    }

    /**
     * Removes with an explicit choice of commit or apply; the overload below always applies.
     */
    private fun removePref(key: String,commit: Boolean) {
        commitEditor(sharedPreferences.edit().remove(key), commit)
    }

    private fun removePref(key: String) = sharedPreferences.edit().remove(key).apply()

    /**
     * Returns a new HashSet so callers may change it freely; the set SharedPreferences hands back
     * must not be modified.
     */
    override fun getShortcutBlacklist(): Set<String> {
        return HashSet(sharedPreferences.getStringSet("shortcut-blacklist", HashSet()))
    }

    override fun setShortcutBlacklist(value: Set<String>) {
        putStringSetPref("shortcut-blacklist", value)
    }

    /**
     * Unlike getPredictionSetCopy, this returns the store's own set instance, so callers must
     * treat it as read-only.
     */
    override fun getPredictionSet(): Set<String> {
        return sharedPreferences.getStringSet("pref_prediction_set", HashSet()) as Set<String>
    }

    override fun getPredictionSetCopy(): Set<String> {
        return HashSet(sharedPreferences.getStringSet("pref_prediction_set", HashSet()))
    }

    override fun setPredictionSet(value: Set<String>) {
        putStringSetPref("pref_prediction_set", value)
    }

    /**
     * One int per key, stored under a prefixed name; for example key "abc" maps to
     * "pref_prediction_count_abc", and an absent entry reads 0.
     */
    override fun getPredictionCount(key: String): Int {
        return sharedPreferences.getInt("pref_prediction_count_$key", 0)
    }

    override fun setPredictionCount(key: String, count: Int) {
        putIntPref("pref_prediction_count_$key", count, false)
    }

    /**
     * Removing the entry makes getPredictionCount fall back to 0.
     */
    override fun clearPredictionCount(key: String) {
        removePref("pref_prediction_count_$key")
    }

    override fun getHiddenAppSet(): Set<String> {
        return HashSet(sharedPreferences.getStringSet("hidden-app-set", HashSet()))
    }

    override fun setHiddenAppSet(value: Set<String>) {
        putStringSetPref("hidden-app-set", value)
    }

    /**
     * Returns 0 when nothing is stored; hasUserCreationTime tells an absent entry apart from a
     * stored 0.
     */
    override fun getUserCreationTime(user: Long): Long {
        return getLongPref("user_creation_time_$user", 0L)
    }

    override fun hasUserCreationTime(user: Long): Boolean {
        return sharedPreferences.contains("user_creation_time_$user")
    }

    /**
     * wait is passed through as the commit flag, so true blocks until the value is on disk.
     */
    override fun setUserCreationTime(user: Long, creationTime: Long, wait: Boolean) {
        putLongPref("user_creation_time_$user", creationTime, wait)
    }

    /**
     * These migration values are read with a caller-given default and written with the caller's
     * choice of commit or apply.
     */
    override fun getMigrationSrcWorkspaceSize(default: String): String {
        return getStringPref("migration_src_workspace_size", default)
    }

    override fun setMigrationSrcWorkspaceSize(value: String, wait: Boolean) {
        putStringPref("migration_src_workspace_size", value, wait)
    }

    override fun getMigrationSrcHotseatCount(defValue: Int): Int {
        return getIntPref("migration_src_hotseat_count", defValue)
    }

    override fun setMigrationSrcHotseatCount(value: Int, wait: Boolean) {
        putIntPref("migration_src_hotseat_count", value, wait)
    }

    /**
     * The default is chosen when the call is made, so an unset key follows whether
     * ThemeHelper.themeEnabled is set at that moment.
     */
    override fun getExtractedColor(key: String): String {
        return getStringPref(
            key,
            if (ThemeHelper.themeEnabled) "#CC333537" else "#CCfafafa"
        )
    }

    override fun setColorForKey(key: String, color: String) {
        putStringPref(key, color)
    }

    /**
     * Kept under its own "_cache" key, apart from hotseatShouldUseExtractedColors, so this value
     * and the user setting are stored independently.
     */
    override fun setHotseatShouldUseExtractedColorsCache(value: Boolean, commit: Boolean) {
        putBooleanPref("pref_hotseatShouldUseExtractedColors_cache", value, commit)
    }

    override fun getHotseatShouldUseExtractedColorsCache(defValue: Boolean): Boolean {
        return getBooleanPref("pref_hotseatShouldUseExtractedColors_cache", defValue)
    }

    /**
     * Aliases live under "alias_" plus the given key and fall back to the caller's default.
     */
    override fun getAlias(key: String, default: String): String {
        return getStringPref("alias_$key", default)
    }

    /**
     * Returns an empty string when no new name is stored for the id.
     */
    override fun getNewName(id: String): String {
        return getStringPref("${id}_newname", "")
    }
    override fun setNewName(id:String, value: String) {
        putStringPref("${id}_newname", value)
    }

    /**
     * Removing the key makes overrideIconShape read its default again.
     */
    override fun resetOverrideIconShape() = removePref("pref_override_icon_shape")

    /**
     * Removes with apply, so the flag reads false again right after the call.
     */
    override fun clearEmptyDatabaseCreated() {
        removePref("EMPTY_DATABASE_CREATED", false)
    }

    override fun setAlias(key: String, value: String, flush: Boolean) {
        putStringPref("alias_$key", value, flush)
    }

    /**
     * Returns null when no alternate icon is stored, unlike most getters here, which fall back to
     * an empty string.
     */
    override fun getAlternateIcon(key: String): String? {
        return sharedPreferences.getString("alternateIcon_$key", null)
    }

    override fun setAlternateIcon(key: String, alternateIcon: String, flush: Boolean) {
        putStringPref("alternateIcon_$key", alternateIcon, flush)
    }

    override fun removeAlternateIcon(key: String) {
        removePref("alternateIcon_$key")
    }

    /**
     * Each widget id has its own current and original image URI entries; removing one entry leaves
     * the other in place.
     */
    override fun getWidgetUriImage(widgetId: Int): String {
        return getStringPref("widget_uri_image_prefix_$widgetId", "")
    }

    override fun setWidgetUriImage(widgetId: Int,value: String) {
        putStringPref("widget_uri_image_prefix_$widgetId", value)

    }
    override fun removeWidgetUriImage(widgetId: Int) {
        removePref("widget_uri_image_prefix_$widgetId")
    }
    override fun getWidgetOriginalUriImage(widgetId: Int):String {
        return getStringPref("widget_original_uri_image_prefix_$widgetId", "")
    }
    override fun setWidgetOriginalUriImage(widgetId: Int,value: String) {
        putStringPref("widget_original_uri_image_prefix_$widgetId", value)

    }
    override fun removeWidgetOriginalUriImage(widgetId: Int) {
        removePref("widget_original_uri_image_prefix_$widgetId")
    }
    /**
     * Each get parses the stored JSON into a new list, so changing the returned list changes
     * nothing stored until the list is assigned back. The setter serializes the list and applies
     * it asynchronously.
     */
    override var widgetDataList: ArrayList<Int>
        get() {
            val jsonStr=getJsonWidgetData
            return Gson().fromJson(jsonStr,object :
                TypeToken<ArrayList<Int>>() {}.type)
        }
        set(data) {
            val jsonStr=Gson().toJson(data)
            putStringPref("pref_widgetDataList", jsonStr)
        }

    override fun getLastWeatherData(): String {
        return getStringPref("last_weather_data_new", "")
    }

    override fun setLastWeatherData(weatherData: String) {
        putStringPref("last_weather_data_new", weatherData)
    }

    /**
     * Grid sizes are kept as strings, and callers parse them.
     */
    override fun getNumCols(default: String): String {
        return getStringPref("pref_numCols", default)
    }

    override fun getNumRows(default: String): String {
        return getStringPref("pref_numRows", default)
    }

    override fun setNumRows(value: String) {
        sharedPreferences.edit().putString("pref_numRows", value).apply()
    }

    override fun getNumColumnsDrawer(default: String): String {
        return getStringPref("pref_numColsDrawer", default)
    }

    override fun getNumRowsDrawer(default: String): String {
        return getStringPref("pref_numRowsDrawer", default)
    }

    override fun getNumHotseatIcons(default: String): String {
        return getStringPref("pref_numHotseatIcons", default)
    }

    /**
     * Uses "pref_lightStatusBar", a different key from the lightStatusBar property, which reads
     * "pref_forceLightStatusBar".
     */
    override fun getLightStatusBarOrDefault(defValue: Boolean): Boolean {
        return getBooleanPref("pref_lightStatusBar", defValue)
    }

    override fun setLightStatusBar(aBoolean: Boolean, wait: Boolean) {
        putBooleanPref("pref_lightStatusBar", aBoolean, wait)
    }

    /**
     * These setters apply asynchronously, and the matching delegate properties read the new value
     * at once from memory.
     */
    override fun setHideNavigationBar(hideNavigationBar: Boolean) {
        sharedPreferences.edit().putBoolean("pref_hideNavigationBar", hideNavigationBar).apply()
    }

    override fun setEnableBlur(enableBlur: Boolean) {
        sharedPreferences.edit().putBoolean("pref_enableBlur", enableBlur).apply()
    }

    override fun setAutoRearrangeApps(autoRearrangeApps: Boolean) {
        sharedPreferences.edit().putBoolean("pref_autoRearrange", autoRearrangeApps).apply()
    }

    override fun setEnableAppLibrary(enableAppLibrary: Boolean) {
        sharedPreferences.edit().putBoolean("show_app_library", enableAppLibrary).apply()
    }

    override fun setIphone8Style(iphone8Style: Boolean) {
        sharedPreferences.edit().putBoolean("pref_iphone8Style", iphone8Style).apply()
    }

    /**
     * Writes the key shared by hotseatIconScale, hotseatHeightScale, allAppsIconScale and
     * iconScaleSB.
     */
    override fun setIconScaleSB(scale: Float) {
        sharedPreferences.edit().putFloat("pref_iconScaleSB", scale).apply()
    }

    override fun setIconPackPackage(pkg: String) {
        sharedPreferences.edit().putString("pref_iconPackPackage", pkg).apply()
    }

    /**
     * SharedPreferences keeps listeners only weakly, so a caller must hold its own reference or
     * the listener may stop firing.
     */
    override fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Opens the main launcher settings.
     */
    override fun openPreferencesActivity(launcher: Launcher, view: View) {
        // Limiting the intent to the launcher's own package means only its own settings screen can
        // handle it. The source bounds and launch options come from the tapped view.
        val intent = Intent(Intent.ACTION_APPLICATION_PREFERENCES)
            .setPackage(launcher.packageName)
        intent.sourceBounds = launcher.getViewBounds(view)
        launcher.startActivity(intent,
            launcher.getActivityLaunchOptionsAsBundle(view))
    }

    /**
     * Acts only when pulldownNotis has been stored as false. It removes that key, so pulldownNotis
     * reads its default true afterwards, and stores action "3". If the key is absent,
     * pulldownNotis already reads true and nothing happens, so repeated calls change nothing.
     */
    override fun applyPulldownDefaults(context: Context) {
        if (!pulldownNotis) {
            sharedPreferences.edit()
                .remove("pref_pulldownNotis")
                .putString("pref_pulldownAction", "3")
                .apply()
        }
    }

    override fun setTheme(theme: String) {
        sharedPreferences.edit()
            .putString("pref_theme", theme)
            .apply()
    }

    override fun applyDarkThemeMigration(context: Context) {
        // Removes the old dark theme key and keeps the choice as theme "1" (dark). Afterwards
        // darkTheme here reads its default false.
        if (SettingsProvider.getInstance(context).darkTheme) {
            // The check reads darkTheme through SettingsProvider, not through the darkTheme
            // property of this class.
            sharedPreferences.edit()
                .remove("pref_enableDarkTheme")
                .putString("pref_theme", "1")
                .apply()
        }
    }

    /**
     * theme reads the value that setTheme and applyDarkThemeMigration write under "pref_theme".
     */
    override val themeMode: Int by IntPreference("pref_themeMode", Int.MAX_VALUE / 2)
    override val theme: String by StringPreference("pref_theme", "0")

    // Property delegates backed by the launcher preferences; the property name is used when no key is given.
    private abstract inner class PreferenceDelegate<T>(val key: String?, val defaultValue: T)

    /**
     * Reads the given key, or the Kotlin property name when the key is null, on every access.
     */
    private open inner class BooleanPreference(key: String?, defaultValue: Boolean): PreferenceDelegate<Boolean>
        (key, defaultValue) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return sharedPreferences.getBoolean(key ?: property.name, defaultValue)
        }
    }

    /**
     * In batch mode the value goes into the shared batch editor without flushing; otherwise a
     * fresh editor is used and flushed at once through commitEditor, honoring commitNow.
     */
    private inner class EditableBooleanPreference(key: String?, defaultValue: Boolean): BooleanPreference
        (key, defaultValue) {
        operator fun setValue(thisRef: Any?, property: KProperty<*>,value: Boolean) {

            val editor = if(isBatchEditing()) getBatchEditor()!! else
                sharedPreferences.edit()
            editor.putBoolean(key ?: property.name, value)
            if(!isBatchEditing()) {
                commitEditor(editor, isCommitNow())
            }
        }
    }

    /**
     * Reads with getFloat, which throws if the key holds a value of another type.
     */
    private open inner class FloatPreference(key: String?, defaultValue: Float): PreferenceDelegate<Float>
        (key, defaultValue) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Float {
            return sharedPreferences.getFloat(key ?: property.name, defaultValue)
        }
    }

    private open inner class StringPreference(key: String?, defaultValue: String): PreferenceDelegate<String>
        (key, defaultValue) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return sharedPreferences.getString(key ?: property.name, defaultValue) as String
        }
    }

    /**
     * Same write path as EditableBooleanPreference, but for string values.
     */
    private inner class EditableStringPreference(key: String?, defaultValue: String): StringPreference
        (key, defaultValue) {
        operator fun setValue(thisRef: Any?, property: KProperty<*>,value: String) {
            val editor = if(isBatchEditing()) getBatchEditor()!! else
                sharedPreferences.edit()

            editor.putString(key ?: property.name, value)
            if(!isBatchEditing()) {
                commitEditor(editor, isCommitNow())
            }
        }
    }

    private open inner class IntPreference(key: String?, defaultValue: Int): PreferenceDelegate<Int>
        (key, defaultValue) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return sharedPreferences.getInt(key ?: property.name, defaultValue)
        }
    }

    /**
     * Same write path as EditableBooleanPreference, but for int values.
     */
    private inner class EditableIntPreference(key: String?, defaultValue: Int): IntPreference
        (key, defaultValue) {
        operator fun setValue(thisRef: Any?, property: KProperty<*>,value: Int) {
            val editor = if(isBatchEditing()) getBatchEditor()!! else
                sharedPreferences.edit()

            editor.putInt(key ?: property.name, value)
            if(!isBatchEditing()) {
                commitEditor(editor, isCommitNow())
            }
        }
    }

    /**
     * Returns the store's own set, or the given default when the key is absent, so callers must
     * not modify the result.
     */
    private abstract inner class StringSetPreference(key: String?, defaultValue: Set<String>?): PreferenceDelegate<Set<String>?>
        (key, defaultValue) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? {
            return sharedPreferences.getStringSet(key ?: property.name, defaultValue)
        }
    }

    /**
     * Same write path as the other editable delegates; writing null removes the key.
     */
    private inner class EditableStringSetPreference(key: String?, defaultValue: Set<String>?): StringSetPreference
        (key, defaultValue) {
        operator fun setValue(thisRef: Any?, property: KProperty<*>,value: Set<String>?) {
            val editor = if(isBatchEditing()) getBatchEditor()!! else
                sharedPreferences.edit()

            editor.putStringSet(key ?: property.name, value)
            if(!isBatchEditing()) {
                commitEditor(editor, isCommitNow())
            }
        }
    }

    /**
     * Fixed at build time from BuildConfig rather than read from the preference file.
     */
    override val isDefaultEnabled: Boolean = BuildConfig.ENABLED_BY_DEFAULT

}
