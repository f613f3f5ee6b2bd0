/*
 * Handles taps on a square weather widget shown by a YahooWeatherViewHolder, as a Kotlin
 * Function0. The constructor used sets the mode. The (item, callback, holder) form gives mode 0:
 * in preview mode the tap goes to the callback, outside edit mode it opens WeatherDetailActivity,
 * and in edit mode nothing happens. The (callback, holder, item) form gives mode 1, which always
 * calls the callback with the holder's adapter position and the item, whatever the flags.
 */
package app.weather.widget;

import android.content.Intent;

import com.android.launcher3.Launcher;
import com.android.launcher3.weatherapp.WeatherDetailActivity;

import app.widget.model.WidgetModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class YahooWeatherAction implements Function0 {
    public final WidgetModel item;
    public final Function2 callback;
    public final YahooWeatherViewHolder holder;
    public final int mode;

    public YahooWeatherAction(WidgetModel widgetModel, Function2 actionCallback, YahooWeatherViewHolder yahooWeatherViewHolder) {
        this.mode = 0;
        this.item = widgetModel;
        this.callback = actionCallback;
        this.holder = yahooWeatherViewHolder;
    }

    public YahooWeatherAction(Function2 actionCallback, YahooWeatherViewHolder yahooWeatherViewHolder, WidgetModel widgetModel) {
        this.mode = 1;
        this.callback = actionCallback;
        this.holder = yahooWeatherViewHolder;
        this.item = widgetModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WidgetModel widgetModel = this.item;
                if (widgetModel.showPreview) {
                    Function2 callback = this.callback;
                    YahooWeatherViewHolder holder2 = this.holder;
                    callback.invoke(holder2.getBindingAdapterPosition(), widgetModel);
                } else if (!widgetModel.editMode) {
                    YahooWeatherViewHolder holder3 = this.holder;
                    Intent intent = new Intent(holder3.itemView.getContext(), WeatherDetailActivity.class);
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the
                    // item view's context may not be an Activity.
                    intent.addFlags(268435456);
                    Launcher.launchIntent(holder3.itemView.getContext(), intent);
                }
                return Unit.INSTANCE;
            default:
                Function2 callback4 = this.callback;
                YahooWeatherViewHolder holder4 = this.holder;
                callback4.invoke(holder4.getBindingAdapterPosition(), this.item);
                return Unit.INSTANCE;
        }
    }
}
