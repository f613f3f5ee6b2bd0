/*
 * Another kind-keyed click listener. Each branch casts target to the type its kind expects and
 * runs one action on it, and a kind without a branch does nothing. Kinds 13 and 14 need a non-null
 * view, because they give haptic feedback on it before acting.
 */
package app.binding

import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import app.action.ClickAction
import app.action.ToggleAction
import app.applibrary.dialog.CategoryPickerDialog
import app.applibrary.list.AppItemHolder
import app.applibrary.list.CategoryCardHolder
import app.applibrary.list.CategoryDetailAdapter
import app.applibrary.list.CategoryItem
import app.applibrary.list.CategorySection
import app.applibrary.panel.LibraryPanelController
import app.applibrary.ui.ContainerAction
import app.applibrary.ui.TransitionAnimations
import app.applibrary.ui.TransitionListener
import app.backup.BackupRestoreTask
import app.dialogs.OptionsDialog
import app.dispatch.AnimatorFactory
import app.feedback.MessageBar
import app.library.db.CategoryWithApps
import androidx.navigation.fragment.NavHostFragment
import com.android.launcher3.AppInfo
import com.android.launcher3.applibrary.AppLibraryContainerView
import com.android.launcher3.backup.NewBackupActivity
import com.android.launcher3.backup.RestoreBackupActivity
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import com.android.launcher3.widget.WidgetsBottomSheet
import com.android.launcher3.widget.clock.TalteRelActivity
import com.android.launcher3.widgetcustom.SearchWidget

/**
 * Own cases of ViewClickHandler, moved out unchanged with the same kind numbers, whose classes are
 * not written or not in the build yet (the settings fragments, the App Library panels and dialogs,
 * ClickAction, ToggleAction, SetWallpaperSettingsFragment,
 * WidgetsBottomSheet.close(boolean), SearchWidget).
 */
class ViewClickHandlerPending(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Dismisses the picker through its internal path, passing false for both arguments.
            10 -> {
                (target as CategoryPickerDialog).dismissInternal(false, false)
            }
            12 -> {
                // The NavController is looked up from the fragment, and popping its back stack
                // leaves the wallpaper screen for the previous destination.
                NavHostFragment.findNavController(target as SetWallpaperSettingsFragment).popBackStack()
            }
            13 -> {
                // A null view throws here; feedback is given before the action runs.
                view!!.performHapticFeedback(3)
                (target as ClickAction).invoke()
            }
            14 -> {
                // Same order as kind 13: feedback on the clicked view first, then the toggle
                // action.
                view!!.performHapticFeedback(3)
                (target as ToggleAction).invoke()
            }
            25 -> {
                (target as WidgetsBottomSheet).close(true)
            }
            28 -> {
                (target as SearchWidget).host.showSearch(true, true)
            }
        }
    }
}
