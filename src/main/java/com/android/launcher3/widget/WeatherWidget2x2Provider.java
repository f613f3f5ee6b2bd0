/*
 * Renders a weather widget from an OpenWeather-style model. onReceive takes the model and city
 * name from a bundle in the broadcast or, failing that, from JSON last saved in launcher
 * preferences. It stores them in static fields and then calls onUpdate for all instances. onUpdate
 * builds one layout per id, switches between the data and no-data panels on location permission,
 * and fills in data through updateData only once a model exists. updateData picks the hourly entry
 * matching the current time and writes the icon, background, city, temperature, status and
 * high/low texts.
 */
package com.android.launcher3.widget;

import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.weatherapp.WeatherConditions;
import com.android.launcher3.weatherapp.WeatherDetailActivity;
import com.android.launcher3.weatherapp.WeatherYahooIconProvider;
import com.android.launcher3.weatherapp.locationaddress.Constants;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;

import com.google.gson.Gson;

import app.prefs.LauncherPrefs;

public class WeatherWidget2x2Provider extends AppWidgetProvider {
    /**
     * Static because a BroadcastReceiver is usually recreated for each broadcast; the last model
     * and city must outlive that, and every instance shares them.
     */
    public static OpenWeatherModel weatherModel;
    public static String cityName;
    /**
     * Created lazily in updateData; being an instance field, it is rebuilt whenever a new provider
     * instance handles a broadcast.
     */
    public WeatherYahooIconProvider iconProvider;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null || intent.getAction() == null) return;
        String action = intent.getAction();
        Log.d("WeatherWidgetProvider", "onReceive: " + action);

        if ( "com.android.launcher3.UPDATE_WEATHER_WIDGET_ACTION".equals(action)
                || AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            Bundle bundle = intent.getBundleExtra("WEATHER_DATA");
            // A bundle takes precedence over saved data. With no bundle and empty saved JSON, the
            // previous static values stay in use.
            if (bundle != null){
                weatherModel = (OpenWeatherModel)bundle.getSerializable("data");
                cityName = bundle.getString("city");
            }else {
                String json = ((LauncherPrefs) ThemeUtils.getPrefs(context)).getLastWeatherData();
                if (!json.isEmpty()){
                    Gson gson = new Gson();
                    LastWeatherData lastWeatherData = (LastWeatherData) gson.fromJson(json, LastWeatherData.class);

                    weatherModel = lastWeatherData.getOpenWeatherModel();
                    cityName = lastWeatherData.getCity();
                }
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(
                    new ComponentName(context, WeatherWidget2x2Provider.class)));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views;
        for (int appWidgetId : appWidgetIds) {
            views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_2x2_layout);
            // Without location permission, only the no-data panel shows and the model is ignored.
            // With permission but no model yet, the data panel keeps the layout's default
            // contents.
            if (ThemeUtils.hasLocationPermission(context)){
                views.setViewVisibility(R.id.weather_widget_data_layout, View.VISIBLE);
                views.setViewVisibility(R.id.weather_widget_no_data_layout, View.GONE);
                if (weatherModel != null){
                    updateData(context, views);
                }
            }else {
                views.setViewVisibility(R.id.weather_widget_data_layout, View.GONE);
                views.setViewVisibility(R.id.weather_widget_no_data_layout, View.VISIBLE);
            }

            // Every instance uses the same request code and intent, so all of them share one
            // PendingIntent; FLAG_UPDATE_CURRENT keeps its extras current.
            PendingIntent pendingIntentToShowWeather = PendingIntent.getActivity(context, 0,
                    new Intent(context, Launcher.class).setAction("com.android.launcher3.action.OPEN_WEATHER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(2131363097, pendingIntentToShowWeather);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Only fills views, and the caller pushes them. Any exception from an empty list or a null
     * field is caught and logged, and fields set before the failure stay set.
     */
    private void updateData(Context context, RemoteViews views){
        Log.d("WeatherWidgetProvider", "updateData: "+weatherModel.toString());
        if (iconProvider == null){
            iconProvider = new WeatherYahooIconProvider(context);
        }
        try {
            long currentTime = System.currentTimeMillis();
            // Latest hourly entry that has already started
            int index = 0;
            int size = weatherModel.getHourly().size();
            for (int i = 0; i < size; i++) {
                // getHour is compared after multiplying by 1000, so it is treated as epoch
                // seconds. Example: hours 1000, 4600 and 8200 with now at 5000 seconds give index
                // 1, and the loop stops at the first future entry.
                if (currentTime >= (weatherModel.getHourly().get(i).getHour() * 1000L)) {
                    index = i;
                } else {
                    break;
                }
            }

            String description;
            // Index 0 covers both the case where only the first hour has started and the case
            // where none has. Either way, current conditions are shown instead of an hourly entry.
            if (index == 0) {
                description = WeatherConditions.describe(context, weatherModel.getCurrent().getWeather().get(0));
                // Fallback icon, kept when the current weather entry is null.
                int icon = R.drawable.weather_icons_yahoo_3200;
                if (weatherModel.getCurrent().getWeather() != null &&
                        weatherModel.getCurrent().getWeather().get(0) != null){
                    icon = iconProvider.getIcon(weatherModel.getCurrent().getWeather().get(0).getIcon());
                }
                views.setImageViewResource(R.id.weather_widget_weather_icon_iv, icon);

                String icon_day = weatherModel.getCurrent().getWeather().get(0).getIcon();
                // Night is judged from the current sunrise and sunset in both branches, not from
                // the chosen hour.
                boolean isNight = WeatherDetailActivity.isNight(weatherModel.getCurrent().getSunrise(), weatherModel.getCurrent().getSunset());
                views.setInt(2131363097, "setBackgroundResource", iconProvider.getWidgetBackground(icon_day, isNight));

                views.setTextViewText(R.id.weather_widget_city_name_tv, cityName);
                views.setTextViewText(R.id.weather_widget_temp_tv, String.format(LocaleUtils.getLocale(context), "%.0f%s",weatherModel.getCurrent().getTemp(), Constants.TEMP));
                views.setTextViewText(R.id.weather_widget_weather_status_tv, ThemeUtils.capitalize(description));

                // High and low come from the first daily entry; %.0f rounds, so 21.6 prints as 22
                // followed by Constants.TEMP.
                views.setTextViewText(R.id.weather_widget_max_min_tv, String.format(LocaleUtils.getLocale(context), "H:%.0f%s L:%.0f%s",weatherModel.getDaily().get(0).getDailyTemp().getMax(), Constants.TEMP,weatherModel.getDaily().get(0).getDailyTemp().getMin(), Constants.TEMP));
            }else {
                // Use the next daily entry when the first hourly entry lies on another day
                int dayIndex = 0;
                // Compares the day keys of now and of the first hourly entry. If the first entry
                // falls on an earlier day, daily entry 0 belongs to that day, so high and low come
                // from entry 1.
                boolean isTomorrow = !ThemeUtils.formatDateKey(currentTime).equals(ThemeUtils.formatDateKey(weatherModel.getHourly().get(0).getHour() * 1000L));
                if (isTomorrow) {
                    dayIndex = 1;
                }
                description = WeatherConditions.describe(context, weatherModel.getHourly().get(index).getWeather().get(0));

                int icon = R.drawable.weather_icons_yahoo_3200;
                if (weatherModel.getHourly() != null
                        && weatherModel.getHourly().get(index) != null
                        && weatherModel.getHourly().get(index).getWeather() != null
                        && weatherModel.getHourly().get(index).getWeather().get(0) != null) {

                    icon = iconProvider.getIcon(weatherModel.getHourly().get(index).getWeather().get(0).getIcon());
                }
                views.setImageViewResource(R.id.weather_widget_weather_icon_iv, icon);

                String icon_day = weatherModel.getHourly().get(index).getWeather().get(0).getIcon();
                boolean isNight = WeatherDetailActivity.isNight(weatherModel.getCurrent().getSunrise(), weatherModel.getCurrent().getSunset());
                views.setInt(2131363097, "setBackgroundResource", iconProvider.getWidgetBackground(icon_day, isNight));

                views.setTextViewText(R.id.weather_widget_city_name_tv, cityName);
                // The temperature comes from the chosen hourly entry, not the current reading,
                // since a later hour has already started.
                views.setTextViewText(R.id.weather_widget_temp_tv, String.format(LocaleUtils.getLocale(context), "%.0f%s", weatherModel.getHourly().get(index).getTemp(), Constants.TEMP));
                views.setTextViewText(R.id.weather_widget_weather_status_tv, ThemeUtils.capitalize(description));

                views.setTextViewText(R.id.weather_widget_max_min_tv, String.format(LocaleUtils.getLocale(context), "H:%.0f%s L:%.0f%s",weatherModel.getDaily().get(dayIndex).getDailyTemp().getMax(), Constants.TEMP,weatherModel.getDaily().get(dayIndex).getDailyTemp().getMin(), Constants.TEMP));
            }

        }catch (Exception e){
            // The exception is only printed; the widget still gets updated with whatever was set
            // before it.
            e.printStackTrace();
        }
    }
}
