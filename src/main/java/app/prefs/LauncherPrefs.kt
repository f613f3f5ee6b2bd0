/*
 * Keeps the launcher's settings in one private SharedPreferences file, with each setting held as a
 * delegate object that pairs a key with a default value. Construction first moves a preferences
 * file stored under an older name to the current name when only the old file exists, then opens
 * the store. Reads hand a KProperty to the delegate's typed getter, either a bound reference in
 * the helper methods or an entry of propertyDelegates chosen by index. Writes build editors
 * directly on the store. setAppsPendingInstalls and setWallpaperId send theirs through
 * commitOrApply, so commitEdits decides between commit and apply. The remaining helpers read or
 * remove string-keyed entries, some under fixed prefixes such as "alias_" or "alternateIcon_".
 */
package app.prefs

import app.util.AppInstanceHolder
import app.common.Utilities
import app.language.LanguageRegistry
import app.locale.LocaleUtils
import app.theme3.ThemeHelper
import app.widgets.WidgetDefaults
import com.android.launcher3.weatherapp.locationaddress.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import java.io.File
import java.util.HashSet
import java.util.Locale
import kotlin.reflect.KProperty

/**
 * The context argument is not kept as a property. It is used only during construction: for the
 * package-name default of iconPackPackage and for the application context in the init block.
 */
