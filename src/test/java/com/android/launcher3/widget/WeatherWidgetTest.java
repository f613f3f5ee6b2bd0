/*
 * Drives the 2x2 and 4x2 weather widgets from stored data, through a live update, to the tap that
 * opens the weather screen, and also checks the placeholders shown without location permission.
 * The weather helper builds a LastWeatherData from the JSON that LocalWeatherServer.oneCall
 * returns for fixed coordinates. The first test stores it as JSON under "last_weather_data_new",
 * then sends APPWIDGET_UPDATE to each provider. It then pushes a second city through
 * WeatherManager.broadcastToWidgets and feeds each widget's click intent to one Launcher activity.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.weatherapp.WeatherDetailActivity;
import com.android.launcher3.weatherapp.WeatherManager;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import weatherservice.LocalWeatherServer;

/** The weather widgets: the stored weather on update, the weather broadcast, the tap into the launcher's weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    /**
     * oneCall gets the coordinates and the current time in epoch seconds, and Gson maps its JSON
     * into OpenWeatherModel. The later setTime gets epoch milliseconds instead, so the two units
     * differ.
     */
    private static LastWeatherData weather(String city) {
        LastWeatherData data = new LastWeatherData();
        data.setOpenWeatherModel(new Gson().fromJson(
                LocalWeatherServer.oneCall(47.05, 8.31, System.currentTimeMillis() / 1000L, "metric"), OpenWeatherModel.class));
        data.setCity(city);
        data.setUnit("metric");
        data.setTime(System.currentTimeMillis());
        return data;
    }

    /**
     * Reads a TextView of a widget's current rendered view, as WidgetHost last drew it.
     */
    private static String text(int widgetId, int viewId) {
        return ((TextView) WidgetHost.view(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void widgetsShowStoredWeatherThenTheBroadcastAndOpenTheWeather() throws Exception {
        Application app = (Application) WidgetHost.context();
        // The permission is granted before any update; the second test shows that without it, both
        // widgets stay on their placeholders.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ((LauncherPrefs) ThemeUtils.getPrefs(app)).putString2("last_weather_data_new", new Gson().toJson(weather("Lucerne")));
        int small = WidgetHost.place(WeatherWidget2x2Provider.class);
        int wide = WidgetHost.place(WeatherWidget4x2Provider.class);
        // Each provider gets its own update because WidgetHost delivers a broadcast to one
        // receiver only.
        WidgetHost.broadcast(WeatherWidget2x2Provider.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        WidgetHost.broadcast(WeatherWidget4x2Provider.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals("Lucerne", text(small, R.id.weather_widget_city_name_tv));
        // With stored data, the small widget hides its no-data layout.
        assertEquals(View.GONE, WidgetHost.view(small).findViewById(R.id.weather_widget_no_data_layout).getVisibility());
        assertEquals("Lucerne", text(wide, R.id.weather_location_text));
        assertEquals(View.VISIBLE, WidgetHost.view(wide).findViewById(R.id.widgetPlaceholder).getVisibility());
        assertEquals(View.GONE, WidgetHost.view(wide).findViewById(R.id.weather_loading_layout).getVisibility());
        // The temperature text must end with the Constants.TEMP suffix.
        assertEquals(true, text(wide, R.id.weather_temperature_text).endsWith(com.android.launcher3.weatherapp.locationaddress.Constants.TEMP));
        // A non-empty sixth forecast slot shows that the wide widget filled its forecast row from
        // the stored model.
        assertEquals(false, text(wide, R.id.forecast_weather_temp_6).isEmpty());

        // Fresh weather reaches both widgets through the weather broadcast.
        WeatherManager.broadcastToWidgets(app, weather("Zurich"));
        // Idling runs any main-thread work the broadcast queued before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both widgets must show the new city, so the one broadcast reaches both providers.
        assertEquals("Zurich", text(small, R.id.weather_widget_city_name_tv));
        assertEquals("Zurich", text(wide, R.id.weather_location_text));

        LauncherApp.instance = null;
        ActivityController<Launcher> home = null;
        // The tap targets differ: card_content on the small widget and weather_widget_layout on
        // the wide one.
        for (Intent open : new Intent[] {WidgetHost.click(small, R.id.card_content), WidgetHost.click(wide, R.id.weather_widget_layout)}) {
            assertNotNull(open);
            assertEquals("com.android.launcher3.action.OPEN_WEATHER", open.getAction());
            assertEquals(Launcher.class.getName(), open.getComponent().getClassName());
            // The tap starts the launcher, or brings it back, and it opens the weather screen.
            home = home == null ? Robolectric.buildActivity(Launcher.class, open).setup() : home.newIntent(open);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch its own tap caused.
            assertEquals(WeatherDetailActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutLocationPermissionTheWidgetsShowTheirPlaceholder() throws Exception {
        int small = WidgetHost.place(WeatherWidget2x2Provider.class);
        int wide = WidgetHost.place(WeatherWidget4x2Provider.class);
        // No permission is granted and no weather is stored in this test, so the small widget
        // shows its no-data layout.
        assertEquals(View.VISIBLE, WidgetHost.view(small).findViewById(R.id.weather_widget_no_data_layout).getVisibility());
        // The small widget's data layout must stay hidden.
        assertEquals(View.GONE, WidgetHost.view(small).findViewById(R.id.weather_widget_data_layout).getVisibility());
        // The wide widget shows its placeholder view.
        assertEquals(View.VISIBLE, WidgetHost.view(wide).findViewById(R.id.widgetPlaceholder).getVisibility());
    }
}
