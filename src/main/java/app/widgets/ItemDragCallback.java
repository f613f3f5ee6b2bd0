/*
 * Drives drag-to-reorder for a RecyclerView in one of two modes fixed by the constructor. Mode 0,
 * from the no-argument constructor, never starts drags by long press, lets non-label rows move up
 * and down, and reinserts the item through the adapter; its public adapter field must be set
 * before any move. Mode 1 wraps a WidgetPageAdapter, allows long-press drags only in edit mode,
 * lets any non-EditItem row move in all directions, and saves each move through moveItemAndSave
 * using the RecyclerView's context. Neither mode enables swiping.
 */
package app.widgets;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.allapps.WidgetPageAdapter;
import app.widget.model.EditItem;
import app.widget.model.WidgetModel;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    /**
     * Either 0 or 1, fixed by the constructor used; every callback switches on it.
     */
    public final int mode;
    public RecyclerView.Adapter adapter;

    public ItemDragCallback() {
        mode = 0;
    }

    private final void resetHolder(RecyclerView.ViewHolder holder) {
    }

    public ItemDragCallback(WidgetPageAdapter adapter) {
        mode = 1;
        this.adapter = adapter;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        switch (mode) {
            case 0:
                return false;
            // Reads editMode from the first item only, so the list must be non-empty and start
            // with a WidgetModel or this throws.
            default:
                // chỉ dịch chuyển widget khi đang ở chế độ editing
                return ((WidgetModel) ((WidgetPageAdapter) adapter).items.get(0)).editMode;
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            // 196611 is 0x30003: UP|DOWN (1|2 = 3) in the idle byte, the same 3 shifted 16 bits
            // into the drag byte, and 0 for swipe.
            case 0:
                // labels stay in place, other items drag up and down
                return viewHolder instanceof LabelViewHolder ? 0 : 196611;
            default: {
                int flags = 0;

                // NO_POSITION (-1) or an out-of-range index makes getOrNull return null, and a
                // null model or an EditItem row gets 0 flags and cannot move.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                WidgetPageAdapter adapter1 = (WidgetPageAdapter) adapter;
                WidgetModel fromModel = (WidgetModel) CollectionsKt.getOrNull(adapter1.items, bindingAdapterPosition);

                if (fromModel == null || fromModel.item instanceof EditItem) {
                    flags = 0;
                } else {
                    // drag in all four directions, no swipe
                    flags = 983055;
                }
                // 983055 is 0xF000F: UP|DOWN|LEFT|RIGHT (15) in both the idle and drag bytes, with
                // swipe left 0.
                return flags;
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (mode) {
            case 1:
                // 2 is ItemTouchHelper.ACTION_STATE_DRAG; idle and swipe state changes are
                // ignored.
                if (actionState == 2) {
                    Log.d("Marlo", "Drag started");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        switch (mode) {
            case 0: {
                // Mode 0 passes the dragged holder and both adapter positions to reinsertItem and
                // always reports the move as done.
                int fromPos = source.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                WidgetPageAdapter widgetPageAdapter = (WidgetPageAdapter) adapter;
                widgetPageAdapter.reinsertItem(source, fromPos, toPos);

                return true;
            }
            default: {
                int fromPos = source.getBindingAdapterPosition();
                int toPos = target.getBindingAdapterPosition();
                int step = -1;
                // -1 is RecyclerView.NO_POSITION, for example for a holder being removed; such
                // moves are refused by returning false.
                if (fromPos != -1 && toPos != -1) {
                    WidgetPageAdapter widgetPageAdapter = (WidgetPageAdapter) adapter;
                    WidgetModel fromModel = (WidgetModel) CollectionsKt.getOrNull(widgetPageAdapter.items, fromPos);
                    WidgetModel toModel = (WidgetModel) CollectionsKt.getOrNull(widgetPageAdapter.items, toPos);
                    // Neither the dragged row nor the row under it may hold an EditItem; a missing
                    // model at either position counts as allowed.
                    if (!((fromModel != null ? fromModel.item : null) instanceof EditItem)
                            && !((toModel != null ? toModel.item : null) instanceof EditItem)) {
                        // Jumps longer than one slot are replayed as adjacent moves, e.g. 2 to 5
                        // calls moveItemAndSave(2,3), (3,4), (4,5), and 5 to 2 steps by -1 through
                        // (5,4), (4,3), (3,2).
                        if (Math.abs(fromPos - toPos) > 1) {
                            if (fromPos < toPos) {
                                step = 1;
                            }
                            // move one slot at a time until the target position is reached
                            int nextPos;
                            for (; fromPos != toPos; fromPos = nextPos) {
                                nextPos = fromPos + step;
                                Context context = recyclerView.getContext();
                                widgetPageAdapter.moveItemAndSave(context, fromPos, nextPos);
                            }
                            return true;
                        }
                        // An adjacent move, or a drop on the same slot, takes a single
                        // moveItemAndSave call.
                        Context context = recyclerView.getContext();
                        widgetPageAdapter.moveItemAndSave(context, fromPos, toPos);
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * No flags from getMovementFlags include swipe directions, so nothing is done here.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Both modes call the superclass first; mode 1 also logs that the drag ended.
        switch (mode) {
            case 1:
                super.clearView(recyclerView, viewHolder);
                Log.d("Marlo", "Drag ended");
                return;
            default:
                super.clearView(recyclerView, viewHolder);
                return;
        }
    }
}
