package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a bitmap sized to the screen of [context] from [uri] on the IO dispatcher,
 * sets it as the wallpaper and reports the result through [wallpaperResultCallback]
 * on the main thread.
 */
suspend fun SetWallpaperFromUriCoroutine(
    context: Context,
    uri: Uri,
    wallpaperResultCallback: WallpaperResultCallback
) {
    try {
        // The decode targets the screen's pixel size, for example 1080×2400 on such a display.
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val thumbnail = withContext(Dispatchers.IO) {
            LoadWallpaperThumbnailSuspend(context, width, height, uri, null).invokeSuspend(Unit) as Bitmap
        }

        // setBitmap runs on the caller's dispatcher because only the decode is moved to IO.
        WallpaperManager.getInstance(context).setBitmap(thumbnail)
        withContext(Dispatchers.Main) {
            app.wallpaper.WallpaperSuccessNotifySuspend(wallpaperResultCallback, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // A failure in either the decode or setBitmap is printed and then reported on Main.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            app.wallpaper.WallpaperFailureNotifySuspend(wallpaperResultCallback, null).invokeSuspend(Unit)
        }
    }
}
