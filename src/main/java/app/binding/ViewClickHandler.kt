package app.binding

import androidx.navigation.fragment.NavHostFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import android.os.SystemClock
import android.view.View
import app.click.ClickGuard
import com.android.launcher3.widget.clock.TalteRelActivity

/**
 * One listener type serves many click sites: kind picks the branch and target is cast to the type
 * that branch expects, so a mismatched pair fails with ClassCastException only when clicked.
 */
class ViewClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                NavHostFragment.findNavController(target as NotificationBadgeSettingsFragment).popBackStack()
            }
            26 -> {
                // Ignore clicks that come within 500 ms of the previous one.
                if (SystemClock.elapsedRealtime() - ClickGuard.lastClickTime > 500L) {
                    ClickGuard.lastClickTime = SystemClock.elapsedRealtime()
                    (target as Function0<*>).invoke()
                }
            }
            27 -> {
                (target as TalteRelActivity).finish()
            }
        }
    }
}
