package app.dispatch;

import android.view.View;

import com.android.launcher3.dragndrop.DragView;

/** The drag in progress: the item, its view, where it came from and the pointer in drag-layer coordinates. */
public class DragObject {
    public int x;
    public int y;
    /** Where in the dragged view the pointer holds it. */
    public int xOffset;
    public int yOffset;
    public ItemInfo dragInfo;
    public View originalView;
    public DragView dragView;
    public DragSource dragSource;
    /** Set when a drop target has taken the item. */
    public boolean dragComplete;
    /** When true the source keeps the drag view around after the drop; cleared on a failed drop. */
    public boolean deferCleanup;
    /** Cleared by the source when the drop failed. */
    public boolean accepted;
}
