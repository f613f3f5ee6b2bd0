/*
 * Wraps a LoadingCardBinding as a RecyclerView row, with its contentLayout as the item view and
 * the binding kept for later use.
 */
package app.weather.widget;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.LoadingCardBinding;

public final class HourlyViewHolder extends RecyclerView.ViewHolder {

    public final LoadingCardBinding binding;

    public HourlyViewHolder(LoadingCardBinding loadingCardBinding) {
        super(loadingCardBinding.contentLayout);
        this.binding = loadingCardBinding;
    }
}
