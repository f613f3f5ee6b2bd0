/*
 * Keeps a grid page of the home screen or dock, placing item views on cells and tracking which
 * cells they cover. Views live in the inner ShortcutAndWidgetContainer; the GridOccupancy grid
 * mirrors their LayoutParams and must be updated on every add, remove or move, or free-cell
 * searches will place items over others. Measuring splits the padded space into equal cells and
 * passes their size to the container, and LayoutParams.setup turns cell coordinates into pixels.
 * With auto-arrange on, removing an item posts a task that closes the gap.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.accessibility.CellLayoutAccessibilityDelegate;
import app.actions.RunnableDispatcher;
import app.dispatch.ItemInfo;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

/**
 * One page of the home screen (or the dock): a grid of cellCountX by cellCountY cells. Items sit in
 * shortcutsAndWidgets, each over the cells its LayoutParams name; occupied marks the cells taken.
 */
public class CellLayout extends ViewGroup {
    public final Launcher launcher;
    public int cellCountX;
    public int cellCountY;
    public int cellWidth;
    public int cellHeight;
    public boolean isHotseat;
    public final GridOccupancy occupied;
    public final ShortcutAndWidgetContainer shortcutsAndWidgets;
    public float backgroundAlpha;
    public final CellLayoutAccessibilityDelegate touchHelper;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        occupied = new GridOccupancy();
        shortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(shortcutsAndWidgets);
        touchHelper = new CellLayoutAccessibilityDelegate(this);
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    /**
     * resize replaces the occupancy array with an all-false one, so every current child is marked
     * again; a child lying partly outside the new grid is marked only for its cells inside it.
     */
    public void setGridSize(int x, int y) {
        cellCountX = x;
        cellCountY = y;
        occupied.resize(x, y);
        for (int i = 0; i < shortcutsAndWidgets.getChildCount(); i++) {
            markCellsAsOccupiedForView(shortcutsAndWidgets.getChildAt(i));
        }
        requestLayout();
    }

    public int getCountX() {
        return cellCountX;
    }

    public int getCountY() {
        return cellCountY;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return shortcutsAndWidgets;
    }

