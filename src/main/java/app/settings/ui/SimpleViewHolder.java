package app.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of AppListAdapter: the adapter finds the row's views itself when it binds.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
