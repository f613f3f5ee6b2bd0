/*
 * Shows a view when a drag starts and hides it when a drag ends. The listener unregisters itself
 * from the drag controller inside onDragStart, so it responds to a single drag start.
 */
package app.applibrary.ui;

import android.view.View;

import app.dispatch.DropTarget;
import app.drag.DragController;
import app.drag.DragListener;
import app.dispatch.DragObject;

public final class VisibilityTransitionListener implements DragListener{
    public final View view;
    public final DragController controller;

    public VisibilityTransitionListener(View view, DragController controller){
        this.view = view;
        this.controller = controller;
    }
    @Override
    public final void onDragStart() {
        view.setVisibility(View.VISIBLE);
        controller.removeListener(this);
    }

    @Override
    public final void onDragEnd(DropTarget target, DragObject dragObject) {
        view.setVisibility(View.INVISIBLE);
    }
}