    public View getChildAt(int x, int y) {
        return shortcutsAndWidgets.getChildAt(x, y);
    }

    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params,
            boolean markCells) {
        // Rejects any placement running off the grid, e.g. with 4 columns, cellX 3 and spanX 2 end
        // at 5 > 4, so nothing is added.
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.spanX > cellCountX
                || params.cellY + params.spanY > cellCountY) {
            return false;
        }
        child.setId(childId);
        shortcutsAndWidgets.addView(child, index, params);
        if (markCells) {
            markCellsAsOccupiedForView(child);
        }
        return true;
    }

    public boolean isOccupied(int x, int y) {
        // Cells outside the grid count as occupied, so callers probing neighbours never index past
        // the array.
        return x < 0 || y < 0 || x >= cellCountX || y >= cellCountY || occupied.cells[x][y];
    }

    /** Finds the first free area of spanX by spanY cells, reading row by row; its corner goes in out. */
    public boolean findCellForSpan(int[] out, int spanX, int spanY) {
        return occupied.findVacantCell(out, spanX, spanY);
    }

    /**
     * Only views already inside the item container are marked, so the view must be added before
     * this call.
     */
    public void markCellsAsOccupiedForView(View view) {
        if (view == null || view.getParent() != shortcutsAndWidgets) return;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        occupied.markCells(lp.cellX, lp.cellY, lp.spanX, lp.spanY, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        if (view == null || view.getParent() != shortcutsAndWidgets) return;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        occupied.markCells(lp.cellX, lp.cellY, lp.spanX, lp.spanY, false);
    }

    @Override
    public void removeView(View view) {
        // The cells are freed before the view leaves the container, because
        // markCellsAsUnoccupiedForView ignores views whose parent is not the container.
        if (view.getParent() == shortcutsAndWidgets) {
            markCellsAsUnoccupiedForView(view);
            shortcutsAndWidgets.removeView(view);
            // With auto-arrange on, the gap the item leaves is closed up.
            if (ThemeUtils.getPrefs(getContext()).autoRearrangeApps.getBooleanValue(LauncherPrefs.propertyDelegates[61])) {
                post(new RunnableDispatcher(15, this));
            }
        } else {
            super.removeView(view);
        }
    }

    public void removeAllItems() {
        occupied.clear();
        shortcutsAndWidgets.removeAllViews();
    }

    /**
     * Moves child to (cellX, cellY), sliding it there over duration ms after delay ms. permanent
     * also writes the cell into the item; adjustOccupied moves its occupied mark.
     */
    public boolean animateChild(View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        if (child.getParent() != shortcutsAndWidgets) {
            return false;
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Frees the old cells, then takes the new ones; the order matters when the areas overlap,
        // since the reverse would clear part of the new area.
        if (adjustOccupied) {
            occupied.markCells(lp.cellX, lp.cellY, lp.spanX, lp.spanY, false);
            occupied.markCells(cellX, cellY, lp.spanX, lp.spanY, true);
        }
        int oldX = lp.x;
        int oldY = lp.y;
        lp.cellX = cellX;
        lp.cellY = cellY;
        if (permanent && child.getTag() instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) child.getTag();
            info.cellX = cellX;
            info.cellY = cellY;
        }
        // The view is laid out at once at its new cell, then shifted back by the distance moved so
        // it still shows at its old spot, and the shift is animated to zero. Example: cellWidth
        // 100, cellX 0 to 2 makes lp.x go from 0 to 200, so translationX gets -200 and slides to
        // 0.
        lp.setup(cellWidth, cellHeight);
        child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
        child.setTranslationX(child.getTranslationX() + oldX - lp.x);
        child.setTranslationY(child.getTranslationY() + oldY - lp.y);
        child.animate().translationX(0).translationY(0).setDuration(duration).setStartDelay(delay).start();
        return true;
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    /** Alpha of the page's highlight, drawn while pages are being moved or dropped on. */
    public void setBackgroundAlpha(float alpha) {
        if (backgroundAlpha != alpha) {
            backgroundAlpha = alpha;
            invalidate();
        }
    }

    /** Items are drawn at full size on pages and in the dock. */
    public float getChildrenScale() {
        return 1.0f;
    }

    public void setShortcutAndWidgetAlpha(float alpha) {
        shortcutsAndWidgets.setAlpha(alpha);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundAlpha > 0) {
            // A white wash whose alpha peaks at 0x40: backgroundAlpha 1 gives 64, 0.5 gives 32.
            canvas.drawColor(Color.argb(Math.round(backgroundAlpha * 0x40), 255, 255, 255));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Integer division leaves any remainder unused at the end, e.g. 1083 px over 5 columns
        // gives cells of 216 px with 3 px spare; a zero count gives size 0 instead of dividing by
        // zero.
        cellWidth = cellCountX > 0 ? innerWidth / cellCountX : 0;
        cellHeight = cellCountY > 0 ? innerHeight / cellCountY : 0;
        shortcutsAndWidgets.setCellDimensions(cellWidth, cellHeight, cellCountX, cellCountY);
        // Sizes clamp at 0 so padding larger than the view never gives a negative exact spec.
        shortcutsAndWidgets.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        shortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + shortcutsAndWidgets.getMeasuredWidth(),
                getPaddingTop() + shortcutsAndWidgets.getMeasuredHeight());
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** Which cells of the grid are taken; cells[x][y]. */
    public static class GridOccupancy {
        /**
         * Starts empty, so each access fails until resize is called; setGridSize does this.
         */
        public boolean[][] cells = new boolean[0][0];
        public int countX;
        public int countY;

        public void resize(int x, int y) {
            countX = x;
            countY = y;
            cells = new boolean[x][y];
        }

        /**
         * The loops clamp to the grid, so parts of a span before 0 or past countX or countY are
         * skipped rather than throwing.
         */
        public void markCells(int cellX, int cellY, int spanX, int spanY, boolean value) {
            for (int x = Math.max(0, cellX); x < cellX + spanX && x < countX; x++) {
                for (int y = Math.max(0, cellY); y < cellY + spanY && y < countY; y++) {
                    cells[x][y] = value;
                }
            }
        }

        public boolean isRegionVacant(int cellX, int cellY, int spanX, int spanY) {
            // An area running outside the grid is never vacant.
            if (cellX < 0 || cellY < 0 || cellX + spanX > countX || cellY + spanY > countY) {
                return false;
            }
            for (int x = cellX; x < cellX + spanX; x++) {
                for (int y = cellY; y < cellY + spanY; y++) {
                    if (cells[x][y]) return false;
                }
            }
            return true;
        }

        public boolean findVacantCell(int[] out, int spanX, int spanY) {
            // Rows are scanned top to bottom and each row left to right, so the topmost then
            // leftmost fit wins; a span bigger than the grid skips both loops and returns false
            // with out unchanged.
            for (int y = 0; y + spanY <= countY; y++) {
                for (int x = 0; x + spanX <= countX; x++) {
                    if (isRegionVacant(x, y, spanX, spanY)) {
                        out[0] = x;
                        out[1] = y;
                        return true;
                    }
                }
            }
            return false;
        }

        public void clear() {
            // Keeps the current size and just resets every cell to free.
            for (boolean[] column : cells) {
                java.util.Arrays.fill(column, false);
            }
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        /** The cell an item is about to move to, set before animateChild. */
        public int tmpCellX;
        public int tmpCellY;
        public int spanX = 1;
        public int spanY = 1;
        /** Position in pixels inside the item container, set by setup. */
        public int x;
        public int y;

        public LayoutParams(int cellX, int cellY, int spanX, int spanY) {
            // MATCH_PARENT is only a placeholder; setup replaces width and height once cell sizes
            // are known.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }

        /**
         * Example: cellWidth 216, cellX 2, spanX 2 and no margins give x 432 and width 432;
         * margins shrink the size on both sides and push x by the left one.
         */
        public void setup(int cellWidth, int cellHeight) {
            width = cellWidth * spanX - leftMargin - rightMargin;
            height = cellHeight * spanY - topMargin - bottomMargin;
            x = cellX * cellWidth + leftMargin;
            y = cellY * cellHeight + topMargin;
        }
    }
}
