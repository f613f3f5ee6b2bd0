package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.dispatch.DragObject;
import app.dispatch.DropTarget;
import app.drag.DragController;
import app.drag.DragListener;

/** The bar at the top of the home screen that shows its drop targets (Remove) while an item is dragged. */
public class DropTargetBar extends LinearLayout implements DragListener {

    public DropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the bar and its buttons with the drag controller. */
    public void setup(DragController dragController) {
        dragController.addDragListener(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ButtonDropTarget) {
                dragController.addDropTarget((ButtonDropTarget) child);
            }
        }
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDragStart() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onDragEnd(DropTarget target, DragObject dragObject) {
        setVisibility(View.INVISIBLE);
    }
}
