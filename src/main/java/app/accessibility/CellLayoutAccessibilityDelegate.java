/*
 * Builds the accessibility view of a launcher grid, where each cell is a virtual node whose id is
 * y * countX + x, counting row by row. intersectsValidDropTarget reads the drag held by the base
 * class's delegate and turns a cell id into the id where the dragged item would land, or -1. The
 * two ForIconDrop methods build the spoken confirmation and location text for a chosen cell, and
 * describeItem names the item already in a cell. onPopulateNodeForVirtualView moves each node's
 * bounds into screen coordinates through the drag layer.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.drag.DragInfo;

import app.dispatch.FolderInfo;
import app.dispatch.ItemInfo;
import app.dispatch.ThemeUtils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.dragndrop.DragLayer;

import java.util.Iterator;

public final class CellLayoutAccessibilityDelegate extends BaseAccessibilityDelegate {
    /**
     * Scratch buffers shared by every onPopulateNodeForVirtualView call, so after a call they hold
     * only the last node's values.
     */
    public final Rect tempRect = new Rect();
    public final int[] tempLocation = new int[2];

    public CellLayoutAccessibilityDelegate(CellLayout cellLayout) {
        super(cellLayout);
    }

    /**
     * A ShortcutInfo tag, a titled folder and an untitled folder each get their own format string.
     * Any other tag, including a null tag, gives "".
     */
    public static String describeItem(View view, Context context) {
        ItemInfo tag = (ItemInfo) view.getTag();
        if (tag instanceof ShortcutInfo) {
            return context.getString(2132017346, ((ShortcutInfo) tag).title);
        } else if (!(tag instanceof FolderInfo)) {
            return "";
        } else {
            if (!TextUtils.isEmpty(((ItemInfo) tag).title)) {
                return context.getString(2132017199, ((ItemInfo) tag).title);
            }
            // An untitled folder is described by its lowest-ranked item
            FolderInfo folderInfo = (FolderInfo) tag;
            // Each element of the folder's contents is cast to ShortcutInfo. The test is a strict
            // greater-than, so on equal ranks the first item wins: ranks 2, 0, 0 pick the first
            // item with rank 0.
            Iterator it = folderInfo.contents.iterator();
            ItemInfo itemInfo = null;
            while (it.hasNext()) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) it.next();
                if (itemInfo == null || itemInfo.rank > shortcutInfo.rank) {
                    itemInfo = shortcutInfo;
                }
            }
            if (itemInfo != null) {
                return context.getString(2132017200, itemInfo.title);
            }
            // Reached only for a folder that is both untitled and empty, so the folder format gets
            // the folder's own empty title.
            return context.getString(2132017199, ((ItemInfo) tag).title);
        }
    }

    @Override // app.accessibility.BaseAccessibilityDelegate
    public final int intersectsValidDropTarget(int id) {
        CellLayout cellLayout = this.layout;
        int countX = cellLayout.getCountX();
        int countY = cellLayout.getCountY();
        int x = id % countX;
        int y = id / countX;
        DragInfo dragInfo = delegate.dragInfo;
        // A drag of type 3 never has a target on a hotseat layout.
        if (dragInfo.dragType == 3 && cellLayout.isHotseat) {
            return -1;
        }
        int dragType = dragInfo.dragType;
        if (dragType == 3) {
            // Look for a free area of the item's span that covers this cell
            ItemInfo itemInfo = (ItemInfo) dragInfo.info;
            int spanX = itemInfo.spanX;
            int spanY = itemInfo.spanY;
            // Each (dx, dy) tries a span origin that places this cell dx columns and dy rows
            // inside the item's span, and the first origin with a free area wins. For a 2x2 item
            // at (3,1) with countX 4, origins (3,1) and (3,0) fail at column 4, so (2,1) is tried
            // next.
            for (int dx = 0; dx < spanX; dx++) {
                for (int dy = 0; dy < spanY; dy++) {
                    int x0 = x - dx;
                    int y0 = y - dy;
                    if (x0 >= 0 && y0 >= 0) {
                        boolean fits = true;
                        for (int cellX = x0; cellX < x0 + spanX && fits; cellX++) {
                            for (int cellY = y0; cellY < y0 + spanY; cellY++) {
                                // A span cell blocks the fit if it lies off the grid or is marked
                                // occupied. Cells past cellCountX or cellCountY count as occupied
                                // even inside countX and countY.
                                if (cellX >= countX || cellY >= countY || (cellX < cellLayout.cellCountX && cellY < cellLayout.cellCountY ? cellLayout.occupied.cells[cellX][cellY] : true)) {
                                    fits = false;
                                    break;
                                }
                            }
                        }
                        if (fits) {
                            // The result is the span origin, which can differ from the cell that
                            // was asked about.
                            return (y0 * countX) + x0;
                        }
                    }
                }
            }
            return -1;
        }
        // For other drag types, an empty cell or the dragged item's own cell is accepted as it is.
        // Drag type 2 rejects every other occupied cell; any other type accepts one only if it
        // holds an app, a folder or a shortcut.
        View child = cellLayout.shortcutsAndWidgets.getChildAt(x, y);
        if (child != null && child != dragInfo.item) {
            if (dragInfo.dragType == 2) {
                return -1;
            }
            ItemInfo childInfo = (ItemInfo) child.getTag();
            if (!(childInfo instanceof AppInfo) && !(childInfo instanceof FolderInfo) && !(childInfo instanceof ShortcutInfo)) {
                return -1;
            }
        }
        return id;
    }

    @Override // app.accessibility.BaseAccessibilityDelegate
    public final void onPopulateNodeForVirtualView(int id, AccessibilityNodeInfoCompat node) {
        super.onPopulateNodeForVirtualView(id, node);
        View view = this.layout;
        Context context = view.getContext();
        Launcher launcher = Launcher.getLauncher(context);
        DragLayer dragLayer = launcher.dragLayer;
        int[] location = this.tempLocation;
        // The helper is given the point (0,0), the layout's own origin. The code then reads
        // location as that origin's offset in the drag layer and uses the returned float as the
        // scale.
        location[1] = 0;
        location[0] = 0;
        // Map the node's parent bounds into screen coordinates through the drag layer
        float scale = ThemeUtils.getDescendantCoordRelativeToAncestor(view, dragLayer, location, false);
        Rect rect = this.tempRect;
        node.getBoundsInParent(rect);
        int offsetX = this.tempLocation[0];
        // Each edge is scaled, cut to an int, then offset: with scale 0.5 and offset 100, a left
        // of 40 becomes 120.
        rect.left = (int) (rect.left * scale);
        rect.left = offsetX + rect.left;
        rect.right = (int) (rect.right * scale);
        rect.right = offsetX + rect.right;
        int offsetY = this.tempLocation[1];
        rect.top = (int) (rect.top * scale);
        rect.top += offsetY;
        rect.bottom = (int) (rect.bottom * scale);
        rect.bottom += offsetY;
        // The result is set on the platform node under the compat wrapper.
        node.unwrap().setBoundsInScreen(rect);
    }

    @Override // app.accessibility.BaseAccessibilityDelegate
    public final String getConfirmationForIconDrop(int id) {
        CellLayout cellLayout = this.layout;
        DragInfo dragInfo = delegate.dragInfo;
        int x = id % cellLayout.getCountX();
        int y = id / cellLayout.getCountX();
        View child = cellLayout.shortcutsAndWidgets.getChildAt(x, y);
        String string = this.context.getString(2132017442);
        if (child == null || child == dragInfo.item) {
            return string;
        }
        ItemInfo tag = (ItemInfo) child.getTag();
        if ((tag instanceof AppInfo) || (tag instanceof ShortcutInfo)) {
            return this.context.getString(2132017390);
        }
        return tag instanceof FolderInfo ? this.context.getString(2132017201) : "";
    }

    @Override // app.accessibility.BaseAccessibilityDelegate
    public final String getLocationDescriptionForIconDrop(int id) {
        String string;
        CellLayout cellLayout = this.layout;
        DragInfo dragInfo = delegate.dragInfo;
        int x = id % cellLayout.getCountX();
        int y = id / cellLayout.getCountX();
        Context context = this.context;
        View child = cellLayout.shortcutsAndWidgets.getChildAt(x, y);
        if (child == null || child == dragInfo.item) {
            if (cellLayout.isHotseat) {
                Object[] args = new Object[1];
                args[0] = Integer.valueOf(id + 1);
                string = context.getString(2132017504, args);
            } else {
                string = context.getString(2132017503, Integer.valueOf(y + 1), Integer.valueOf(x + 1));
            }
            return string;
        }
        return describeItem(child, context);
    }
}
