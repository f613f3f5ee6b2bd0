/*
 * Places item views in pixels from the cell coordinates in their CellLayout.LayoutParams.
 * setCellDimensions must be called before measuring, since measureChild passes the cell size to
 * lp.setup, which fills the lp width, height, x and y that onLayout then uses. getChildAt(x, y)
 * finds an item by the cells it covers, not by pixels.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Holds the items of a CellLayout and lays each one out over the cells its LayoutParams name. */
public class ShortcutAndWidgetContainer extends ViewGroup {
    /**
     * Cell size in pixels used when measuring children; countX and countY are stored here but not
     * read in this class.
     */
    public int cellWidth;
    public int cellHeight;
    public int countX;
    public int countY;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    public void setCellDimensions(int cellWidth, int cellHeight, int countX, int countY) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.countX = countX;
        this.countY = countY;
    }

    /** The item whose cells cover (x, y), or null. */
    public View getChildAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Example: cellX 1 with spanX 2 covers x = 1 and 2 but not 3; if items overlap, the
            // first in child order wins.
            if (lp.cellX <= x && x < lp.cellX + lp.spanX && lp.cellY <= y && y < lp.cellY + lp.spanY) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The container takes the whole size it is given; GONE children are neither measured nor
        // laid out.
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child);
            }
        }
    }

    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        // lp.setup turns the cell size into the pixel size and position, and the child is measured
        // to exactly that size.
        lp.setup(cellWidth, cellHeight);
        child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                // Uses the position and size from the most recent lp.setup call in measureChild.
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Presses show at once instead of being delayed, as they would be in a scrolling
        // container.
        return false;
    }
}
