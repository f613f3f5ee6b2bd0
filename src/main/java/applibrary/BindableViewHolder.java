package applibrary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for holders that are bound by adapter position alone; each subclass looks up its own item
 * from its adapter.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * This method is called when an item needs to be bound to the holder.
     * Override this method in the subclasses to implement the binding logic.
     *
     * @param position The position of the item within the adapter's data set.
     */
    public abstract void bind(int position);
}