class LauncherPrefs(
    context: Context,
) : LauncherPrefsBase {
    // When true, delegate writes are committed synchronously instead of applied
    @JvmField var commitEdits = false

    /**
     * Kotlin runs property initializers and the init block in textual order, so every delegate
     * declared above the init block is created while sharedPreferences is still unassigned.
     */
    val restoreSuccess = BooleanPreferenceDelegate(this, "pref_restoreSuccess", false)
    /**
     * The Int default Color.WHITE is an ARGB value; getWorkspaceLabelColor reads this entry
     * through getIntValue.
     */
    val workSpaceLabelColor: PreferenceDelegate<Int> = PreferenceDelegate(this, "pref_workspaceLabelColor", Color.WHITE)
    val hotseatIconScale = PreferenceDelegate(this, "pref_iconScaleSB", 1f)
    val hotseatHeightScale = PreferenceDelegate(this, "pref_iconScaleSB", 1f)
    val hotseatCustomOpacity = PreferenceDelegate(this, "pref_hotseatCustomOpacity", .5f)
    val allAppsIconScale = PreferenceDelegate(this, "pref_iconScaleSB", 1f)
    val allAppsIconTextScale = PreferenceDelegate(this, "pref_allAppsIconTextScale", 1f)
    val allAppsIconPaddingScale = PreferenceDelegate(this, "pref_allAppsIconPaddingScale", 1f)
    val hotseatShouldUseCustomOpacity = PreferenceDelegate(this, "pref_hotseatShouldUseCustomOpacity", false)
    val useCustomAllAppsTextColor = PreferenceDelegate(this, "pref_allAppsCustomLabelColor", true)
    val verticalDrawerLayout = PreferenceDelegate(this, "pref_verticalDrawerLayout", false)
    val iconLabelsInTwoLines = PreferenceDelegate(this, "pref_iconLabelsInTwoLines", false)
    val enablePhysics = PreferenceDelegate(this, "pref_enablePhysics", true)
    val allAppsOpacity = PreferenceDelegate(this, "pref_allAppsOpacitySB", 0f)

    val restoreTaskPending = BooleanPreferenceDelegate(
        this,
        "restore_task_pending",
        false
    )
    // No key: the property name is used as the preference key
    val appsPendingInstalls = PreferenceDelegate<MutableSet<String>?>(this)
    /**
     * The default, the app's own package name, is taken from the constructor context once, when
     * the instance is built.
     */
    val iconPackPackage = PreferenceDelegate(this, "pref_iconPackPackage", context.packageName)

    val emptyDatabaseCreated = BooleanPreferenceDelegate(this, "EMPTY_DATABASE_CREATED", false)

    /**
     * Written by setWallpaperId with this delegate's key and read back by getWallpaperId2.
     */
    val wallpaperId = IntPreferenceDelegate(this, "pref_wallpaperId", 0)


    /**
     * Written through setWallpaperUri, which hands the delegate the bound ::wallpaperUri reference
     * together with the value.
     */
    val wallpaperUri = StringPreferenceDelegate(
        this,
        "pref_wallpaperUri",
        ""
    )

    val iconScaleSB = PreferenceDelegate(this, "pref_iconScaleSB", 1f)
    val iconTextScaleSB = PreferenceDelegate(this, "pref_iconTextScaleSB", 1f)
    @JvmField val extractedColorsPreference = StringPreferenceDelegate(this, "pref_extractedColors", "8")

    val overrideIconShape = StringPreferenceDelegate(this, "pref_override_icon_shape", "")

    /**
     * Not a preference: Utilities.Enable_blur is read once at construction, and this property has
     * no entry in propertyDelegates.
     */
    val isDeviceSupported = Utilities.Enable_blur
    @JvmField val blurMode = PreferenceDelegate(this, "pref_blurMode", 1073741823)
    val blurRadius = PreferenceDelegate(this, "pref_blurRadius", 150f)

    val appsViewShown = BooleanPreferenceDelegate(this, "launcher.apps_view_shown", true)

    /**
     * In this class only migrateDarkTheme reads this flag; see there for how a true value is
     * carried into the theme entry.
     */
    val darkTheme = PreferenceDelegate(this, "pref_enableDarkTheme", false)

    val pulldownAction = PreferenceDelegate(this, "pref_pulldownAction", "3")
    val pulldownNotis = PreferenceDelegate(this, "pref_pulldownNotis", true)
    @JvmField val themeMode = PreferenceDelegate(this, "pref_themeMode", 1073741823)
    /**
     * setTheme and migrateDarkTheme also write the literal key "pref_theme", so those writes and
     * this delegate share one entry.
     */
    @JvmField val theme = PreferenceDelegate(this, "pref_theme", "0")

    val useRoundSearchBar = PreferenceDelegate(this, "pref_useRoundSearchBar", true)
    @JvmField val enableBackportShortcuts = PreferenceDelegate(this, "pref_enableBackportShortcuts", false)
    val showTopShadow = PreferenceDelegate(this, "pref_showTopShadow", true)
    val hideHotseat = PreferenceDelegate(this, "pref_hideHotseat", false)

    val enablePlanes = PreferenceDelegate(this, "pref_plane", false)

    val showWeather = PreferenceDelegate(this, "pref_weather", false)

    val lockDesktop = PreferenceDelegate(this, "pref_lockDesktop", false)

    @JvmField val animatedClockIcon = PreferenceDelegate(this, "pref_animatedClockIcon", false)

    val useSystemFonts = PreferenceDelegate(this, "pref_useSystemFonts", false)
    val pinchToOverview = PreferenceDelegate(this, "pref_pinchToOverview", true)

    @JvmField val centerWallpaper = PreferenceDelegate(this, "pref_centerWallpaper", true)
    val lightStatusBar = PreferenceDelegate(this, "pref_forceLightStatusBar", false)

    @JvmField val hotseatShouldUseExtractedColors = PreferenceDelegate(this, "pref_hotseatShouldUseExtractedColors", true)

    val twoRowDock = PreferenceDelegate(this, "pref_twoRowDock", false)

    val keepScrollState = PreferenceDelegate(this, "pref_keepScrollState", false)

    val useFullWidthSearchBar = PreferenceDelegate(this, "pref_fullWidthSearchbar", false)
    @JvmField val showVoiceSearchButton = PreferenceDelegate(this, "pref_showMic", false)
    val showPixelBar = PreferenceDelegate(this, "pref_showPixelBar", false)
    @JvmField val autoRearrangeApps = PreferenceDelegate(this, "pref_autoRearrange", false)
    @JvmField val enableAppLibrary = PreferenceDelegate(this, "show_app_library", true)
    /**
     * setHideNavigationBar writes this same key as a literal string, and isHideNavigationBar reads
     * it back through this delegate.
     */
    val hideNavigationBar = PreferenceDelegate(this, "pref_hideNavigationBar", true)
    @JvmField val iphone8Style = PreferenceDelegate(this, "pref_iphone8Style", false)
    @JvmField val liquidGlass = PreferenceDelegate(this, "pref_liquidGlass", true)
    @JvmField val showSearchPill = PreferenceDelegate(this, "pref_showSearchPill", false)
    val showDateOrWeather = PreferenceDelegate(this, "pref_showDateOrWeather", true)
    val homeOpensDrawer = PreferenceDelegate(this, "pref_homeOpensDrawer", false)
    val usePixelIcons = PreferenceDelegate(this, "pref_pixelStyleIcons", true)
    val autoAddShortcuts = PreferenceDelegate(this, "pref_autoAddShortcuts", true)
    @JvmField val enableScreenRotation = PreferenceDelegate(this, "pref_enableScreenRotation", false)
    val hideAppLabels = PreferenceDelegate(this, "pref_hideAppLabels", false)
    val hideAllAppsAppLabels = PreferenceDelegate(this, "pref_hideAllAppsAppLabels", false)
    val allowFullWidthWidgets = PreferenceDelegate(this, "pref_fullWidthWidgets", false)
    @JvmField val showGoogleNowTab = PreferenceDelegate(this, "pref_showGoogleNowTab", false)
    val transparentHotseat = PreferenceDelegate(this, "pref_isHotseatTransparent", false)
    val enableDynamicUi = PreferenceDelegate(this, "pref_enableDynamicUi", false)
    @JvmField val enableBlur = PreferenceDelegate(this, "pref_enableBlur", true)
    @JvmField val useWhiteGoogleIcon = PreferenceDelegate(this,"pref_enableWhiteGoogleIcon", false)
    val ayyMatey = PreferenceDelegate(this,"pref_ayy_matey", false)
    val dt2sHandler = PreferenceDelegate(this,"pref_dt2sHandler","")

    // Preferences read by no caller; they keep their places in propertyDelegates.
    private val allAppsLabelColor = PreferenceDelegate(this, "pref_workspaceLabelColor", -1 shl 24)
    private val animatedClockIconAlternativeClockApps = PreferenceDelegate(this, "pref_animatedClockIconAlternativeClockApps", false)
    private val weatherUnit = PreferenceDelegate(this, "pref_weather_units", "metric")
    private val weatherCity = PreferenceDelegate(this, "pref_weather_city", "Lucerne, CH")
    private val weatherApiKey = PreferenceDelegate(this, "pref_weatherApiKey", "YOUR_WEATHER_API_KEY")
    private val weatherLanguage = PreferenceDelegate(this, "pref_weatherLanguage", "en")
    private val weatherProvider = PreferenceDelegate(this, "pref_weatherProvider", "1")
    private val previousBuildNumber = IntPreferenceDelegate(this, "previousBuildNumber", 0)
    private val disableLawnfeedPopup = BooleanPreferenceDelegate(this, "disableLawnfeedPopup", false)
    private val hotseatShowArrow = PreferenceDelegate(this, "pref_hotseatShowArrow", false)
    private val hotseatShowPageIndicator = PreferenceDelegate(this, "pref_hotseatShowPageIndicator", true)
    private val isSetupWizardCompleted = PreferenceDelegate(this, "setup_wizard_complete", false)
    private val suggestionShowMore = PreferenceDelegate(this, "pref_suggestionShowMore", true)
    private val favoriteContactsShowMore = PreferenceDelegate(this, "pref_favoriteContactsShowMore", false)
    private val calendarEventsShowMore = PreferenceDelegate(this, "pref_calendarEventsShowMore", false)
    private val lunarCalendarShowMore = PreferenceDelegate(this, "pref_lunarCalendarShowMore", false)
    private val weatherShowMore = PreferenceDelegate(this, "pref_weatherShowMore", true)


    /**
     * Assigned exactly once, in the init block; as a JvmField, Java callers reach the store
     * directly without a getter.
     */
    @JvmField val sharedPreferences: SharedPreferences

    init {
        val applicationContext = context.applicationContext

        // Move preferences from the old file name to the new one
        val deprecatedPrefsFile = File(
            applicationContext.cacheDir.parent,
            "shared_prefs/com.android.launcher3.prefs.xml"
        )
        val newPrefsFile = File(
            applicationContext.cacheDir.parent,
            "shared_prefs/com.ioslauncher.launcherios_preferences.xml"
        )

        // The move runs only when the new file is absent, so a store already under the new name is
        // not overwritten. It happens before getSharedPreferences below, so the store opens on the
        // moved file.
        if (deprecatedPrefsFile.exists() && !newPrefsFile.exists()) {
            deprecatedPrefsFile.renameTo(newPrefsFile)
            deprecatedPrefsFile.delete()
        }

        // Initialize SharedPreferences using the application context
        this.sharedPreferences = applicationContext.applicationContext.getSharedPreferences(
            "com.ioslauncher.launcherios_preferences", Context.MODE_PRIVATE
        )

    }

    /**
     * Declared after the init block, so these delegates are created after sharedPreferences has
     * been assigned.
     */
    val dontShowRateAgain = PreferenceDelegate(this, "dont_show_rate_again", false)
    val showAppLibraryTutorial = PreferenceDelegate(this, "show_app_library_tutorial", true)
    val countOnResume = PreferenceDelegate(this, "count_show_rate", 0)
    val isFirstSetupApp = PreferenceDelegate(this, "key_is_fist_setup_app", true)
    /**
     * Read by getWeatherUnit2; its default comes from Constants.KEY_WEATHER_UNIT_C_DEGREE.
     */
    val weatherUnits = PreferenceDelegate(this, "pref_weatherUnit", Constants.KEY_WEATHER_UNIT_C_DEGREE)
    @JvmField val weatherRefreshTime = PreferenceDelegate(this, "pref_weatherRefreshTimeUnit", "1")
    /**
     * The default is WidgetDefaults.widgetDataList serialized by Gson as a List<Any> JSON string,
     * computed once per instance during construction rather than on each read.
     */
    val getJsonWidgetData = PreferenceDelegate(
        this,
        "com.android.launcher3.KEY_WIDGET_ITEM",
        Gson().toJson(WidgetDefaults.widgetDataList, object : TypeToken<List<Any>>() {}.type)
    )

    /**
     * Puts the set under the delegate's key in one editor, and commitEdits picks a synchronous
     * commit or an asynchronous apply. On Android, passing null to putStringSet removes the entry.
     */
    fun setAppsPendingInstalls(value: HashSet<String>?) {
        val p = appsPendingInstalls
        val editor = sharedPreferences.edit().putStringSet(p.key, value)
        commitOrApply(editor, commitEdits)
    }

    /**
     * Always applies asynchronously and ignores commitEdits; the literal key is the one the
     * hideNavigationBar delegate uses.
     */
    fun setHideNavigationBar(value: Boolean){
        sharedPreferences.edit().putBoolean("pref_hideNavigationBar", value).apply()

    }

    /**
     * When the store has no "locale" entry, a locale is picked and handed to
     * LocaleUtils.setLocale. The pick is the first system locale matching a registered language
     * code, or LocaleUtils.DEFAULT_LOCALE when getFirstMatch returns null.
     */
    fun getLocale(context: Context): Locale {
        val localeKey = "locale"

        if (!sharedPreferences.contains(localeKey)) {
            val systemLocales = context.resources.configuration.locales

            // Each registered language contributes its key, in the order of the map's values, as a
            // candidate for getFirstMatch.
            val languageCodes = LanguageRegistry.languagesByCode.values.map { it.key }.toTypedArray()
            val firstMatchLocale = systemLocales.getFirstMatch(languageCodes)

            val locale = firstMatchLocale ?: LocaleUtils.DEFAULT_LOCALE
            LocaleUtils.setLocale(context, locale)
        }

        // The read needs a stored value of the form language-country. A missing entry throws at
        // !!, and a value without a hyphen, such as "en", throws at localeParts[1].
        val localeStr = sharedPreferences.getString(localeKey, null)
        // Splitting with limit 2 keeps everything after the first hyphen as the country: "pt-BR"
        // gives Locale("pt", "BR"), while "zh-Hant-TW" gives ("zh", "Hant-TW").
        val localeParts = localeStr!!.split("-".toRegex(), 2)
        return Locale(localeParts[0], localeParts[1])
    }


    /**
     * Reads through the delegate's settings object, using the property name as key when the
     * delegate has none. The fallback is the delegate's default, cast to a nullable string set.
     */
    fun getAppsPendingInstalls2(): MutableSet<String>? {
        val p = appsPendingInstalls
        return (p.settings.sharedPreferences).getStringSet(p.key ?: ::appsPendingInstalls.name, p.defaultValue as MutableSet<String>?)
    }



    /**
     * putBoolean2, putString2 and removePreference accept any key and always apply asynchronously,
     * bypassing both the delegates and commitEdits.
     */
    fun putBoolean2(key: String?, value: Boolean) {
        val editor = sharedPreferences.edit().putBoolean(key, value)
        editor.apply()
    }

    /**
     * Takes the value before the key, the reverse of putBoolean2 and putString2, so positional
     * callers must follow this order.
     */
    fun putInt2(value: Int, key: String?) {
        val editor = sharedPreferences.edit().putInt(key, value)
        editor.apply()
    }

    fun putString2(key: String?, value: String?) {
        val editor = sharedPreferences.edit().putString(key, value)
        editor.apply()
    }

    /**
     * Once applied, the entry is gone from the store, and a later read returns whatever default
     * that read supplies.
     */
    fun removePreference(key: String?) {
        val editor = sharedPreferences.edit().remove(key)
        editor.apply()
    }

    /**
     * Writes the same entry as the theme delegate and migrateDarkTheme, always with apply.
     */
    fun setTheme(value: String?) =
        sharedPreferences.edit().putString("pref_theme", value).apply()

    /**
     * Unlike setWallpaperUri, this builds its own editor so that commitEdits can choose between
     * commit and apply.
     */
    fun setWallpaperId(value: Int): Unit {
        val p = wallpaperId
        val editor = sharedPreferences.edit().putInt(p.key, value)
        commitOrApply(editor, commitEdits)
    }

    /**
     * Hands the delegate the bound reference ::restoreSuccess together with the new value.
     */
    fun setRestoreSuccess(update: Boolean) = restoreSuccess.setBooleanValue(::restoreSuccess, update)

    fun setWallpaperUri(value: String) = wallpaperUri.setStringValue(::wallpaperUri, value)

    /**
     * Each getter from here on passes its delegate a bound reference to the property that holds
     * that delegate.
     */
    fun getIconPackPackage2(): String? {
        return this.iconPackPackage.getStringValue(::iconPackPackage)
    }

    fun getIconScaleSB2(): Float {
        return this.iconScaleSB.getFloatValue(::iconScaleSB)
    }

    fun getWallpaperId2(): Int {
        return wallpaperId.getIntValue(::wallpaperId)
    }

    /**
     * Reads weatherUnits (key pref_weatherUnit), not the private weatherUnit (key
     * pref_weather_units).
     */
    fun getWeatherUnit2(): String {
        return weatherUnits.getStringValue(::weatherUnits)
    }

    /**
     * The cast throws when getString returns null, which happens when the key is absent and
     * default is null. A non-null default therefore always yields a non-null result.
     */
    fun getStringOrDefault(key: String?, default: String?): String {
        return sharedPreferences.getString(key, default) as String
    }

    /**
     * The non-null default means a missing entry still returns a String here rather than throwing
     * in getStringOrDefault.
     */
    fun getLastWeatherData(): String = getStringOrDefault("last_weather_data_new", "")

    fun isEnableDynamicUi(): Boolean {
        return enableDynamicUi.getBooleanValue(::enableDynamicUi)
    }

    fun isHideNavigationBar(): Boolean {
        return hideNavigationBar.getBooleanValue(::hideNavigationBar)
    }

    /**
     * The fallback depends on ThemeHelper.themeEnabled, read at each call; a value stored under
     * key takes precedence over either fallback.
     */
    fun getThemeColor(key: String): String {
        val fallback = if (ThemeHelper.themeEnabled) "#CC333537" else "#CCfafafa"
        return getStringOrDefault(key, fallback)
    }

    fun isHotseatTransparent(): Boolean {
        return transparentHotseat.getBooleanValue(::transparentHotseat)
    }

    fun isShowPixelBar(): Boolean {
        return showPixelBar.getBooleanValue(::showPixelBar)
    }

    fun isLightStatusBar(): Boolean {
        return lightStatusBar.getBooleanValue(::lightStatusBar)
    }

    fun isUseRoundSearchBar(): Boolean {
        return useRoundSearchBar.getBooleanValue(::useRoundSearchBar)
    }

    fun isFullWidthSearchBar(): Boolean {
        return useFullWidthSearchBar.getBooleanValue(::useFullWidthSearchBar)
    }

    fun getWorkspaceLabelColor(): Int {
        return workSpaceLabelColor.getIntValue(::workSpaceLabelColor)
    }

    /**
     * Each access copies the stored set into a new HashSet, because the set returned by
     * getStringSet must not be modified. Changes to the copy are not saved unless written back.
     */
    val shortcutBlacklist: HashSet<String>
        get() = sharedPreferences.getStringSet("shortcut-blacklist", HashSet<String>())
            .let { HashSet(it) }

    /**
     * Keys get the "alias_" prefix, so an alias for "com.example" is stored as
     * "alias_com.example".
     */
    fun getAlias(key: String, default: String): String {
        return getStringOrDefault(key = "alias_$key", default)
    }

    /**
     * Returns null when no alternate icon is stored; removeAlternateIcon clears the same prefixed
     * key.
     */
    fun getAlternateIcon(key: String): String? {
        return sharedPreferences.getString("alternateIcon_$key", null)
    }

    /**
     * Like shortcutBlacklist, returns a fresh mutable copy on each call, empty when nothing is
     * stored.
     */
    fun getHiddenAppSet() =
        sharedPreferences.getStringSet("hidden-app-set", HashSet<String>())
            .let { HashSet(it) }

    /**
     * The flag is read through the shared instance when one exists, otherwise through a fresh
     * LauncherPrefs. Only when dark theme was on, its old key is removed from this instance's
     * preferences and the choice carried into the theme ("1", dark).
     */
    fun migrateDarkTheme(context: Context) {
        // Falling back to a new LauncherPrefs runs its init block again, including the file-name
        // check, before the flag is read.
        val prefs = AppInstanceHolder.launcherPrefs
            ?: LauncherPrefs(context)

        // The property reference handed over is bound to this instance's darkTheme, while the
        // delegate doing the read belongs to prefs.
        if (prefs.darkTheme.getBooleanValue(::darkTheme)) {
            // Both edits share one editor and are applied as one batch, asynchronously and
            // regardless of commitEdits.
            sharedPreferences.edit().remove("pref_enableDarkTheme").putString("pref_theme", "1").apply()
        }
    }

    fun removeAlternateIcon(key: String) {
        sharedPreferences.edit().remove("alternateIcon_$key").apply()
    }

    /**
     * Removes only the entry whose key is "pref_prediction_count_" followed by key.
     */
    fun removePredictionCount(key: String) {
        sharedPreferences.edit().remove("pref_prediction_count_$key").apply()
    }

    /**
     * Holds the indexed property list and the commit-or-apply helper, reachable without an
     * instance. Inserting, removing or reordering entries in propertyDelegates shifts every later
     * index, so callers that index it must change with it.
     */
    companion object {
        /**
         * Every preference of the store, in the order callers index it: an entry is passed to the
         * matching delegate's getter, e.g. enableBlur.getBooleanValue(propertyDelegates[78]).
         */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            LauncherPrefs::restoreSuccess, LauncherPrefs::workSpaceLabelColor,
            LauncherPrefs::allAppsLabelColor, LauncherPrefs::hotseatIconScale,
            LauncherPrefs::hotseatHeightScale, LauncherPrefs::hotseatCustomOpacity,
            LauncherPrefs::allAppsIconScale, LauncherPrefs::allAppsIconTextScale,
            LauncherPrefs::allAppsIconPaddingScale, LauncherPrefs::hotseatShouldUseCustomOpacity,
            LauncherPrefs::useCustomAllAppsTextColor, LauncherPrefs::verticalDrawerLayout,
            LauncherPrefs::iconLabelsInTwoLines,
            LauncherPrefs::animatedClockIconAlternativeClockApps, LauncherPrefs::enablePhysics,
            LauncherPrefs::weatherUnit, LauncherPrefs::weatherCity, LauncherPrefs::allAppsOpacity,
            LauncherPrefs::restoreTaskPending, LauncherPrefs::appsPendingInstalls,
            LauncherPrefs::iconPackPackage, LauncherPrefs::emptyDatabaseCreated,
            LauncherPrefs::wallpaperId, LauncherPrefs::wallpaperUri, LauncherPrefs::iconScaleSB,
            LauncherPrefs::iconTextScaleSB, LauncherPrefs::extractedColorsPreference,
            LauncherPrefs::weatherApiKey, LauncherPrefs::weatherLanguage,
            LauncherPrefs::overrideIconShape, LauncherPrefs::weatherProvider,
            LauncherPrefs::previousBuildNumber, LauncherPrefs::disableLawnfeedPopup,
            LauncherPrefs::blurMode, LauncherPrefs::blurRadius, LauncherPrefs::appsViewShown,
            LauncherPrefs::darkTheme, LauncherPrefs::pulldownAction, LauncherPrefs::pulldownNotis,
            LauncherPrefs::themeMode, LauncherPrefs::theme, LauncherPrefs::useRoundSearchBar,
            LauncherPrefs::enableBackportShortcuts, LauncherPrefs::showTopShadow,
            LauncherPrefs::hideHotseat, LauncherPrefs::enablePlanes, LauncherPrefs::showWeather,
            LauncherPrefs::lockDesktop, LauncherPrefs::animatedClockIcon,
            LauncherPrefs::useSystemFonts, LauncherPrefs::pinchToOverview,
            LauncherPrefs::centerWallpaper, LauncherPrefs::lightStatusBar,
            LauncherPrefs::hotseatShouldUseExtractedColors, LauncherPrefs::hotseatShowArrow,
            LauncherPrefs::hotseatShowPageIndicator, LauncherPrefs::twoRowDock,
            LauncherPrefs::keepScrollState, LauncherPrefs::useFullWidthSearchBar,
            LauncherPrefs::showVoiceSearchButton, LauncherPrefs::showPixelBar,
            LauncherPrefs::autoRearrangeApps, LauncherPrefs::enableAppLibrary,
            LauncherPrefs::hideNavigationBar, LauncherPrefs::iphone8Style,
            LauncherPrefs::liquidGlass, LauncherPrefs::showSearchPill,
            LauncherPrefs::showDateOrWeather, LauncherPrefs::homeOpensDrawer,
            LauncherPrefs::usePixelIcons, LauncherPrefs::autoAddShortcuts,
            LauncherPrefs::enableScreenRotation, LauncherPrefs::hideAppLabels,
            LauncherPrefs::hideAllAppsAppLabels, LauncherPrefs::allowFullWidthWidgets,
            LauncherPrefs::showGoogleNowTab, LauncherPrefs::transparentHotseat,
            LauncherPrefs::enableDynamicUi, LauncherPrefs::enableBlur,
            LauncherPrefs::useWhiteGoogleIcon, LauncherPrefs::ayyMatey, LauncherPrefs::dt2sHandler,
            LauncherPrefs::dontShowRateAgain, LauncherPrefs::showAppLibraryTutorial,
            LauncherPrefs::isSetupWizardCompleted, LauncherPrefs::countOnResume,
            LauncherPrefs::isFirstSetupApp, LauncherPrefs::suggestionShowMore,
            LauncherPrefs::favoriteContactsShowMore, LauncherPrefs::calendarEventsShowMore,
            LauncherPrefs::lunarCalendarShowMore, LauncherPrefs::weatherShowMore,
            LauncherPrefs::weatherUnits, LauncherPrefs::weatherRefreshTime,
            LauncherPrefs::getJsonWidgetData
        )

        /**
         * commit writes to disk synchronously and returns a Boolean that is ignored here. apply
         * updates the in-memory store at once and writes to disk in the background.
         */
        fun commitOrApply(editor: SharedPreferences.Editor, commit: Boolean) {
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }
}
