/*
 * Draws a 4x2 home-screen weather widget from a forecast model that it keeps in static fields.
 * onReceive loads that model, taking it from the broadcast's bundle or, if there is none, from
 * JSON saved in the launcher preferences, and then redraws every placed instance. onUpdate builds
 * one RemoteViews per widget id and finds the hourly entry that covers the current time. It fills
 * in the current temperature, condition, background, high/low and six following forecast slots,
 * then attaches a tap action. If location permission is missing, the weather data is skipped and
 * the loading view is hidden.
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
import android.os.Build;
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
import com.android.launcher3.weatherapp.modelcustom.Hourly;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;

import app.prefs.LauncherPrefs;

import java.util.ArrayList;

import com.google.gson.Gson;

/**
 * Runs as a broadcast receiver, so every entry point gets a Context from the system, and each
 * redraw rebuilds the whole RemoteViews tree and does not patch the earlier one.
 */
public class WeatherWidget4x2Provider extends AppWidgetProvider {
    private static final String TAG = "WeatherWidgetProvider";
    /**
     * Custom broadcast action that makes the provider reload weather data and redraw; it is
     * handled the same way as the system update action.
     */
    private static final String ACTION_UPDATE_WIDGET = "com.android.launcher3.UPDATE_WEATHER_WIDGET_ACTION";
    /**
     * Action placed on the Launcher intent fired when the widget is tapped.
     */
    private static final String ACTION_OPEN_WEATHER = "com.android.launcher3.action.OPEN_WEATHER";

    /**
     * Static, so a model loaded in one onReceive call stays visible to later onUpdate calls in the
     * same process; onUpdate only reads it, and it stays null until some broadcast supplies data.
     */
    public static OpenWeatherModel weatherModel;
    public WeatherYahooIconProvider iconProvider;
    /**
     * Location label shown on the widget, set together with weatherModel from the same source.
     */
    public static String city;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class dispatches the system update action to onUpdate with the intent's ids;
        // for that action the widgets are drawn again below after the data has been reloaded.
        super.onReceive(context, intent);

        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        Log.d(TAG, "onReceive: " + action);

