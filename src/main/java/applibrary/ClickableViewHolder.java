/*
 * Holds an AppFolderAdapter row view and routes its taps to a ViewClickHandler built with code 9
 * and this holder.
 */
package applibrary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewClickHandler;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {

    public final AppFolderAdapter adapter;
    public final View view;

    public ClickableViewHolder(AppFolderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.view = view;

        view.setOnClickListener(new ViewClickHandler(9, this));
    }
}
