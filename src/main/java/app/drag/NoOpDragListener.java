/*
 * Drag listener whose handleDrag returns false for every event, passing kind and source straight
 * to ComponentHolder.
 */
package app.drag;

import app.core.ComponentHolder;

import android.view.DragEvent;

/** Drag listener that ignores every drag event. */
public final class NoOpDragListener extends ComponentHolder {

    public NoOpDragListener(int kind, Object source) {
        super(kind, source);
    }

    @Override
    public final boolean handleDrag(DragEvent event) {
        return false;
    }
}
