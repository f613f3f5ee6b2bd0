/*
 * Ends the wallpaper loading state after a one-second delay. It hides the loading view, re-enables
 * the apply layout, shows a success message and makes the activity interactive again.
 */
package app.wallpaper

import android.view.View
import android.widget.LinearLayout
import app.activity.BaseActivity
import asynctask.MessageHelper
import com.android.launcher3.R
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity
import kotlinx.coroutines.delay

internal suspend fun BaseActivity.ResetLoadingState(activity: WallpaperActivity) {
    delay(1000)
    activity.binding().loadingView.visibility = View.GONE
    (activity.binding().applyLayout.root as LinearLayout).isEnabled = true
    val message = activity.getString(R.string.wallpaper_set_successfully)
    MessageHelper.showMessage(this@ResetLoadingState, message)
    activity.setInteractive(true)
}
