package com.android.launcher3.allapps;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BaseRecyclerViewFastScrollBar;

/** The scrolling grid of the all-apps list, driven also by its fast scroll bar. */
public class AllAppsRecyclerView extends RecyclerView {
    public final SparseIntArray scrollPositionCache = new SparseIntArray();
    public BaseRecyclerViewFastScrollBar scrollbar;
    public AppsAdapter apps;

    public AllAppsRecyclerView(Context context) {
        super(context);
    }

    public void setApps(AppsAdapter apps) {
        this.apps = apps;
        setLayoutManager(new GridLayoutManager(getContext(), apps.numColumns));
        setAdapter(apps);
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
        return apps.items.get(position).label;
    }
}
