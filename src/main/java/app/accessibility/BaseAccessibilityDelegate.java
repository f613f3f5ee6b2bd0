package app.accessibility;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import app.dispatch.ItemInfo;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;

import java.util.List;

/**
 * Reads out the cells of a CellLayout as virtual views while an accessible drag runs: each cell
 * the dragged item may go to is a node (id = row * countX + column) that drops the item there
 * when clicked.
 */
public abstract class BaseAccessibilityDelegate extends ExploreByTouchHelper {
    public final CellLayout layout;
    public final Context context;
    public final LauncherAccessibilityDelegate delegate;
    private final Rect itemBounds = new Rect();

    public BaseAccessibilityDelegate(CellLayout layout) {
        super(layout);
        this.layout = layout;
        this.context = layout.getContext();
        this.delegate = Launcher.getLauncher(context).accessibilityDelegate;
    }

    /** The id of the cell where the dragged item would go when dropped over cell id, or -1. */
    public abstract int intersectsValidDropTarget(int id);

    /** What the drop target at cell id is read out as. */
    public abstract String getLocationDescriptionForIconDrop(int id);

    /** What is announced after a drop at cell id. */
    public abstract String getConfirmationForIconDrop(int id);

    @Override
    protected int getVirtualViewAt(float x, float y) {
        if (!delegate.isInAccessibleDrag() || x < 0 || y < 0 || x > layout.getMeasuredWidth()
                || y > layout.getMeasuredHeight() || layout.cellWidth <= 0 || layout.cellHeight <= 0) {
            return INVALID_ID;
        }
        int cellX = Math.max(0, Math.min(layout.getCountX() - 1, ((int) x - layout.getPaddingLeft()) / layout.cellWidth));
        int cellY = Math.max(0, Math.min(layout.getCountY() - 1, ((int) y - layout.getPaddingTop()) / layout.cellHeight));
        return intersectsValidDropTarget(cellY * layout.getCountX() + cellX);
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (!delegate.isInAccessibleDrag()) {
            return;
        }
        int cells = layout.getCountX() * layout.getCountY();
        for (int id = 0; id < cells; id++) {
            if (intersectsValidDropTarget(id) == id) {
                virtualViewIds.add(id);
            }
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int id, int action, Bundle arguments) {
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK && id != INVALID_ID) {
            delegate.handleAccessibleDrop(layout, id, getConfirmationForIconDrop(id));
            return true;
        }
        return false;
    }

    @Override
    protected void onPopulateEventForVirtualView(int id, AccessibilityEvent event) {
        event.setContentDescription(context.getString(R.string.action_move_here));
    }

    @Override
    public void onPopulateNodeForVirtualView(int id, AccessibilityNodeInfoCompat node) {
        node.setContentDescription(getLocationDescriptionForIconDrop(id));
        node.setBoundsInParent(getItemBounds(id));
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.setClickable(true);
        node.setFocusable(true);
    }

    /** The area, in the layout, that the dragged item would cover at cell id. */
    private Rect getItemBounds(int id) {
        int cellX = id % layout.getCountX();
        int cellY = id / layout.getCountX();
        ItemInfo info = delegate.dragInfo.info;
        int left = layout.getPaddingLeft() + cellX * layout.cellWidth;
        int top = layout.getPaddingTop() + cellY * layout.cellHeight;
        itemBounds.set(left, top, left + info.spanX * layout.cellWidth, top + info.spanY * layout.cellHeight);
        return itemBounds;
    }
}
