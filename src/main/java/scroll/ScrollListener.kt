package scroll

import O0.v_2
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarScrollCallback
import com.android.launcher3.allapps.AllAppsRecyclerView
import com.android.launcher3.applibrary.AppLibraryContainerView
import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity
import com.launcherios.calendarview.CalendarView
import app.dispatch.ScrollTrackingRecyclerView

/**
 * kind picks the branch, and target is cast to the type that branch expects. A mismatched pair
 * throws ClassCastException on the first event.
 */
class ScrollListener(val kind: Int, val target: Any?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.kind) {
            1 -> {
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val scrollRange = (this.target as v_2).s.computeVerticalScrollRange()
                val offset = this.target.r
                val minScrollBar = this.target.a
                // The flag is set only when the range exceeds offset and offset is at least
                // minScrollBar.
                this.target.t = scrollRange - offset > 0 && offset >= minScrollBar
                val range = this.target.s.computeHorizontalScrollRange()
                val offset2 = this.target.q
                this.target.u = range - offset2 > 0 && offset2 >= minScrollBar
                val scroller = this.target
                // When neither axis qualifies, k(0) is called only if v is not already 0.
                if (!scroller.t && !scroller.u) {
                    if (scroller.v != 0) {
                        this.target.k(0)
                        return
                    }
                    return
                }
                if (this.target.t) {
                    // Integer example: offset 400, scrollRange 2000, vertical offset 600 gives l =
                    // (600 + 200) * 400 / 2000 = 160.
                    this.target.l = ((computeVerticalScrollOffset + offset / 2.0f) * offset / scrollRange).toInt()
                    // With the same numbers, k = min(400, 160000 / 2000) = 80. The division is
                    // integer, so remainders are dropped.
                    this.target.k =
                        Math.min(offset, offset * offset / scrollRange)
                }
                if (this.target.u) {
                    this.target.o = ((computeHorizontalScrollOffset + offset2 / 2.0f) * offset2 / range).toInt()
                    this.target.n =
                        Math.min(offset2, offset2 * offset2 / range)
                }
                val state = this.target
                // k(1) is called only when v is 0 or 1. Any other v leaves it untouched.
                if (state.v == 0 || state.v == 1) {
                    this.target.k(1)
                    return
                }
                return
            }
            // scrollDy is stored before applyScroll runs, so during that call it holds this
            // event's dy.
            2 -> {
                (this.target as ScrollTrackingRecyclerView).scrollDy = dy
                (this.target as ScrollTrackingRecyclerView).applyScroll(dy)
                return
            }
            3 -> {
                // While scrollLock is locked, edge events are not reported.
                if (!(this.target as AllAppsRecyclerView).scrollLock.locked) {
                    // Scrolling up with no room left above reports 1. Scrolling down with no room
                    // left below reports -1.
                    if (dy < 0 && !(this.target as AllAppsRecyclerView).canScrollVertically(-1)) {
                        val tracker = (this.target as AllAppsRecyclerView).edgeTracker
                        tracker.onEdgeReached(1, tracker.progress)
                        return
                    } else if (dy > 0 && !(this.target as AllAppsRecyclerView).canScrollVertically(1)) {
                        val tracker = (this.target as AllAppsRecyclerView).edgeTracker
                        tracker.onEdgeReached(-1, tracker.progress)
                        return
                    } else {
                        return
                    }
                }
                return
            }
            4 -> {
                // Any downward scroll hides the keyboard and removes focus from the search field.
                if (dy > 0) {
                    val appLibraryContainerView = this.target as AppLibraryContainerView
                    val context = appLibraryContainerView.appContext
                    // This is the same service name as Context.INPUT_METHOD_SERVICE.
                    val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                    val windowToken = appLibraryContainerView.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    appLibraryContainerView.searchField.clearFocus()
                    return
                }
                return
            }
            0 -> {}
            else -> return
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (this.kind) {
            0 -> {
                if (newState == 0) {
                    CalendarView.onScrollIdle(this.target as CalendarView)
                    // Always null at this point, so this throws a NullPointerException.
                    (null as CalendarScrollCallback?)!!.onScrollSettled()
                }
                return
            }
            5 -> {
                if (newState == 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // The call uses 0 and manager.childCount as its first two arguments.
                    val firstVisible = manager.U0(0, manager.childCount, true, false)
                    val position = if (firstVisible == null) -1 else manager.getPosition(firstVisible)
                    // A result of -1 means no view was found. onPageChanged runs only when the
                    // settled page differs from currentIndex.
                    if (position != -1 && position != (this.target as PhotoWidgetOpenActivity).currentIndex) {
                        (this.target as PhotoWidgetOpenActivity).currentIndex = position
                        (this.target as PhotoWidgetOpenActivity).onPageChanged()
                        return
                    }
                    return
                }
                return
            }
            else -> return
        }
    }
}
