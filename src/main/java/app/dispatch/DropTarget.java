package app.dispatch;

import android.graphics.Rect;

/** A view that a dragged home-screen item can be dropped on (the workspace, the remove target). */
public interface DropTarget {
    /** False while the target takes no drops (e.g. hidden). */
    boolean isDropEnabled();

    boolean acceptDrop(DragObject dragObject);

    void onDrop(DragObject dragObject);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DragObject dragObject);

    void onDragExit(DragObject dragObject);

    /** The target's bounds in the drag layer's coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
