/*
 * Removes a dropped item from the home screen: it accepts any non-null item, takes its view off
 * its page and deletes the item's record.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.dispatch.DragObject;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;

/** "Remove": an item dropped here leaves the home screen, also after a restart (the app stays installed). */
public class DeleteDropTarget extends ButtonDropTarget {

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean supportsDrop(ItemInfo info) {
        return info != null;
    }

    @Override
    public void completeDrop(DragObject d) {
        View view = d.originalView;
        // Removing through the grandparent CellLayout frees the item's cells, which removing from
        // the container alone would not.
        if (view != null && view.getParent() != null && view.getParent().getParent() instanceof CellLayout) {
            ((CellLayout) view.getParent().getParent()).removeView(view);
        }
        d.originalView = null;
        ItemInfoUpdater.removeFromHomeScreen(getContext(), d.dragInfo);
    }
}
