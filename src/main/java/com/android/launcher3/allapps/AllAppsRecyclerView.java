package com.android.launcher3.allapps;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.GridLayoutManager;

import app.allapps.FastScrollHighlighter;
import app.dispatch.ScrollTrackingRecyclerView;

/** The scrolling grid of the all-apps list, driven also by its fast scroll bar. */
public class AllAppsRecyclerView extends ScrollTrackingRecyclerView {
    public final SparseIntArray scrollPositionCache = new SparseIntArray();
    public AppsAdapter apps;
    /** Highlights the app the fast scroller points at. */
    public FastScrollHighlighter fastScrollHighlighter;

    public AllAppsRecyclerView(Context context) {
        super(context, null);
    }

    @Override
    public int getAvailableScrollHeight() {
        return computeVerticalScrollRange() - computeVerticalScrollExtent();
    }

    @Override
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public void onFastScrollStateChanged(int fastScrollState) {
    }

    @Override
    public String getFastScrollText(float progress) {
        return null;
    }

    public void setApps(AppsAdapter apps) {
        this.apps = apps;
        setLayoutManager(new GridLayoutManager(getContext(), apps.numColumns));
        setAdapter(apps);
        fastScrollHighlighter = new FastScrollHighlighter(this, apps);
    }

    /**
     * Scrolls so the app at that point of the list (0 = first, 1 = last) is at the top, and returns
     * its section, for the scroll bar's popup; "" when the list is empty.
     */
    public String scrollToPositionAtProgress(float progress) {
        int count = apps.getItemCount();
        if (count == 0) {
            return "";
        }
        int position = Math.max(0, Math.min(count - 1, (int) (progress * (count - 1))));
        ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        fastScrollHighlighter.pendingSection = apps.items.get(position).label;
        fastScrollHighlighter.highlightedPosition = apps.items.get(position).cellX;
        post(fastScrollHighlighter.highlightRunnable);
        return apps.items.get(position).label;
    }

    /** The fast scroller let go: no app is highlighted any more. */
    public void onFastScrollCompleted() {
        fastScrollHighlighter.highlightedSection = null;
        fastScrollHighlighter.pendingSection = null;
        fastScrollHighlighter.refreshHighlights();
    }
}
