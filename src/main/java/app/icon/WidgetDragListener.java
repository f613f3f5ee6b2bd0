/*
 * Drag listener bound to a launcher and to the WidgetItemInfo stored in a view's tag. release
 * unregisters it from the launcher's drag controller, clears its handler and dereferences the held
 * item, while onDragEnd does nothing.
 */
package app.icon;

import app.dispatch.DragItem;

import android.os.Handler;
import android.view.View;

import app.drag.DragListener;

import app.options.DragOptions;

import com.android.launcher3.Launcher;

public final class WidgetDragListener implements DragListener {
    public final Launcher launcher;
    public final Handler handler;
    public final WidgetItemInfo holder;

    public WidgetDragListener( Launcher launcher, View view) {
        this.launcher = launcher;
        this.handler = new Handler();
        // The view tag must be a WidgetItemInfo, or this cast throws ClassCastException.
        this.holder = (WidgetItemInfo) view.getTag();
    }

    @Override
    public final void release() {
        this.launcher.dragController.removeDragListener(this);
        Handler handler = this.handler;
        handler.removeCallbacks(null);
        handler.removeCallbacks(null);
        WidgetItemInfo widgetItemInfo = this.holder;
        // Throws NullPointerException if the view's tag was null.
        widgetItemInfo.getClass();
    }

    @Override
    public final void onDragEnd( DragItem dragItem, DragOptions dragOptions) {
    }
}
