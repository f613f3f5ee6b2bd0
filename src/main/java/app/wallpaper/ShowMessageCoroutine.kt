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
    // Waits one second before showing the load error, then hides progress and re-enables the
    // controls.
    delay(1000)
    val message = wallpaperActivity.getString(R.string.wallpaper_load_error)
    MessageHelper.showMessage(bActivity, message)
    wallpaperActivity.binding().progressView.visibility = View.GONE
    wallpaperActivity.binding().actionLayout.root.isEnabled = true
    wallpaperActivity.setControlsEnabled(true)
}
