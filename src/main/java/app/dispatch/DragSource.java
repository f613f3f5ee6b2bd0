package app.dispatch;

import android.view.View;

/** Where a drag started (the workspace, the App Library); it is told how the drop ended. */
public interface DragSource {
    boolean supportsAppInfoDropTarget();

    void onFlingToDeleteCompleted();

    /** target is the view dropped on (null when none); success says whether it took the item. */
    void onDropCompleted(View target, DragObject dragObject, boolean isFlingToDelete, boolean success);

    /** Whether an item dragged from here may be flung onto the delete target. */
    default boolean supportsFlingToDelete() {
        return true;
    }

    /** Whether the delete target is offered for items dragged from here. */
    default boolean supportsDeleteDropTarget() {
        return true;
    }

    /** How large this source's icons are against the home screen's (the drag view is scaled by it). */
    default float getIntrinsicIconScaleFactor() {
        return 1f;
    }
}
