/*
 * Maps an integer option to an action on the theme screen that runs when the object is invoked.
 * Option 0 builds a preferences holder, and options 1 and 2 open the intro screen and finish the
 * activity. Option 3, and any other value, forces a day/night mode, saves it together with the
 * theme key, and applies it to the activity and app-wide.
 */
package app.theme2

import app.prefs.PreferencesHolder
import com.android.launcher3.settings.ui.intro.IntroActivity
import com.android.launcher3.settings.ui.theme.ThemeActivity
import androidx.appcompat.app.AppCompatDelegate

class ThemeOptionAction(
    private val activity: ThemeActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // The holder is the result here; the other branches yield Unit.
            PreferencesHolder( activity.requireContext() )
        }
        1 -> {
            activity.start( IntroActivity::class.java )
            activity.finish()
        }
        2 -> {
            activity.apply {
                start(IntroActivity::class.java)
            }
            activity.finish()
        }
        3 -> {
            // 2 is AppCompatDelegate.MODE_NIGHT_YES; it is stored on the activity first so the
            // saved and applied values match.
            activity.dayNightMode = 2
            // Each edit is applied separately, so the two keys are written in two asynchronous
            // batches.
            activity.preferencesHolder.value.sharedPreferences.edit().putInt("com.android.launcher3.THEME", 0).apply()
            activity.preferencesHolder.value.sharedPreferences.edit().putInt("com.android.launcher3.FORCE_DAY_NIGHT", activity.dayNightMode).apply()
            activity.applyDayNightMode(activity.dayNightMode)
            AppCompatDelegate.setDefaultNightMode(activity.dayNightMode)
        }
        else -> {
            // 1 is AppCompatDelegate.MODE_NIGHT_NO.
            activity.dayNightMode = 1
            activity.preferencesHolder.value.sharedPreferences.edit().putInt("com.android.launcher3.THEME", 0).apply()
            activity.preferencesHolder.value.sharedPreferences.edit().putInt("com.android.launcher3.FORCE_DAY_NIGHT", activity.dayNightMode).apply()
            activity.applyDayNightMode(activity.dayNightMode)
            AppCompatDelegate.setDefaultNightMode(activity.dayNightMode)
        }
    }
}
