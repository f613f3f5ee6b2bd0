/*
 * Scroll listener that, for kind 1, updates the v_2 object held in target after each scroll; other
 * kinds do nothing. It reads the RecyclerView's offsets and the ranges of target.s, sets the flags
 * t and u, stores scaled positions and lengths in l, k, o and n, then calls target.k.
 */
package scroll

import O0.v_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Kind 1 of ScrollListener (androidx FastScroller internals under R8 names), moved out unchanged.
 */
class ScrollListenerLibrary(val kind: Int, val target: Any?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.kind) {
            1 -> {
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val scrollRange = (this.target as v_2).s.computeVerticalScrollRange()
                val offset = this.target.r
                val minScrollBar = this.target.a
                // t holds only when the range exceeds r and r is at least a; u below is the same
                // test on q.
                this.target.t = scrollRange - offset > 0 && offset >= minScrollBar
                val range = this.target.s.computeHorizontalScrollRange()
                val offset2 = this.target.q
                this.target.u = range - offset2 > 0 && offset2 >= minScrollBar
                val scroller = this.target
                // With neither flag set, k(0) is called only when v is not already 0.
                if (!scroller.t && !scroller.u) {
                    if (scroller.v != 0) {
                        this.target.k(0)
                        return
                    }
                    return
                }
                if (this.target.t) {
                    // With r = 1000, range 3000 and vertical offset 500: l = (500 + 500) * 1000 /
                    // 3000 = 333 and k = min(1000, 1000000 / 3000) = 333.
                    this.target.l = ((computeVerticalScrollOffset + offset / 2.0f) * offset / scrollRange).toInt()
                    this.target.k =
                        Math.min(offset, offset * offset / scrollRange)
                }
                if (this.target.u) {
                    this.target.o = ((computeHorizontalScrollOffset + offset2 / 2.0f) * offset2 / range).toInt()
                    this.target.n =
                        Math.min(offset2, offset2 * offset2 / range)
                }
                val state = this.target
                // k(1) is called only while v is 0 or 1; any other v is left as it is.
                if (state.v == 0 || state.v == 1) {
                    this.target.k(1)
                    return
                }
                return
            }
            else -> return
        }
    }
}
