/*
 * Applies a user-picked image URI as wallpaper. The loading state is prepared on Main and the
 * image is decoded at display size on IO. It is set through WallpaperManager, and
 * storeUriWallpaper receives the URI and size. Prefs then record id 0 with the URI, and the
 * loading state is reset.
 */
package app.wallpaper

import android.net.Uri
import app.activity.BaseActivity
import app.prefs.LauncherPrefs
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseActivity.ApplyUriWallpaper(activity: WallpaperActivity, uri: Uri) = try {
    withContext(Dispatchers.Main) { PrepareUriWallpaper(activity) }
    val m = resources.displayMetrics
    val width = m.widthPixels
    val height = m.heightPixels

    val bitmap = withContext(Dispatchers.IO) {
        DecodeUriWallpaper(this@ApplyUriWallpaper, width, height, uri)
    }

    val wm = android.app.WallpaperManager.getInstance(this@ApplyUriWallpaper)
    wm.setWallpaperOffsetSteps(1f, 1f)
    wm.setBitmap(bitmap)

    WallpaperActivity.storeUriWallpaper(activity, this@ApplyUriWallpaper, uri, width, height)
    (activity.prefs() as LauncherPrefs).setWallpaperId(0)
    (activity.prefs() as LauncherPrefs).setWallpaperUri(uri.toString())

    withContext(Dispatchers.Main) { ResetLoadingState(activity) }
} catch (e: Exception) {
    // A failure in decoding or setBitmap skips the pref updates and ResetLoadingState.
    e.printStackTrace()
    withContext(Dispatchers.Main) { ShowUriWallpaperError() }
}
