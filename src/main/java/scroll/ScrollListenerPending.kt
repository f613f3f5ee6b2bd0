/*
 * Scroll listener whose behaviour depends on kind: kind 3 reports to the AllAppsRecyclerView in
 * target when a scroll reaches its top or bottom edge, kind 0 tells the CalendarView in target
 * when scrolling comes to rest, and other kinds do nothing.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarScrollCallback
import com.android.launcher3.allapps.AllAppsRecyclerView
import com.launcherios.calendarview.CalendarView

/**
 * Own kinds of ScrollListener, moved out unchanged until their classes are in the build:
 * 0 (CalendarView), 3 (AllAppsRecyclerView's scrollLock and edgeTracker).
 */
class ScrollListenerPending(val kind: Int, val target: Any?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.kind) {
            3 -> {
                // While scrollLock is locked, edge hits are not reported at all.
                if (!(this.target as AllAppsRecyclerView).scrollLock.locked) {
                    // An upward scroll (dy < 0) with no room left above reports 1 to the edge
                    // tracker; a downward scroll at the bottom reports -1, each with the tracker's
                    // current progress.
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
            else -> return
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (this.kind) {
            0 -> {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs when a scroll settles.
                if (newState == 0) {
                    CalendarView.onScrollIdle(this.target as CalendarView)
                    // Always null at this point, so this call is skipped.
                    (null as CalendarScrollCallback?)?.onScrollSettled()
                }
                return
            }
            else -> return
        }
    }
}