        // Both the custom action and the system update action lead to a data reload followed by a
        // full redraw.
        if (ACTION_UPDATE_WIDGET.equals(action) || AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // A pushed update carries the model under "data" and the city under "city" inside this
            // bundle extra.
            Bundle bundle = intent.getBundleExtra("WEATHER_DATA");
            if (bundle != null) {
                weatherModel = readWeatherModel(bundle);
                city = bundle.getString("city");
            } else {
                // With no bundle, the last saved JSON snapshot is used; if it is empty, the
                // previous static model and city stay as they are.
                String jsonData = ((LauncherPrefs) ThemeUtils.getLauncherPrefs(context)).getLastWeatherData();
                if (!jsonData.isEmpty()) {
                    LastWeatherData lastData = (LastWeatherData) new Gson().fromJson(jsonData, LastWeatherData.class);
                    weatherModel = lastData.getOpenWeatherModel();
                    city = lastData.getCity();
                }
            }

            // Cập nhật toàn bộ widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Asks for every id bound to this provider, not only the ids in the intent, so a
            // custom broadcast redraws all placed instances.
            ComponentName widgetComponent = new ComponentName(context, WeatherWidget4x2Provider.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * On API 33 and up, the typed getSerializable is used; older releases use the untyped call
     * with an instanceof check, which gives null when "data" is missing or holds another type.
     */
    private static OpenWeatherModel readWeatherModel(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable("data", OpenWeatherModel.class);
        }
        Object data = bundle.getSerializable("data");
        return data instanceof OpenWeatherModel ? (OpenWeatherModel) data : null;
    }


    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each widget id gets its own fresh RemoteViews, so no state carries over from one
        // instance to the next.
        for (int appWidgetId : appWidgetIds) {

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_4x2);

            // With permission, the loading view is shown first and the content is hidden; they are
            // swapped only after the try block has filled everything, so a null model or an
            // exception leaves the loading view on screen.
            if (ThemeUtils.hasLocationPermission(context)) {
                views.setViewVisibility(R.id.weather_loading_layout, View.VISIBLE);
                views.setViewVisibility(R.id.widgetPlaceholder, View.GONE);
                if (weatherModel != null) {
                    Log.d(TAG, "updateData: " + weatherModel.toString());
                    if (iconProvider == null) {
                        iconProvider = new WeatherYahooIconProvider(context);
                    }
                    try {
                        // Hourly times are in seconds and are multiplied by 1000 for comparison
                        // with now in milliseconds. The loop keeps the last entry that has already
                        // started and stops at the first future one. Example: with entries at
                        // 10:00, 11:00 and 12:00 and now 11:30, index ends at 1; if the first
                        // entry is still in the future, index stays 0.
                        int size = 0;
                        long now = System.currentTimeMillis();
                        size = weatherModel.getHourly().size();

                        int index = 0;
                        for (int i = 0; i < size; i++) {
                            if (now < weatherModel.getHourly().get(i).getHour() * 1000L)
                                break;
                            index = i;
                        }

                        // Pulls the index back so that six entries follow it. Example: with size
                        // 48 and index 45, 45+6 >= 48, so index becomes 41 and entries 42 to 47
                        // fill the slots.
                        if (index > 0) {
                            if (index + 6 >= size) {
                                index = size - 7;
                            }
                        }

                        // A nonzero index means an hourly entry stands in for the current
                        // conditions; index 0 uses the model's current block instead.
                        if (index != 0) {
                            // If the chosen hour falls on another day than the first hourly
                            // entry, daily entry 1 supplies the high and low below instead of 0.
                            boolean nextDay = !ThemeUtils.formatDateKey(weatherModel.getHourly().get(0).getHour() * 1000L).
                                    equals(ThemeUtils.formatDateKey(weatherModel.getHourly().get(index).getHour() * 1000L));
                            String status = WeatherConditions.describe(context, weatherModel.getHourly().get(index).getWeather().get(0));
                            int iconResId;
                            // Falls back to the not-available drawable when the chosen hour has no
                            // weather entry.
                            if(weatherModel.getHourly() != null && weatherModel.getHourly().get(index) != null
                                    && weatherModel.getHourly().get(index).getWeather() != null
                                    && weatherModel.getHourly().get(index).getWeather().get(0) != null)
                                iconResId = iconProvider.getIcon(weatherModel.getHourly().get(index).getWeather().get(0).getIcon());
                            else iconResId = R.drawable.weather_na;
                            views.setImageViewResource(R.id.current_temperature_icon, iconResId);
                            String icon = weatherModel.getHourly().get(index).getWeather().get(0).getIcon();
                            // Day or night is always worked out from the current block's sunrise
                            // and sunset, even when an hourly entry supplies the icon; the
                            // background then depends on both the icon code and that flag.
                            long sunrise = weatherModel.getCurrent().getSunrise();
                            Long sunset = weatherModel.getCurrent().getSunset();
                            boolean isNight = WeatherDetailActivity.isNight(sunrise, sunset);
                            int backgroundResId = iconProvider.getWidgetBackground(icon, isNight);
                            views.setInt(R.id.weather_widget_layout, "setBackgroundResource", backgroundResId);
                            views.setTextViewText(R.id.weather_location_text, city);
                            // "%.0f" rounds to whole degrees in the locale from LocaleUtils and
                            // appends Constants.TEMP. Example: 21.6 becomes "22" followed by that
                            // suffix.
                            views.setTextViewText(R.id.weather_temperature_text, String.format(LocaleUtils.getLocale(context), "%.0f%s", weatherModel.getHourly().get(index).getTemp(), Constants.TEMP));
                            views.setTextViewText(R.id.weather_description_text, ThemeUtils.capitalize(status));
                            views.setTextViewText(R.id.weather_high_low_text, String.format(LocaleUtils.getLocale(context), "H:%.0f%s L:%.0f%s", weatherModel.getDaily().get(nextDay ? 1 : 0).getDailyTemp().getMax(), Constants.TEMP, weatherModel.getDaily().get(nextDay ? 1 : 0).getDailyTemp().getMin(), Constants.TEMP));


                            // Copies up to six entries that come right after index. Example: with
                            // size 48 and index 10, min(6, 37) is 6, so the sublist runs from 11
                            // up to 17, which is entries 11 to 16.
                            ArrayList<Hourly> items = new ArrayList<>(weatherModel.getHourly().subList(index + 1, index + Math.min(6, weatherModel.getHourly().size() - index - 1) + 1));


                                // update 6 items
                                views.setTextViewText(R.id.tvForecast_6h_temp, ThemeUtils.formatHour(items.get(0).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_1, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(0).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_6h_temp, iconProvider.getIcon(items.get(0).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_10h_temp, ThemeUtils.formatHour(items.get(1).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_2, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(1).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_10h_temp, iconProvider.getIcon(items.get(1).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_2pm_temp, ThemeUtils.formatHour(items.get(2).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_3, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(2).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_2pm_temp, iconProvider.getIcon(items.get(2).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_6pm_temp, ThemeUtils.formatHour(items.get(3).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_4, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(3).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_6pm_temp, iconProvider.getIcon(items.get(3).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_10pm_temp, ThemeUtils.formatHour(items.get(4).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_5, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(4).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_10pm_temp, iconProvider.getIcon(items.get(4).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_2am_temp, ThemeUtils.formatHour(items.get(5).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_6, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(5).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_2am_temp, iconProvider.getIcon(items.get(5).getWeather().get(0).getIcon()));

                            } else {
                                // With index 0, the current block supplies the condition text,
                                // temperature and icon, and the high/low always comes from daily
                                // entry 0.
                                String status = WeatherConditions.describe(context, weatherModel.getCurrent().getWeather().get(0));
                                int iconResId;
                                if(weatherModel.getCurrent().getWeather() != null && weatherModel.getCurrent().getWeather().get(0) != null){
                                    iconResId = iconProvider.getIcon(weatherModel.getCurrent().getWeather().get(0).getIcon());
                                }
                                else iconResId = R.drawable.weather_na;
                                views.setImageViewResource(R.id.current_temperature_icon, iconResId);
                                String icon = weatherModel.getCurrent().getWeather().get(0).getIcon();
                                long sunrise = weatherModel.getCurrent().getSunrise();
                                Long sunset = weatherModel.getCurrent().getSunset();
                                boolean isNight = WeatherDetailActivity.isNight(sunrise, sunset);
                                int backgroundResId = iconProvider.getWidgetBackground(icon, isNight);
                                views.setInt(R.id.weather_widget_layout, "setBackgroundResource", backgroundResId);
                                views.setTextViewText(R.id.weather_location_text, city);
                                views.setTextViewText(R.id.weather_temperature_text, String.format(LocaleUtils.getLocale(context), "%.0f%s", weatherModel.getCurrent().getTemp(), Constants.TEMP));
                                views.setTextViewText(R.id.weather_description_text, ThemeUtils.capitalize(status));
                                views.setTextViewText(R.id.weather_high_low_text, String.format(LocaleUtils.getLocale(context), "H:%.0f%s L:%.0f%s", weatherModel.getDaily().get(0).getDailyTemp().getMax(), Constants.TEMP, weatherModel.getDaily().get(0).getDailyTemp().getMin(), Constants.TEMP));

                                // Takes up to six hourly entries after entry 0. Example: with 48
                                // entries, count is 6 and entries 1 to 6 are used; with 4 entries,
                                // count is 3, so the slot code below throws on items.get(3).
                                int count = Math.min(6, weatherModel.getHourly().size() - 1);
                                ArrayList<Hourly> items = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    items.add(weatherModel.getHourly().get(i + 1));
                                }

                                // update 6 items
                                views.setTextViewText(R.id.tvForecast_6h_temp, ThemeUtils.formatHour(items.get(0).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_1, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(0).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_6h_temp, iconProvider.getIcon(items.get(0).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_10h_temp, ThemeUtils.formatHour(items.get(1).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_2, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(1).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_10h_temp, iconProvider.getIcon(items.get(1).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_2pm_temp, ThemeUtils.formatHour(items.get(2).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_3, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(2).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_2pm_temp, iconProvider.getIcon(items.get(2).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_6pm_temp, ThemeUtils.formatHour(items.get(3).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_4, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(3).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_6pm_temp, iconProvider.getIcon(items.get(3).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_10pm_temp, ThemeUtils.formatHour(items.get(4).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_5, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(4).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_10pm_temp, iconProvider.getIcon(items.get(4).getWeather().get(0).getIcon()));

                                views.setTextViewText(R.id.tvForecast_2am_temp, ThemeUtils.formatHour(items.get(5).getHour()));
                                views.setTextViewText(R.id.forecast_weather_temp_6, String.format(LocaleUtils.getLocale(context), "%.0f%s", items.get(5).getTemp(), Constants.TEMP));
                                views.setImageViewResource(R.id.imgForecast_2am_temp, iconProvider.getIcon(items.get(5).getWeather().get(0).getIcon()));
                            }
                        // The data is set: it shows, and the loading view goes.
                        views.setViewVisibility(R.id.weather_loading_layout, View.GONE);
                        views.setViewVisibility(R.id.widgetPlaceholder, View.VISIBLE);
                        } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without location permission, no weather fields are filled, and the visibilities
                // are set the same way as after a successful fill.
                views.setViewVisibility(R.id.weather_loading_layout, View.GONE);
                views.setViewVisibility(R.id.widgetPlaceholder, View.VISIBLE);
            }

            // NEW_TASK is needed because the activity is started from the widget host and not from
            // an activity context.
            Intent openApp = new Intent(context, Launcher.class)
                    .setAction(ACTION_OPEN_WEATHER)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 and the same intent give one shared PendingIntent for every instance,
            // which FLAG_UPDATE_CURRENT refreshes in place. FLAG_IMMUTABLE states the mutability,
            // which apps targeting Android 12 or later must do.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Tapping anywhere on the root layout fires the intent, in every state including the
            // no-permission one.
            views.setOnClickPendingIntent(R.id.weather_widget_layout, pendingIntent);
            // Pushes the rebuilt views for this id and replaces whatever the host showed before.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
