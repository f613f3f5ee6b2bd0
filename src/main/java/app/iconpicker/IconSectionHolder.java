/*
 * Base holder for section rows; each subclass fills its view for a list position in bind.
 */
package app.iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IconSectionHolder extends RecyclerView.ViewHolder {

    public IconSectionHolder(View v) {
        super(v);
    }

    public abstract void bind(int position);
}
