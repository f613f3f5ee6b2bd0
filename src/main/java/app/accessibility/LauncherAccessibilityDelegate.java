package app.accessibility;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import app.dispatch.FolderInfo;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.drag.DragInfo;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.Workspace;

import java.util.ArrayList;

/**
 * TalkBack actions of the home screen's items: move an item to another cell (an accessible drag,
 * ended by a drop onto a cell of a page or the dock) and add an app to the home screen.
 */
public class LauncherAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Launcher launcher;
    public final SparseArray<AccessibilityNodeInfo.AccessibilityAction> actions = new SparseArray<>();
    /** The item being moved by an accessible drag; null when none is. */
    public DragInfo dragInfo;

    public LauncherAccessibilityDelegate(Launcher launcher) {
        this.launcher = launcher;
        actions.put(R.id.action_add_to_workspace, new AccessibilityNodeInfo.AccessibilityAction(
                R.id.action_add_to_workspace, launcher.getText(R.string.action_add_to_workspace)));
        actions.put(R.id.action_move, new AccessibilityNodeInfo.AccessibilityAction(
                R.id.action_move, launcher.getText(R.string.action_move)));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        addSupportedActions(host, info);
    }

    /** Items on a page or in the dock can be moved; apps not on the home screen can be added to it. */
    public void addSupportedActions(View host, AccessibilityNodeInfo info) {
        if (!(host.getTag() instanceof ItemInfo)) {
            return;
        }
        ItemInfo item = (ItemInfo) host.getTag();
        if (item instanceof AppInfo) {
            info.addAction(actions.get(R.id.action_add_to_workspace));
        } else if (item.container == Workspace.CONTAINER_DESKTOP || item.container == Workspace.CONTAINER_HOTSEAT) {
            info.addAction(actions.get(R.id.action_move));
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (host.getTag() instanceof ItemInfo && performAction(host, (ItemInfo) host.getTag(), action)) {
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    public boolean performAction(View host, ItemInfo item, int action) {
        if (action == R.id.action_move) {
            beginAccessibleDrag(host, item);
            return true;
        }
        if (action == R.id.action_add_to_workspace && item instanceof AppInfo) {
            int[] coordinates = new int[2];
            long screenId = findSpaceOnWorkspace(item, coordinates);
            new ShortcutDropRunnable(this, ((AppInfo) item).makeShortcut(), screenId, coordinates, 0).run();
            return true;
        }
        return false;
    }

    public boolean isInAccessibleDrag() {
        return dragInfo != null;
    }

    /**
     * Starts moving item: every page and the dock read out their cells as drop targets (their
     * CellLayoutAccessibilityDelegate) until a cell is chosen.
     */
    public void beginAccessibleDrag(View item, ItemInfo info) {
        dragInfo = new DragInfo();
        dragInfo.info = info;
        dragInfo.item = item;
        dragInfo.dragType = info instanceof FolderInfo ? DragInfo.DRAG_TYPE_FOLDER : DragInfo.DRAG_TYPE_ICON;
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            ViewCompat.setAccessibilityDelegate(layout, layout.touchHelper);
        }
    }

    /** Ends the accessible drag: the cells are no drop targets anymore and pages get their page actions back. */
    public void endAccessibleDrag() {
        dragInfo = null;
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            ViewCompat.setAccessibilityDelegate(layout, null);
        }
        launcher.workspace.updateAccessibilityFlags();
    }

    /**
     * Drops the dragged item on cell id (row * countX + column) of target and announces
     * confirmation. A free cell takes the item, which is saved there; dropping onto another item
     * (making or filling a folder) is left to the drag controller, so the drag goes on.
     */
    public void handleAccessibleDrop(CellLayout target, int id, String confirmation) {
        if (!isInAccessibleDrag()) {
            return;
        }
        int cellX = id % target.getCountX();
        int cellY = id / target.getCountX();
        View item = dragInfo.item;
        ItemInfo info = dragInfo.info;
        View occupant = target.getChildAt(cellX, cellY);
        if (occupant != null && occupant != item) {
            return;
        }
        if (item.getParent() != null) {
            ((CellLayout) item.getParent().getParent()).removeView(item);
        }
        long container = target.isHotseat ? Workspace.CONTAINER_HOTSEAT : Workspace.CONTAINER_DESKTOP;
        long screenId = target.isHotseat ? -1 : launcher.workspace.getScreenId(target);
        ItemInfoUpdater.moveItem(launcher, info, container, screenId, cellX, cellY, info.spanX, info.spanY);
        if (item instanceof BubbleTextView) {
            ((BubbleTextView) item).setTextVisibility(!target.isHotseat);
        }
        launcher.workspace.addInScreen(item, info);
        endAccessibleDrag();
        announceConfirmation(confirmation);
    }

    public void announceConfirmation(String confirmation) {
        launcher.dragLayer.announceForAccessibility(confirmation);
    }

    /**
     * Finds a free area of the item's span: on the current page, then on the pages in order, else
     * on a new last page. The cell goes in outCoordinates; the page's screen id is returned.
     */
    public long findSpaceOnWorkspace(ItemInfo info, int[] outCoordinates) {
        Workspace workspace = launcher.workspace;
        int current = workspace.getCurrentPage();
        if (current < workspace.getChildCount()
                && ((CellLayout) workspace.getPageAt(current)).findCellForSpan(outCoordinates, info.spanX, info.spanY)) {
            return workspace.getScreenId((CellLayout) workspace.getPageAt(current));
        }
        for (int i = workspace.hasCustomContent() ? 1 : 0; i < workspace.getChildCount(); i++) {
            CellLayout layout = (CellLayout) workspace.getPageAt(i);
            if (layout.findCellForSpan(outCoordinates, info.spanX, info.spanY)) {
                return workspace.getScreenId(layout);
            }
        }
        CellLayout layout = workspace.insertNewScreen();
        layout.findCellForSpan(outCoordinates, info.spanX, info.spanY);
        ArrayList<Long> screenIds = new ArrayList<>();
        for (int i = 0; i < workspace.getChildCount(); i++) {
            screenIds.add(workspace.getScreenId((CellLayout) workspace.getPageAt(i)));
        }
        ItemInfoUpdater.updateWorkspaceScreens(launcher, screenIds);
        workspace.updateAccessibilityFlags();
        return workspace.getScreenId(layout);
    }
}
