package app.dispatch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseRecyclerViewFastScrollBar;

import scroll.ScrollListener;

/**
 * A RecyclerView that reports how far it has scrolled (for header elevation and the fast scroll
 * bar) and what its fast scroll bar shows. The scroll listener records each scroll's dy and
 * applies it.
 */
public abstract class ScrollTrackingRecyclerView extends RecyclerView {
    /** The fast scroll bar along the list, or null when it has none. */
    public BaseRecyclerViewFastScrollBar scrollbar;
    /** The dy of the last scroll. */
    public int scrollDy;

    public ScrollTrackingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new ScrollListener(2, this));
    }

    /** How far the list can scroll, in pixels. */
    public abstract int getAvailableScrollHeight();

    /** How far the list is scrolled, in pixels. */
    public abstract int getCurrentScrollY();

    public abstract void onFastScrollStateChanged(int fastScrollState);

    /** The section text the fast scroll bar shows at this point of the list (0 to 1). */
    public abstract String getFastScrollText(float progress);

    /** Moves the fast scroll bar's thumb to the list's scroll position, unless a finger holds it. */
    public void applyScroll(int dy) {
        BaseRecyclerViewFastScrollBar bar = scrollbar;
        if (bar == null || bar.thumbDetached) {
            return;
        }
        int available = getAvailableScrollHeight();
        bar.thumbProgress = available <= 0 ? 0f : Math.max(0f, Math.min(1f, getCurrentScrollY() / (float) available));
        bar.invalidate();
    }
}
