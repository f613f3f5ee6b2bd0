/*
 * Holds a ClockWidgetBinding for a RecyclerView row, with the binding's rootView as the item view
 * and the binding kept for later use.
 */
package app.weather.widget;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ClockWidgetBinding;

public final class AlertViewHolder extends RecyclerView.ViewHolder {

    public final ClockWidgetBinding binding;

    public AlertViewHolder(ClockWidgetBinding clockWidgetBinding) {
        super(clockWidgetBinding.rootView);
        this.binding = clockWidgetBinding;
    }
}
