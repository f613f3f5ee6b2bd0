/*
 * Holds a ClockWidgetBinding for a RecyclerView row, with its rootView as the item view and the
 * binding kept for later use.
 */
package app.weather.widget;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ClockWidgetBinding;

public final class DailyViewHolder extends RecyclerView.ViewHolder {

    public final ClockWidgetBinding binding;

    public DailyViewHolder(ClockWidgetBinding clockWidgetBinding) {
        super(clockWidgetBinding.rootView);
        this.binding = clockWidgetBinding;
    }
}
