package app.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of AppListAdapter: the inflated view as it is; binding looks its children up. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
