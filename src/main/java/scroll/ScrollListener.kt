/*
 * Routes RecyclerView scroll callbacks to one of several owners chosen by kind. The app library
 * view drops the keyboard and search focus on downward scroll, a ScrollTrackingRecyclerView
 * records and applies each dy, and a photo viewer syncs its index and counter once scrolling
 * stops. Kinds without a branch in a callback return at once.
 */
package scroll

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ScrollTrackingRecyclerView
import com.android.launcher3.applibrary.AppLibraryContainerView
import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity

/**
 * Kind 1 (androidx FastScroller internals) is in ScrollListenerLibrary; kinds 0 and 3 wait in
 * ScrollListenerPending for their classes. kind picks the branch, and target is cast to the type that branch expects. A mismatched pair
 * throws ClassCastException on the first event.
 */
class ScrollListener(val kind: Int, val target: Any?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.kind) {
            4 -> {
                if (dy > 0) {
                    val appLibraryContainerView = this.target as AppLibraryContainerView
                    val context = appLibraryContainerView.context
                    // A positive dy means the list moved toward its end; only then are the soft
                    // input hidden (flag 0) and the search field's focus cleared, while upward
                    // scrolls leave both alone.
                    val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                    val windowToken = appLibraryContainerView.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    appLibraryContainerView.searchEditText.clearFocus()
                    return
                }
                return
            }
            0 -> {}
            // scrollDy is stored before applyScroll, so it already holds the current delta during
            // that call.
            2 -> {
                (this.target as ScrollTrackingRecyclerView).scrollDy = dy
                (this.target as ScrollTrackingRecyclerView).applyScroll(dy)
                return
            }
            else -> return
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (this.kind) {
            5 -> {
                // State 0 is SCROLL_STATE_IDLE, so the page index is read once movement settles,
                // not on every frame.
                if (newState == 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // The call uses 0 and manager.childCount as its first two arguments.
                    val firstVisible = manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition())
                    // With no completely visible item, findViewByPosition gets -1 and returns
                    // null, giving -1 and skipping the update. updateCounter runs only when the
                    // index actually changes.
                    val position = if (firstVisible == null) -1 else manager.getPosition(firstVisible)
                    if (position != -1 && position != (this.target as PhotoWidgetOpenActivity).currentIndex) {
                        (this.target as PhotoWidgetOpenActivity).currentIndex = position
                        (this.target as PhotoWidgetOpenActivity).updateCounter()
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
