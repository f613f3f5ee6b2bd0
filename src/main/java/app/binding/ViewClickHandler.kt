package app.binding

import androidx.navigation.fragment.NavHostFragment
import com.android.launcher3.settings.ui.editapp.EditAppListFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import android.os.SystemClock
import android.view.View
import app.backup.BackupRestoreTask
import app.click.ClickGuard
import com.android.launcher3.widget.clock.TalteRelActivity
import app.feedback.MessageBar
import com.android.launcher3.backup.NewBackupActivity
import com.android.launcher3.backup.RestoreBackupActivity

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
            3 -> {
                NavHostFragment.findNavController(target as EditAppListFragment).popBackStack()
            }
            1 -> {
                NavHostFragment.findNavController(target as AppsOptionsFragment).popBackStack()
            }
            20 -> {
                NavHostFragment.findNavController(target as WeatherSettingsFragment).popBackStack()
            }
            18 -> {
                (target as NewBackupActivity).startBackup()
            }
            19 -> {
                val fragment = target as RestoreBackupActivity
                // Restore needs a non-empty name and at least one checked option.
                val errorRes =
                    if (fragment.nameInput.value.text != null && fragment.nameInput.value.text.toString() != "") {
                        // 0 means the input passed; any other value is a string resource shown in
                        // the message bar. Only an exactly empty name is rejected, so " " passes.
                        if (!fragment.firstCheckBox.value.isChecked && !fragment.secondCheckBox.value.isChecked && !fragment.thirdCheckBox.value.isChecked) 2132017263 else 0
                    } else {
                        2132017264
                    }

                if (errorRes == 0) {
                    // Runs with no arguments; the activity fills both constructor parameters.
                    BackupRestoreTask(fragment, fragment).execute(*arrayOfNulls<Void>(0))
                } else {
                    MessageBar.make(
                        errorRes,
                        fragment.findViewById<View>(2131362087)
                    ).show()
                }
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
