/*
 * Applies a bundled wallpaper item. It shows the loader on Main, decodes a bitmap sized to the
 * display on IO, sets it through WallpaperManager, and stores the item id with an empty URI. It
 * then deletes the saved custom image file and shows a message on Main. Any exception is printed
 * and an error is shown instead.
 */
package app.wallpaper

import app.activity.BaseActivity
import app.prefs.LauncherPrefs
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseActivity.ApplyDefaultWallpaper(
    activity: WallpaperActivity,
    wallpaper: WallpaperItem
) = try {
    withContext(Dispatchers.Main) { DefaultWallpaperLoader(activity) }
    val m = resources.displayMetrics
    val width = m.widthPixels
    val height = m.heightPixels

    val bitmap = withContext(Dispatchers.IO) {
        DefaultWallpaperDecoder(this@ApplyDefaultWallpaper, width, height, wallpaper)
    }

    val wm = android.app.WallpaperManager.getInstance(this@ApplyDefaultWallpaper)
    wm.setWallpaperOffsetSteps(1f, 1f)
    wm.setBitmap(bitmap)

    (activity.prefs() as LauncherPrefs).setWallpaperId(wallpaper.id)
    (activity.prefs() as LauncherPrefs).setWallpaperUri("")
    // The exists check means a missing file is skipped quietly and never reaches the catch.
    val file = File(filesDir, "my_wallpaper.jpeg")
    if (file.exists()) {
        file.delete()
    }

    withContext(Dispatchers.Main) { ShowMessageCoroutine(this@ApplyDefaultWallpaper, activity) }
} catch (e: Exception) {
    e.printStackTrace()
    withContext(Dispatchers.Main) { ShowDefaultWallpaperError() }
}
