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
import app.applibrary.list.ClickForwardingHolder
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
import app.options.OptionClickListener
import app.options.OptionViewHolder
import app.screens.ClosableFragment
import app.ui.dialog.MessageDialog
import com.android.launcher3.AppInfo
import com.android.launcher3.applibrary.AppLibraryContainerView
import com.android.launcher3.backup.NewBackupActivity
import com.android.launcher3.backup.RestoreBackupActivity
import com.android.launcher3.iconpack.IconPickerActivity
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment
import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment
import com.android.launcher3.widget.WidgetsBottomSheet
import com.android.launcher3.widget.clock.TalteRelActivity
import com.android.launcher3.widgetcustom.SearchWidget
import kotlin.jvm.internal.Ref

/**
 * Own cases of ViewClickHandler, moved out unchanged with the same kind numbers, whose classes are
 * not written or not in the build yet (the settings fragments, the App Library panels and dialogs,
 * ClickAction, ToggleAction, ClosableFragment, OptionViewHolder,
 * WidgetsBottomSheet, TalteRelActivity, SearchWidget, IconPickerActivity).
 */
class ViewClickHandlerPending(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kinds 0 to 28 are handled explicitly; any other value treats target as an
        // IconPickerActivity.
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(target as AppLibrarySettingFragment).popBackStack()
            }
            // The dialog sits in a Ref so it can be assigned after this listener is built; a null
            // element is skipped.
            2 -> {
                ((target as Ref.ObjectRef<*>).element as MessageDialog?)?.dismiss()
            }
            5 -> {
                val participant = target as ClosableFragment
                participant.isActive = false
                participant.activity?.finish()
            }
            7 -> {
                // The position indexes the section adapter's category list, so it must still match
                // that list when clicked.
                val subHolder = (target as CategoryCardHolder).parent.owner as CategoryItem
                val panel = subHolder.section as CategorySection
                val fragment = panel.adapter.listener as LibraryPanelController
                val appInfo = panel.adapter.categories[subHolder.position] as CategoryWithApps

                Log.d("AppLibraryUpdate", "Click detail: ${appInfo.category.name} - size = ${appInfo.apps.size}")
                val detailContainer = fragment.container as AppLibraryContainerView
                val launcher = detailContainer.launcher
                val detailAdapter = CategoryDetailAdapter(
                    launcher,
                    appInfo,
                    launcher,
                    detailContainer,
                )
                detailContainer.detailList.adapter = detailAdapter

                val detailAnimController = detailContainer.detailTransition
                // Cancel a transition still in flight so two sets never drive the same panels'
                // alpha and scale at once.
                detailAnimController.runningAnimator?.let { anim ->
                    anim.cancel()
                    detailAnimController.runningAnimator = null
                }

                val rootContainer = detailContainer.mainPanel
                val overlay = detailContainer.detailPanel
                val endAction = ContainerAction(detailContainer, 3)

                // Grow the detail panel out of the tapped view when its position is known.
                if (view != null && view.isAttachedToWindow && rootContainer.width != 0) {
                    // The pivot is the tapped view's centre relative to the root; a 100 px wide
                    // view 300 px right of the root's left edge gives pivotX 350.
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

                // The root fades and shrinks to 90% over 200 ms while the overlay grows from zero
                // and fades in over 250 ms.
                val animatorSet = AnimatorFactory.createAnimatorSet()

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
                    interpolator = TransitionAnimations.DECELERATE
                }
                val scaleUpY = ObjectAnimator.ofFloat(overlay, View.SCALE_Y, 0f, 1f).apply {
                    duration = 250L
                    interpolator = TransitionAnimations.DECELERATE
                }

                animatorSet.addListener(TransitionListener(detailAnimController, overlay, rootContainer, endAction, 0))

                // Both groups go into the same set with no ordering between them, so all six
                // animators start together.
                animatorSet.playTogether(scaleDownX, scaleDownY, fadeOutRoot)
                animatorSet.playTogether(scaleUpX, scaleUpY, fadeInOverlay)

                animatorSet.start()
                // Kept so the next detail click can cancel it.
                detailAnimController.runningAnimator = animatorSet
            }
            8 -> {
                // The click is forwarded with the anchor view as its source, not the view that was
                // tapped.
                val subHolder = target as ClickForwardingHolder
                (subHolder.owner.clickListener as View.OnClickListener).onClick(subHolder.anchorView)
            }
            9 -> {
                val subHolder = (target as AppItemHolder).adapter
                val adapter = subHolder.listener as LibraryItemListener
                // The picker gets its own LibraryItemListener around the same fragment.
                adapter.fragment.let { fragment ->
                    val appInfo = view?.tag as AppInfo
                    val dialog = CategoryPickerDialog(
                        fragment.items,
                        subHolder.category as CategoryWithApps,
                        appInfo,
                        LibraryItemListener(fragment)
                    )
                    dialog.show(fragment.childFragmentManager, null)
                }
            }
            10 -> {
                (target as CategoryPickerDialog).dismissInternal(false, false)
            }
            11 -> {
                (target as OptionsDialog).dismissInternal(false, false)
            }
            12 -> {
                NavHostFragment.findNavController(target as SetWallpaperSettingsFragment).popBackStack()
            }
            13 -> {
                // A null view throws here; feedback is given before the action runs.
                view!!.performHapticFeedback(3)
                (target as ClickAction).invoke()
            }
            14 -> {
                view!!.performHapticFeedback(3)
                (target as ToggleAction).invoke()
            }
            24 -> {
                val holder = target as OptionViewHolder
                // The previous row is refreshed before selectedPosition is overwritten, so the old
                // position is the one redrawn.
                holder.checkMark.visibility = View.VISIBLE

                val adapter = holder.owner
                if (adapter.selectedPosition != holder.adapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = holder.adapterPosition
                }

                (adapter.clickListener as OptionClickListener).onClick(view)
            }
            25 -> {
                (target as WidgetsBottomSheet).close(true)
            }
            28 -> {
                (target as SearchWidget).host.showSearch(true, true)
            }
            else -> {
                (target as IconPickerActivity).finish()
            }
        }
    }
}
