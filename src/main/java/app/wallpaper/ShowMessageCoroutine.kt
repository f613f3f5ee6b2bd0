/*
 * After one second, shows a success message through the base activity and returns the wallpaper
 * screen to idle by hiding the loader and re-enabling its controls.
 */
package app.wallpaper

import android.view.View
import app.activity.BaseActivity
import asynctask.MessageHelper
import com.android.launcher3.R
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity
import kotlinx.coroutines.delay

suspend fun ShowMessageCoroutine(
    bActivity: BaseActivity,
    wallpaperActivity: WallpaperActivity,
) {
    delay(1000)
    val message = wallpaperActivity.getString(R.string.wallpaper_set_successfully)
    MessageHelper.showMessage(bActivity, message)
    // These view changes run on the caller's dispatcher, which must be the main thread.
    wallpaperActivity.binding().loadingView.visibility = View.GONE
    wallpaperActivity.binding().applyLayout.root.isEnabled = true
    wallpaperActivity.setInteractive(true)
}
