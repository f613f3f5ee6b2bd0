package app.settings.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder that adds nothing beyond the RecyclerView.ViewHolder base.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
