package app.drag;

import app.dispatch.DragObject;
import app.dispatch.DropTarget;

/** Told when a drag of a home-screen item starts and ends. */
public interface DragListener {
    void onDragStart();

    /** target is where the item was dropped, or null when the drag was cancelled. */
    void onDragEnd(DropTarget target, DragObject dragObject);
}
