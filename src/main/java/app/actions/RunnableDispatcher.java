package app.actions;

import app.dispatch.ActionClickListener;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.OnClickActionListener;
import app.dispatch.PendingWidgetView;
import app.dispatch.ShortcutDialog;
import asynctask.CellMove;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;

import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One runnable type whose behaviour is chosen by kind. target must be the type that the matching
 * case casts to, or run() throws ClassCastException. The library kinds are in
 * RunnableDispatcherLibrary, own kinds whose classes are missing in RunnableDispatcherPending.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 7:
                SparseArray sparseArray = BubbleTextView.STATES;
                BubbleTextView bubbleTextView = (BubbleTextView) this.target;
                Object tag = bubbleTextView.getTag();
                // Only views tagged with ItemInfo open the shortcut dialog. Any other tag does
                // nothing.
                if (tag instanceof ItemInfo) {
                    Launcher owner = Launcher.getLauncher(bubbleTextView.getContext());
                    ItemInfo itemInfo = (ItemInfo) tag;
                    owner.getClass();
                    new ShortcutDialog(owner, itemInfo, bubbleTextView).show();
                    return;
                }
                return;
            case 8:
                int requestCode = Launcher.pendingRequestCode;
                ((ActionClickListener) this.target).onClick(null, 0);
                return;
            case 9:
                int homeRequestCode = Launcher.pendingRequestCode;
                Launcher launcher = (Launcher) this.target;
                launcher.getClass();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
                // from the application context.
                intent.setFlags(268435456);
                launcher.getApplicationContext().startActivity(intent);
                return;
            case 10:
                int dialogRequestCode = Launcher.pendingRequestCode;
                ((DialogInterface.OnClickListener) this.target).onClick(null, 0);
                return;
            case 11:
                int actionRequestCode = Launcher.pendingRequestCode;
                ((OnClickActionListener) this.target).onClick(null, 0);
                return;
            case 12:
                int confirmRequestCode = Launcher.pendingRequestCode;
                ((OnClickActionListener) this.target).onClick(null, 0);
                return;
            case 13:
                int listenerRequestCode = Launcher.pendingRequestCode;
                ((ActionClickListener) this.target).onClick(null, 0);
                return;
            case 15:
                // Moves the items after the first empty cell back so the page has no gaps.
                CellLayout cellLayout = (CellLayout) this.target;
                Launcher launcher2 = cellLayout.launcher;
                // Hotseats and layouts not placed directly in a Workspace are never compacted.
                if (launcher2.isHotseat(cellLayout) || !(cellLayout.getParent() instanceof Workspace)) {
                    return;
                }
                View[][] views = (View[][]) Array.newInstance(View.class, new int[]{cellLayout.cellCountX, cellLayout.cellCountY});
                ViewGroup viewGroup = cellLayout.shortcutsAndWidgets;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) childAt.getLayoutParams();
                    views[layoutParams.cellX][layoutParams.cellY] = childAt;
                }
                ArrayList toShift = new ArrayList();
                // occupied is a fixed 10 by 10 grid, so countX, countY and the far edge of every
                // pending widget's span must stay within 10 for these writes and the later reads.
                int[][] occupied = (int[][]) Array.newInstance(Integer.TYPE, 10, 10);
                int rows = cellLayout.cellCountY;
                int columns = cellLayout.cellCountX;
                // Cells covered by a PendingWidgetView are marked as fixed: the compaction never
                // places an item there and never moves the pending widget.
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        View view = views[column][row];
                        if (view instanceof PendingWidgetView) {
                            CellLayout.LayoutParams layoutParams2 = (CellLayout.LayoutParams) view.getLayoutParams();
                            for (int dy = 0; dy < layoutParams2.spanY; dy++) {
                                for (int dx = 0; dx < layoutParams2.spanX; dx++) {
                                    occupied[dx + column][dy + row] = 1;
                                }
                            }
                        }
                    }
                }
                int firstColumn = -1;
                boolean foundSpace = false;
                int firstRow = -1;
                // Row-major scan: the first empty, unfixed cell becomes the compaction start, and
                // every view met after it in an unfixed cell is queued in reading order. A
                // multi-cell view is only met at its own origin cell.
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        View view2 = views[column][row];
                        if (view2 == null && occupied[column][row] != 1) {
                            if (!foundSpace) {
                                Log.i("GridViewConfiguration", "Find first space location [" + row + "," + column + "] ");
                                firstColumn = column;
                                foundSpace = true;
                                firstRow = row;
                            }
                        } else if (foundSpace && occupied[column][row] != 1) {
                            toShift.add(view2);
                        }
                    }
                }
                ArrayList moves = new ArrayList();
                // Example with 4 columns and row 0 holding A, empty, B, C: the first space is
                // [0,1], B goes to (1,0) and C to (2,0), and A stays put.
                if (!toShift.isEmpty()) {
                    Iterator it3 = toShift.iterator();
                    int targetRow = firstRow;
                    int targetColumn = firstColumn;
                    while (it3.hasNext()) {
                        View view3 = (View) it3.next();
                        // The target cursor advances in the same row-major order as the scan,
                        // stepping over fixed cells, so queued items keep their relative order.
                        if (occupied[targetColumn][targetRow] == 1) {
                            while (occupied[targetColumn][targetRow] == 1) {
                                targetColumn++;
                                if (targetColumn >= columns) {
                                    targetRow++;
                                    targetColumn = 0;
                                }
                                if (targetRow == rows) {
                                    break;
                                }
                            }
                            CellLayout.LayoutParams layoutParams3 = (CellLayout.LayoutParams) view3.getLayoutParams();
                            // An item already sitting at its target produces no move, so an
                            // already compact page leaves moves empty and returns without
                            // animating.
                            if (layoutParams3.cellX != targetColumn || layoutParams3.cellY != targetRow) {
                                moves.add(new CellMove(view3, targetColumn, targetRow));
                            }
                        } else {
                            CellLayout.LayoutParams layoutParams4 = (CellLayout.LayoutParams) view3.getLayoutParams();
                            if (layoutParams4.cellX != targetColumn || layoutParams4.cellY != targetRow) {
                                moves.add(new CellMove(view3, targetColumn, targetRow));
                            }
                        }
                        targetColumn++;
                        if (targetColumn >= columns) {
                            targetRow++;
                            targetColumn = 0;
                        }
                    }
                }
                if (moves.isEmpty()) {
                    return;
                }
                long screenId = -1;
                long itemId = launcher2.workspace.getScreenId(cellLayout);
                int container = -100;
                if (launcher2.isHotseat(cellLayout)) {
                    itemId = -1;
                    container = -101;
                } else {
                    screenId = itemId;
                }
                // Each move starts later than the one before it, and each gap is 90% of the
                // previous one. With a first gap of 30, the delays are 0, 30, 57, 81, and so on.
                float stagger = 30;
                int delay = 0;
                for (int index = 0; index < moves.size(); index++) {
                    CellMove cellMove = (CellMove) moves.get(index);
                    View view4 = cellMove.view;
                    ItemInfo itemInfo2 = (ItemInfo) view4.getTag();
                    CellLayout.LayoutParams layoutParams5 = (CellLayout.LayoutParams) view4.getLayoutParams();
                    int newX = cellMove.cellX;
                    // The target cell goes into tmpCellX and tmpCellY before animateChild is
                    // called with it.
                    layoutParams5.tmpCellX = newX;
                    int newY = cellMove.cellY;
                    layoutParams5.tmpCellY = newY;
                    cellLayout.animateChild(view4, newX, newY, 150, delay, true, true);
                    int cellX = itemInfo2.cellX;
                    int cellY = itemInfo2.cellY;
                    int spanX = itemInfo2.spanX;
                    int spanY = itemInfo2.spanY;
                    ItemInfoUpdater.moveItem(cellLayout.launcher, itemInfo2, container, screenId, cellX, cellY, spanX, spanY);
                    delay = (int) (((float) delay) + stagger);
                    stagger = 0.9f * stagger;
                }
                return;
            case 16:
                View inputView = (View) this.target;
                // Flag 1 is SHOW_IMPLICIT, so the keyboard is shown as an implicit request.
                androidx.core.content.ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class).showSoftInput(inputView, 1);
                return;
            case 27:
                ((HttpURLConnection) this.target).disconnect();
                return;
        }
    }
}
