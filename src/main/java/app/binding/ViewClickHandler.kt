/*
 * A single click listener whose kind number picks an action and whose target is cast to the type
 * that action needs. Most kinds close something: they pop a settings fragment's navigation back
 * stack, dismiss a dialog or finish an activity. Other kinds start a backup, check the input and
 * start a restore, pass the click to another listener, debounce a callback, open the category
 * dialog, or move a color selection. One kind opens a category's app list with an animated
 * transition. Any kind not listed treats its target as the icon picker activity.
 */
package app.binding

import android.animation.ObjectAnimator
import android.util.Log
import android.view.animation.LinearInterpolator
import app.applibrary.ui.AppLibrarySearchSetup
import app.applibrary.ui.TransitionAnimations
import app.applibrary.ui.TransitionAnimatorListener
import app.dispatch.AnimatorFactory
import app.library.db.CategoryWithApps
import applibrary.AppFolderAdapter
import applibrary.ClickableViewHolder
import app.library.dialog.SettingCategoryDialog
import com.android.launcher3.AppInfo
import applibrary.FolderViewHolder
import applibrary.AppViewHolder
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import com.android.launcher3.applibrary.AppLibraryContainerView
import androidx.navigation.fragment.NavHostFragment
import com.android.launcher3.settings.ui.editapp.EditAppListFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import android.os.SystemClock
import android.view.View
import app.theme2.ThemeDialogFragment
import app.backup.BackupRestoreTask
import app.click.ClickGuard
import app.icon.ColorViewHolder
import app.icon.WidgetEditClickListener
import com.android.launcher3.widget.clock.TalteRelActivity
import app.feedback.MessageBar
import com.android.launcher3.backup.NewBackupActivity
import com.android.launcher3.backup.RestoreBackupActivity
import app.screens.ClosableFragment
import ui.dialog.MessageDialog
import com.android.launcher3.iconpack.IconPickerActivity
import kotlin.jvm.internal.Ref

/**
 * kind and target are set once at construction, so each instance always performs the same action
 * on the same object, and the target's type must match what that kind's branch casts it to.
 */
class ViewClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(target as AppLibrarySettingFragment).popBackStack()
            }
            8 -> {
                // Passes the click to the listener stored in the app list adapter's extra, and
                // hands it the holder's icon view rather than the clicked view.
                val subHolder = target as AppViewHolder
                (subHolder.appListAdapter.extra as View.OnClickListener).onClick(subHolder.appIcon)
            }
            11 -> {
                (target as ThemeDialogFragment).dismiss()
            }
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
                        // This branch is reached only with a non-empty name. Its resource is
                        // chosen only when all three boxes are unchecked, so an empty name is
                        // reported whatever the boxes show.
                        if (!fragment.firstCheckBox.value.isChecked && !fragment.secondCheckBox.value.isChecked && !fragment.thirdCheckBox.value.isChecked) 2132017263 else 0
                    } else {
                        2132017264
                    }

                // The task receives the activity as both of its first two arguments and runs with
                // an empty params array.
                if (errorRes == 0) {
                    BackupRestoreTask(fragment, fragment).execute(*arrayOfNulls<Void>(0))
                } else {
                    // The message bar is anchored to a view that is looked up in the activity by
                    // id.
                    MessageBar.make(
                        errorRes,
                        fragment.findViewById<View>(2131362087)
                    ).show()
                }
            }
            26 -> {
                // Ignore clicks that come within 500 ms of the previous one.
                if (SystemClock.elapsedRealtime() - ClickGuard.lastClickTime > 500L) {
                    // The timestamp lives on ClickGuard and is shared by all kind-26 handlers, so
                    // a click on one guarded view also blocks the others. It is updated only for
                    // accepted clicks. Example: clicks at 1000, 1400 and 1600 ms run the first and
                    // the third, because 1600 − 1000 = 600 > 500.
                    ClickGuard.lastClickTime = SystemClock.elapsedRealtime()
                    (target as Function0<*>).invoke()
                }
            }
            7 -> {
                val subHolder = target as FolderViewHolder
                // The category is read from the parent list at the holder's current adapter
                // position, so the holder must still be bound to a position.
                val appInfo = subHolder.parentData.items[subHolder.bindingAdapterPosition] as CategoryWithApps

                Log.d("AppLibraryUpdate", "Click detail: ${appInfo.category.categoryName} - size = ${appInfo.apps.size}")
                val detailContainer = subHolder.parentData.container as AppLibraryContainerView
                val launcher = detailContainer.launcher
                // Every click builds a new adapter over the category's apps and replaces the
                // suggestions list's adapter with it.
                val detailAdapter = AppFolderAdapter(
                    launcher,
                    appInfo.apps,
                    launcher,
                    detailContainer,
                )
                detailContainer.suggestionsRecyclerView.adapter = detailAdapter

                val detailAnimController = detailContainer.animationController
                // A transition still running from an earlier click is cancelled and cleared first,
                // so two sets never animate the same views at once.
                detailAnimController.runningSet?.let { anim ->
                    anim.cancel()
                    detailAnimController.runningSet = null
                }

                val rootContainer = detailContainer.appsView
                val overlay = detailContainer.suggestionsHeader
                val endAction = AppLibrarySearchSetup(detailContainer, 3)

                // Grow the detail panel out of the tapped view when its position is known.
                if (view != null && view.isAttachedToWindow && rootContainer.width != 0) {
                    val targetLoc = IntArray(2)
                    val rootLoc = IntArray(2)
                    view.getLocationOnScreen(targetLoc)
                    rootContainer.getLocationOnScreen(rootLoc)
                    overlay.pivotX = (targetLoc[0] - rootLoc[0]) + (view.width / 2f)
                    overlay.pivotY = (targetLoc[1] - rootLoc[1]) + (view.height / 2f)
                } else {
                    overlay.pivotX = rootContainer.width / 2f
                    overlay.pivotY = rootContainer.height / 2f
                }

                val animatorSet = AnimatorFactory.createAnimatorSet()

                // The root fades out and shrinks to 90% in 200 ms, while the overlay fades in and
                // grows from zero to full size in 250 ms.
                val fadeOutRoot = ObjectAnimator.ofFloat(rootContainer, View.ALPHA, 1f, 0f).apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                }
                val scaleDownX = ObjectAnimator.ofFloat(rootContainer, View.SCALE_X, 1f, 0.9f).apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                }
                val scaleDownY = ObjectAnimator.ofFloat(rootContainer, View.SCALE_Y, 1f, 0.9f).apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                }

                val fadeInOverlay = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0f, 1f).apply {
                    duration = 250L
                    interpolator = LinearInterpolator()
                }
                val scaleUpX = ObjectAnimator.ofFloat(overlay, View.SCALE_X, 0f, 1f).apply {
                    duration = 250L
                    interpolator = TransitionAnimations.EMPHASIZED_DECELERATE
                }
                val scaleUpY = ObjectAnimator.ofFloat(overlay, View.SCALE_Y, 0f, 1f).apply {
                    duration = 250L
                    interpolator = TransitionAnimations.EMPHASIZED_DECELERATE
                }

                animatorSet.addListener(TransitionAnimatorListener(detailAnimController, overlay, rootContainer, endAction, 0))

                // The two playTogether calls add to the same set with no order between them, so
                // all six animations start at once and the set ends with the 250 ms ones.
                animatorSet.playTogether(scaleDownX, scaleDownY, fadeOutRoot)
                animatorSet.playTogether(scaleUpX, scaleUpY, fadeInOverlay)

                animatorSet.start()
                // The set is stored so that the next detail click can cancel it at the top of this
                // branch.
                detailAnimController.runningSet = animatorSet
            }
            9 -> {
                // The adapter carries the category and a listener that must be a FragmentHolder.
                // Its fragment supplies the item list and the child fragment manager for the
                // dialog.
                val subHolder = (target as ClickableViewHolder).adapter
                val adapter = subHolder.listener as FragmentHolder
                adapter.fragment.let { fragment ->
                    val appInfo = view?.tag as AppInfo
                    val dialog = SettingCategoryDialog(
                        fragment.items,
                        subHolder.category as CategoryWithApps,
                        appInfo,
                        FragmentHolder(fragment)
                    )
                    dialog.show(fragment.childFragmentManager, null)
                }
            }
            24 -> {
                val holder = target as ColorViewHolder
                // The previous row is refreshed before thumbnailSize is overwritten, so the old
                // position is the one redrawn.
                holder.checkView.visibility = View.VISIBLE

                val adapter = holder.adapter
                // Example: with row 2 selected, a tap on row 5 redraws row 2 and then stores 5. A
                // second tap on row 5 skips both steps. In both cases the click is then passed on
                // to the listener in colorEntries with the clicked view.
                if (adapter.thumbnailSize != holder.adapterPosition) {
                    adapter.notifyItemChanged(adapter.thumbnailSize)
                    adapter.thumbnailSize = holder.adapterPosition
                }

                (adapter.colorEntries as WidgetEditClickListener).onClick(view)
            }
            27 -> {
                (target as TalteRelActivity).finish()
            }
            // The ObjectRef's element is read at click time, so the dialog can be assigned after
            // this handler is built. A null element is skipped.
            2 -> {
                ((target as Ref.ObjectRef<*>).element as MessageDialog?)?.dismiss()
            }
            5 -> {
                val participant = target as ClosableFragment
                // The flag is cleared before the host activity is finished. With no activity
                // attached, only the flag changes.
                participant.isActive = false
                participant.activity?.finish()
            }
            else -> {
                (target as IconPickerActivity).finish()
            }
        }
    }
}
