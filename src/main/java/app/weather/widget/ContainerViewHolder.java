/*
 * Wraps a PairPanelBinding as a RecyclerView row; the binding's rootView is cast to LinearLayout
 * to become the item view, so any other root type throws here.
 */
package app.weather.widget;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.PairPanelBinding;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public final PairPanelBinding binding;

    public ContainerViewHolder(PairPanelBinding pairPanelBinding) {
        super((LinearLayout) pairPanelBinding.rootView);
        this.binding = pairPanelBinding;
    }
}
