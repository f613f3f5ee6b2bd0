/*
 * Reloads the fragment's installed app list behind a loading view, then refreshes its adapter.
 */
package app.tornedor

import android.view.View
import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment
import kotlinx.coroutines.delay

suspend fun ShortcutBlacklistFragment.RefreshInstalledAppsContinuation() {
    binding.loadingView.visibility = View.VISIBLE
    val apps = getAllInstalledApps()
    // The loading view stays up for the fetch plus one extra second.
    delay(1000L)
    binding.loadingView.visibility = View.GONE
    installedApps.clear()
    installedApps.addAll(apps)
    adapter?.notifyDataSetChanged()
}
