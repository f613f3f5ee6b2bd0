/*
 * Holds a row's check, title and icon views. The constructor leaves them null, and
 * ThemeAdapter.onCreateViewHolder assigns them right after construction.
 */
package app.theme2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public View check;
    public TextView title;
    public ImageView icon;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
