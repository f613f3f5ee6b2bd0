package app.drag;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.dragndrop.DragView;

import java.util.ArrayList;

import app.dispatch.DragObject;
import app.dispatch.DragSource;
import app.dispatch.DropTarget;
import app.dispatch.ItemInfo;

/**
 * Runs a drag of a home-screen item: a DragView follows the pointer over the drag layer, the drop
 * target under it is told of enter/over/exit, and on release the target takes the item (or the drag
 * is given back to its source).
 */
public class DragController {
    public final Launcher launcher;
    public DragObject dragObject;
    private final ArrayList<DropTarget> dropTargets = new ArrayList<>();
    private final ArrayList<DragListener> listeners = new ArrayList<>();
    private DropTarget lastDropTarget;
    private final Rect tempRect = new Rect();
    private int startX;
    private int startY;
    /** Whether the pointer went further than half an icon from where the drag started. */
    private boolean movedAway;

    public DragController(Launcher launcher) {
        this.launcher = launcher;
    }

    public boolean isDragging() {
        return dragObject != null;
    }

    public void addDropTarget(DropTarget target) {
        dropTargets.add(target);
    }

    public void addDragListener(DragListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DragListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts dragging view (whose tag is info) from source; the pointer starts at (x, y) in the drag
     * layer's coordinates. The view is hidden while its DragView moves.
     */
    public DragObject startDrag(View view, ItemInfo info, DragSource source, int x, int y) {
        DragLayer dragLayer = launcher.dragLayer;
        DragObject d = new DragObject();
        d.dragInfo = info;
        d.originalView = view;
        d.dragSource = source;
        d.x = startX = x;
        d.y = startY = y;
        movedAway = false;
        dragLayer.getDescendantRectRelativeToSelf(view, tempRect);
        d.xOffset = x - tempRect.left;
        d.yOffset = y - tempRect.top;
        d.dragView = new DragView(launcher, view, d.xOffset, d.yOffset);
        d.dragView.show(dragLayer, x, y);
        dragObject = d;
        view.setVisibility(View.INVISIBLE);
        for (DragListener listener : new ArrayList<>(listeners)) {
            listener.onDragStart();
        }
        handleMoveEvent(x, y);
        return d;
    }

    /** Pointer events the drag layer hands on while a drag runs. */
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragObject == null) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handleMoveEvent(x, y);
                // A press let go where it started leaves the item in place, its popup open: only its
                // own source takes it back there (a widget then gets its resize frame).
                if (movedAway || lastDropTarget == dragObject.dragSource) {
                    drop(x, y);
                } else {
                    cancelDrag();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
        }
        return true;
    }

    private void handleMoveEvent(int x, int y) {
        DragObject d = dragObject;
        d.x = x;
        d.y = y;
        d.dragView.move(x, y);
        // Dragging the icon away closes its popup.
        movedAway |= Math.hypot(x - startX, y - startY) > launcher.deviceProfile.iconSizePx / 2f;
        if (launcher.openPopup != null && movedAway) {
            launcher.openPopup.close();
        }
        DropTarget target = findDropTarget(x, y);
        if (target != lastDropTarget) {
            if (lastDropTarget != null) {
                lastDropTarget.onDragExit(d);
            }
            if (target != null) {
                target.onDragEnter(d);
            }
            lastDropTarget = target;
        }
        if (target != null) {
            target.onDragOver(d);
        }
    }

    /** The last-added enabled target under (x, y): the bar's targets are added after the workspace. */
    private DropTarget findDropTarget(int x, int y) {
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = dropTargets.get(i);
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(tempRect);
            if (tempRect.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    private void drop(int x, int y) {
        DragObject d = dragObject;
        DropTarget target = findDropTarget(x, y);
        boolean accepted = false;
        if (target != null) {
            d.dragComplete = true;
            target.onDragExit(d);
            if (target.acceptDrop(d)) {
                target.onDrop(d);
                accepted = true;
            }
        }
        d.dragSource.onDropCompleted(target instanceof View ? (View) target : null, d, false, accepted);
        endDrag(accepted ? target : null);
    }

    /** Ends the drag without a drop: the item stays where it was. */
    public void cancelDrag() {
        DragObject d = dragObject;
        if (d == null) {
            return;
        }
        if (lastDropTarget != null) {
            lastDropTarget.onDragExit(d);
        }
        d.dragSource.onDropCompleted(null, d, false, false);
        endDrag(null);
    }

    private void endDrag(DropTarget target) {
        DragObject d = dragObject;
        dragObject = null;
        lastDropTarget = null;
        d.dragView.remove();
        if (d.originalView != null) {
            d.originalView.setVisibility(View.VISIBLE);
        }
        for (DragListener listener : new ArrayList<>(listeners)) {
            listener.onDragEnd(target, d);
        }
    }
}
