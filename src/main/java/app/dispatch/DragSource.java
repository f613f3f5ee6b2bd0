package app.dispatch;

import android.view.View;

/** Where a drag started (the workspace, the App Library); it is told how the drop ended. */
public interface DragSource {
    boolean supportsAppInfoDropTarget();

    void onFlingToDeleteCompleted();

    /** target is the view dropped on (null when none); success says whether it took the item. */
    void onDropCompleted(View target, DragObject dragObject, boolean isFlingToDelete, boolean success);
}
