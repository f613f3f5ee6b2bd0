/*
 * Holder for label rows; its label stays null until assigned, and mode-0 dragging keeps these rows
 * fixed.
 */
package app.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }

}
