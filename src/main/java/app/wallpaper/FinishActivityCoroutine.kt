/*
 * Waits half a second, then finishes the fragment's host activity if the fragment is still
 * attached.
 */
package app.wallpaper

import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment
import kotlinx.coroutines.delay

suspend fun FinishActivityCoroutine(fragment: SetWallpaperSettingsFragment) {
    delay(500)
    fragment.activity?.finish()
}
