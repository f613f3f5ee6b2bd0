package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.preference.PreferenceManager

/**
 * The app's default preferences file (packageName + "_preferences", the file LauncherPrefs opens
 * too) for the "com.android.launcher3.*" theme and rating keys.
 */
class PreferencesHolder(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The forced day-night mode when the holder was built: 1 light, 2 dark. With nothing stored
     * it follows the current configuration's night mode.
     */
    @JvmField
    val mode: Int = sharedPreferences.getInt(
        "com.android.launcher3.FORCE_DAY_NIGHT",
        if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) 2 else 1
    )
}
