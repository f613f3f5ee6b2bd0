package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.folder.FolderIcon;

import java.util.ArrayList;
import asynctask.PackageItemMatcher;

import app.accessibility.WorkspaceAccessibilityDelegate;
import app.dispatch.DragObject;
import app.dispatch.DragSource;
import app.dispatch.DropTarget;
import app.dispatch.FolderInfo;
import app.dispatch.IconLayoutConfig;
import app.dispatch.LauncherState;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;

/**
 * The home screen's pages. Each page is a CellLayout; an item's screenId is the index of its page.
 * Items of the dock (container -101) go into the hotseat's CellLayout instead.
 */
public class Workspace extends PagedView implements DropTarget, DragSource {
    public static final long CONTAINER_DESKTOP = -100;
    public static final long CONTAINER_HOTSEAT = -101;

    public final Launcher launcher;
    /** True while pages are being reordered. */
    public boolean reordering;
    /** The home screen's state (normal, spring-loaded for a drop, overview, hidden under a panel). */
    public LauncherState state = LauncherState.NORMAL;
    private WorkspaceAccessibilityDelegate pageAccessibilityDelegate;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }

    /** Adds an empty page at the end and returns it. */
    public CellLayout insertNewScreen() {
        IconLayoutConfig profile = launcher.deviceProfile;
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(profile.numColumns, profile.numRows);
        page.setPadding(profile.edgeMarginPx, profile.topPaddingPx, profile.edgeMarginPx, 0);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnLongClickListener(launcher);
        return page;
    }

    /** The page with that screen id, adding empty pages up to it when there are fewer. */
    public CellLayout getScreenWithId(long screenId) {
        if (screenId < 0) return null;
        while (getChildCount() <= screenId) {
            insertNewScreen();
        }
        return (CellLayout) getChildAt((int) screenId);
    }

    public long getScreenId(CellLayout layout) {
        return indexOfChild(layout);
    }

    /**
     * Adds the item's view to its page or to the dock, at the item's cell. An item without a free
     * cell of its own goes to the first free area of its page.
     */
    public void addInScreen(View child, ItemInfo info) {
        CellLayout layout;
        if (info.container == CONTAINER_HOTSEAT) {
            layout = launcher.hotseat.getLayout();
            if (child instanceof BubbleTextView) {
                ((BubbleTextView) child).setTextVisibility(false);
            }
        } else {
            layout = getScreenWithId(Math.max(0, info.screenId));
        }
        if (info.cellX < 0 || info.cellY < 0
                || !layout.occupied.isRegionVacant(info.cellX, info.cellY, info.spanX, info.spanY)) {
            int[] cell = new int[2];
            if (!layout.findCellForSpan(cell, info.spanX, info.spanY)) {
                return;
            }
            info.cellX = cell[0];
            info.cellY = cell[1];
        }
        child.setTag(info);
        CellLayout.LayoutParams lp =
                new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY);
        layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }

    /** The view of the item on a page or in the dock, or null. */
    public View getViewForItem(ItemInfo info) {
        for (CellLayout layout : getAllLayouts()) {
            ShortcutAndWidgetContainer container = layout.shortcutsAndWidgets;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() == info) return child;
            }
        }
        return null;
    }

    /** Removes the views of the items that the matcher matches. */
    public void removeItemsByMatcher(PackageItemMatcher matcher) {
        for (CellLayout layout : getAllLayouts()) {
            ShortcutAndWidgetContainer container = layout.shortcutsAndWidgets;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof ItemInfo && matcher.matches((ItemInfo) child.getTag())) {
                    layout.removeView(child);
                }
            }
        }
    }

    /** The home pages show again: the widget page and the App Library close at once. */
    public void resetPage() {
        launcher.getWidgetTransitionController().finishPullDown();
        launcher.getAppLibraryController().finishPullDown();
    }

    /** The pages and then the dock. */
    public ArrayList<CellLayout> getAllLayouts() {
        ArrayList<CellLayout> layouts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            layouts.add((CellLayout) getChildAt(i));
        }
        if (launcher.hotseat != null) {
            layouts.add(launcher.hotseat.getLayout());
        }
        return layouts;
    }

    /** Removes every page and the dock's items, before the model binds them again. */
    public void clearAll() {
        removeAllViews();
        if (launcher.hotseat != null) {
            launcher.hotseat.getLayout().removeAllItems();
        }
    }

    /** The size in pixels of the area an item of that span takes on a page. */
    public int[] estimateItemSize(ItemInfo info, boolean springLoaded) {
        IconLayoutConfig profile = launcher.deviceProfile;
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : profile.availableWidthPx;
        int height = getMeasuredHeight() > 0 ? getMeasuredHeight() : profile.availableHeightPx;
        int cellWidth = (width - 2 * profile.edgeMarginPx) / profile.numColumns;
        int cellHeight = (height - profile.topPaddingPx) / profile.numRows;
        return new int[] {cellWidth * info.spanX, cellHeight * info.spanY};
    }

    public boolean hasCustomContent() {
        // The home screen holds only pages of items, never a custom content page.
        return false;
    }

    public void onStartReordering() {
        reordering = true;
    }

    /** After pages moved, every item takes the index of its page as its screen id. */
    public void onEndReordering() {
        reordering = false;
        for (int page = 0; page < getChildCount(); page++) {
            ShortcutAndWidgetContainer container = ((CellLayout) getChildAt(page)).shortcutsAndWidgets;
            for (int i = 0; i < container.getChildCount(); i++) {
                Object tag = container.getChildAt(i).getTag();
                if (tag instanceof ItemInfo && ((ItemInfo) tag).screenId != page) {
                    ItemInfo info = (ItemInfo) tag;
                    info.screenId = page;
                    ItemInfoUpdater.moveItem(launcher, info, info.container, page, info.cellX, info.cellY,
                            info.spanX, info.spanY);
                }
            }
        }
    }

    /** Pages are read out by TalkBack, each with the page moving actions. */
    public void updateAccessibilityFlags() {
        if (pageAccessibilityDelegate == null) {
            pageAccessibilityDelegate = new WorkspaceAccessibilityDelegate(this);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            page.setAccessibilityDelegate(pageAccessibilityDelegate);
        }
    }

    // Drag and drop: items are dragged from the pages and the dock and dropped on a free cell of the
    // current page or of the dock; the new place is saved.

    private final Rect tempRect = new Rect();

    /**
     * The page or dock under the pointer, and in cell the cell there for the dragged item's corner (the
     * pointer less where it holds the item), its span kept inside the grid; null when outside both.
     */
    public CellLayout findDropLayout(DragObject d, int[] cell) {
        int x = d.x;
        int y = d.y;
        CellLayout layout = null;
        if (launcher.hotseat != null) {
            launcher.dragLayer.getDescendantRectRelativeToSelf(launcher.hotseat, tempRect);
            if (tempRect.contains(x, y)) {
                layout = launcher.hotseat.getLayout();
            }
        }
        if (layout == null && getChildCount() > 0) {
            layout = (CellLayout) getChildAt(getNextPage());
        }
        if (layout == null || layout.cellWidth <= 0 || layout.cellHeight <= 0) {
            return null;
        }
        launcher.dragLayer.getDescendantRectRelativeToSelf(layout, tempRect);
        // The grabbed cell of the item, kept inside its span
        int grabX = Math.max(0, Math.min(d.dragInfo.spanX - 1, d.xOffset / layout.cellWidth));
        int grabY = Math.max(0, Math.min(d.dragInfo.spanY - 1, d.yOffset / layout.cellHeight));
        cell[0] = Math.max(0, Math.min(layout.getCountX() - d.dragInfo.spanX,
                (x - tempRect.left - layout.getPaddingLeft()) / layout.cellWidth - grabX));
        cell[1] = Math.max(0, Math.min(layout.getCountY() - d.dragInfo.spanY,
                (y - tempRect.top - layout.getPaddingTop()) / layout.cellHeight - grabY));
        return layout;
    }

    @Override
    public boolean isDropEnabled() {
        return isShown();
    }

    /**
     * A drop needs room for the item's span, and a free cell or the dragged item's own cell; an app
     * dropped on another app makes a folder of the two, and one dropped on a folder (other than its
     * own) goes into it.
     */
    @Override
    public boolean acceptDrop(DragObject d) {
        int[] cell = new int[2];
        CellLayout layout = findDropLayout(d, cell);
        if (layout == null || d.dragInfo.spanX > layout.getCountX() || d.dragInfo.spanY > layout.getCountY()) {
            return false;
        }
        View there = layout.getChildAt(cell[0], cell[1]);
        if (there == null || there == d.originalView) {
            for (int x = cell[0]; x < cell[0] + d.dragInfo.spanX; x++) {
                for (int y = cell[1]; y < cell[1] + d.dragInfo.spanY; y++) {
                    View other = layout.getChildAt(x, y);
                    if (other != null && other != d.originalView) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (!(d.dragInfo instanceof ShortcutInfo)) {
            return false;
        }
        if (there instanceof FolderIcon) {
            return ((FolderIcon) there).info.id != d.dragInfo.container;
        }
        return there.getTag() instanceof ShortcutInfo;
    }

    private static void detach(View view) {
        if (view != null && view.getParent() != null && view.getParent().getParent() instanceof CellLayout) {
            CellLayout from = (CellLayout) view.getParent().getParent();
            from.markCellsAsUnoccupiedForView(view);
            from.shortcutsAndWidgets.removeView(view);
        }
    }

    @Override
    public void onDrop(DragObject d) {
        int[] cell = new int[2];
        CellLayout layout = findDropLayout(d, cell);
        View view = d.originalView;
        ItemInfo info = d.dragInfo;
        View there = layout.getChildAt(cell[0], cell[1]);
        boolean toHotseat = layout.isHotseat;
        long container = toHotseat ? CONTAINER_HOTSEAT : CONTAINER_DESKTOP;
        long screenId = toHotseat ? cell[0] : getScreenId(layout);
        if (!toHotseat) {
            ItemInfoUpdater.saveWorkspaceScreen(launcher, screenId);
        }
        if (info instanceof AppInfo) {
            // An app dragged out of the App Library: a new shortcut of it takes the cell.
            ShortcutInfo shortcut = ((AppInfo) info).makeShortcut();
            ItemInfoUpdater.addItemToDatabase(launcher, shortcut, container, screenId, cell[0], cell[1]);
            launcher.bindItems(new java.util.ArrayList<>(java.util.Collections.singletonList(shortcut)));
            return;
        }
        if (there instanceof FolderIcon && there != view) {
            detach(view);
            d.originalView = null;
            ((FolderIcon) there).addItem((ShortcutInfo) info);
            return;
        }
        if (there != null && there != view) {
            // Two apps make a folder in the cell of the one dropped on.
            ShortcutInfo target = (ShortcutInfo) there.getTag();
            detach(view);
            detach(there);
            d.originalView = null;
            FolderInfo folder = new FolderInfo();
            folder.title = getContext().getString(R.string.folder_name_default);
            folder.user = target.user;
            folder.spanX = folder.spanY = 1;
            ItemInfoUpdater.addItemToDatabase(launcher, folder, container, screenId, cell[0], cell[1]);
            FolderIcon folderIcon = FolderIcon.fromInfo(launcher, folder);
            addInScreen(folderIcon, folder);
            folderIcon.addItem(target);
            folderIcon.addItem((ShortcutInfo) info);
            return;
        }
        detach(view);
        if (view instanceof BubbleTextView) {
            ((BubbleTextView) view).setTextVisibility(!toHotseat);
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(cell[0], cell[1], info.spanX, info.spanY);
        layout.addViewToCellLayout(view, -1, (int) info.id, lp, true);
        ItemInfoUpdater.moveItem(launcher, info, container, screenId, cell[0], cell[1], info.spanX, info.spanY);
        if (view instanceof android.appwidget.AppWidgetHostView && info instanceof app.dispatch.LauncherAppWidgetInfo) {
            // A dropped widget can be resized.
            post(() -> AppWidgetResizeFrame.show(launcher, (android.appwidget.AppWidgetHostView) view, layout));
        }
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    /** A drag held this long near the left or right edge turns the page; past the last one onto a new page. */
    private static final int EDGE_SCROLL_DELAY = 500;
    private int edgeDirection;
    private final Runnable edgeScroll = () -> {
        if (edgeDirection < 0) {
            scrollLeft();
        } else {
            if (getNextPage() == getChildCount() - 1) {
                insertNewScreen();
            }
            scrollRight();
        }
        edgeDirection = 0;
    };

    @Override
    public void onDragOver(DragObject d) {
        getHitRectRelativeToDragLayer(tempRect);
        int zone = 2 * launcher.deviceProfile.edgeMarginPx;
        int direction = d.x < tempRect.left + zone ? -1 : d.x >= tempRect.right - zone ? 1 : 0;
        direction = isRtl() ? -direction : direction;
        if (direction != edgeDirection) {
            onDragExit(d);
            edgeDirection = direction;
            if (direction != 0) {
                postDelayed(edgeScroll, EDGE_SCROLL_DELAY);
            }
        }
    }

    @Override
    public void onDragExit(DragObject d) {
        removeCallbacks(edgeScroll);
        edgeDirection = 0;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        launcher.dragLayer.getDescendantRectRelativeToSelf(this, outRect);
    }

    @Override
    public boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public void onFlingToDeleteCompleted() {
    }

    @Override
    public void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
    }

    public LauncherState getState() {
        return state;
    }

    // True while the workspace changes state; the widget page's long press reads it.
    public boolean switchingState;
}
