package app.widgets;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.allapps.WidgetPageAdapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag on ACTION_DOWN and always returns false, so the view still handles the touch
 * itself.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final WidgetPageAdapter adapter;

    public DragTouchListener(WidgetPageAdapter adapter1, RecyclerView.ViewHolder viewHolder) {
        adapter = adapter1;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean dragEnabled;
        int flags;
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // adapter.extra must hold an ItemTouchHelper; it is cast on every touch-down.
            ItemTouchHelper touchHelper = (ItemTouchHelper) adapter.extra;

            ItemTouchHelper.Callback callback = touchHelper.m;
            RecyclerView recyclerView = touchHelper.r;

            flags = callback.getMovementFlags(recyclerView, viewHolder);
            // any drag direction allowed
            if ((callback.convertToAbsoluteDirection(flags, recyclerView.getLayoutDirection()) & 16711680) != 0) {
                dragEnabled = true;
            } else {
                dragEnabled = false;
            }
            if (!dragEnabled) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (viewHolder.itemView.getParent() != touchHelper.r) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                VelocityTracker velocityTracker = touchHelper.t;
                // The previous tracker is recycled before a new one is obtained so pooled trackers
                // are not leaked.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                touchHelper.t = VelocityTracker.obtain();
                touchHelper.i = 0.0f;
                touchHelper.h = 0.0f;
                touchHelper.r(viewHolder, 2);
            }
        }
        return false;
    }
}
