/*
 * Starts an ItemTouchHelper drag for one view holder as soon as a finger touches the attached
 * view, so the drag begins without waiting for a long press.
 */
package app.widgets;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.allapps.WidgetPageAdapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final WidgetPageAdapter adapter;

    public DragTouchListener(WidgetPageAdapter adapter1, RecyclerView.ViewHolder viewHolder) {
        adapter = adapter1;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // adapter.extra must hold an ItemTouchHelper; it is cast on every touch-down.
            ((ItemTouchHelper) adapter.extra).startDrag(viewHolder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after the drag starts.
        return false;
    }
}
