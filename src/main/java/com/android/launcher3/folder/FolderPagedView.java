package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.PagedView;
import com.android.launcher3.ShortcutInfo;

import java.util.HashMap;

/** The pages of an open folder: its items in rank order, GRID_COLUMNS by GRID_ROWS per page. */
public class FolderPagedView extends PagedView {
    public static final int GRID_COLUMNS = 3;
    public static final int GRID_ROWS = 3;

    /** Moves of items between pages that are still to run, by view. */
    public final HashMap<View, Runnable> pendingAnimations = new HashMap<>();

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CellLayout createPage() {
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(GRID_COLUMNS, GRID_ROWS);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    /** Puts the item's view at its rank's cell, on page pageIndex (pages are added as needed). */
    public void addViewAt(View view, ShortcutInfo info, int pageIndex) {
        while (getChildCount() <= pageIndex) {
            createPage();
        }
        int position = info.rank % (GRID_COLUMNS * GRID_ROWS);
        info.cellX = position % GRID_COLUMNS;
        info.cellY = position / GRID_COLUMNS;
        view.setTag(info);
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(info.cellX, info.cellY, 1, 1);
        ((CellLayout) getChildAt(pageIndex)).addViewToCellLayout(view, -1, (int) info.id, lp, true);
    }

    /** Lays out the views of the items, in rank order. */
    public void bindItems(Iterable<ShortcutInfo> items, Launcher launcher, View.OnLongClickListener longClick) {
        removeAllViews();
        createPage();
        for (ShortcutInfo info : items) {
            com.android.launcher3.BubbleTextView icon = new com.android.launcher3.BubbleTextView(getContext());
            icon.applyFromShortcutInfo(info);
            icon.setOnClickListener(launcher);
            icon.setOnLongClickListener(longClick);
            addViewAt(icon, info, info.rank / (GRID_COLUMNS * GRID_ROWS));
        }
    }
}
