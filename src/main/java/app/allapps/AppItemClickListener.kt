package app.allapps

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import apps.AppItem
import com.android.launcher3.Launcher

/**
 * Clicks on one app row of WidgetPageAdapter's app mode: kind 0 (the icon) and 1 (the open button)
 * start the app through the launcher, kind 2 (the detail button) opens the system's app details.
 */
class AppItemClickListener(
    @JvmField val adapter: WidgetPageAdapter,
    @JvmField val app: AppItem,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val launcher = adapter.host as Launcher
        val component = app.component ?: return
        if (kind == 2) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", component.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launcher.startActivitySafely(view, intent, null)
        } else {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launcher.startActivitySafely(view, intent, null)
        }
    }
}
