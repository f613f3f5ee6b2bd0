/*
 * Wraps a WeatherSquareBinding as a RecyclerView row with rootLayout as the item view, and creates
 * one WeatherYahooIconProvider per holder from that view's context.
 */
package app.weather.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.weatherapp.WeatherYahooIconProvider;

import ui.binding.WeatherSquareBinding;

public final class YahooWeatherViewHolder extends RecyclerView.ViewHolder {
    public final WeatherSquareBinding binding;
    public final WeatherYahooIconProvider iconProvider;

    public YahooWeatherViewHolder(WeatherSquareBinding weatherSquareBinding) {
        super(weatherSquareBinding.rootLayout);
        this.binding = weatherSquareBinding;
        Context context = this.itemView.getContext();
        // The provider is built after super(), so itemView and its context are already set.
        this.iconProvider = new WeatherYahooIconProvider(context);
    }
}
