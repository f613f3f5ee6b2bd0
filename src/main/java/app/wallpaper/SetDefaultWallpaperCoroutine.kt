/*
 * setResource runs on the caller's dispatcher, and only the callback step moves to the main
 * dispatcher.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import com.android.launcher3.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the bundled default wallpaper and reports the result through
 * [wallpaperResultCallback] on the main thread.
 */
suspend fun SetDefaultWallpaperCoroutine(
    context: Context,
    wallpaperResultCallback: WallpaperResultCallback
) {
    try {
        WallpaperManager.getInstance(context).setResource(R.drawable.historical)
        withContext(Dispatchers.Main) {
            app.wallpaper.WallpaperSuccessSuspend(wallpaperResultCallback, null).invokeSuspend(Unit)
        }
    }catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            app.wallpaper.WallpaperFailureSuspend(wallpaperResultCallback, null).invokeSuspend(Unit)
        }
    }
}
