/*
 * On click, moves the bound row to the index from findEditStartIndex, passing the holder and its
 * current binding position to reinsertItem; rows before and after that index take the same call.
 */
package app.widgets;

import app.allapps.WidgetPageAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final WidgetPageAdapter adapter;

    public MoveClickListener(WidgetPageAdapter adapter1, RecyclerView.ViewHolder viewHolder) {
        adapter = adapter1;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Position and start index are read at click time, so they reflect moves made since the
        // row was bound.
        if (viewHolder.getBindingAdapterPosition() < adapter.findEditStartIndex()) {
            adapter.reinsertItem(viewHolder, viewHolder.getBindingAdapterPosition(), adapter.findEditStartIndex());
        } else {
            adapter.reinsertItem(viewHolder, viewHolder.getBindingAdapterPosition() , adapter.findEditStartIndex());
        }
    }
}
