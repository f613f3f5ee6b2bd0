package com.android.launcher3.weatherapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.dialogs.DialogHelper;
import app.dispatch.ThemeUtils;
import app.locale.LocaleUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.R;
import com.android.launcher3.weatherapp.api.RequestManager;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Gets the device's location, asks the weather service (OpenWeather One Call: current, hourly and
 * daily data) for it, stores the answer as "last_weather_data_new" and hands it to the widgets and
 * to the caller's IWeatherRequest (null when no data could be had).
 *
 * The weather screen drives it: it asks for the location permission, then calls checkGPS. The
 * widget page creates it with autoLoad set: it then loads at once by itself, quietly (no dialogs),
 * and only when the stored data is older than the refresh interval (pref_weatherRefreshTimeUnit,
 * in hours); otherwise it hands the stored data on.
 */
public class WeatherManager {
    private static final String TAG = "WeatherManager";

    /** Action that WeatherWidget2x2Provider and WeatherWidget4x2Provider redraw on. */
    public static final String ACTION_UPDATE_WEATHER_WIDGET = "com.android.launcher3.UPDATE_WEATHER_WIDGET_ACTION";
    private static final String[] WIDGET_PROVIDERS = {
            "com.android.launcher3.widget.WeatherWidget2x2Provider",
            "com.android.launcher3.widget.WeatherWidget4x2Provider"};

    /** The key's pref and its placeholder default; the address's pref, whose default is R.string.weather_api_url. */
    public static final String PREF_API_KEY = "pref_weatherApiKey";
    public static final String DEFAULT_API_KEY = "YOUR_WEATHER_API_KEY";
    public static final String PREF_API_URL = "pref_weatherApiUrl";
    /** Request code of the location-settings screen; the weather screen's onActivityResult reads it. */
    public static final int REQUEST_LOCATION_SETTINGS = 16;

    private static String apiKey = DEFAULT_API_KEY;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Callback of a weather load: the new data, or null when it failed. */
    public interface IWeatherRequest {
        void onResponseWeatherData(LastWeatherData lastWeatherData);
    }

    private final Context context;
    private final boolean autoLoad;
    private final IWeatherRequest callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeatherManager(Context context, boolean autoLoad, IWeatherRequest callback) {
        this.context = context;
        this.autoLoad = autoLoad;
        this.callback = callback;
        apiKey = prefs(context).getStringOrDefault(PREF_API_KEY, DEFAULT_API_KEY);
        if (autoLoad) {
            LastWeatherData saved = savedData(context);
            if (saved != null && !refreshDue(saved)) {
                callback.onResponseWeatherData(saved);
            } else if (ThemeUtils.hasLocationPermission(context)) {
                checkGPS();
            } else {
                deliver(null);
            }
        }
    }

    public static String getApiKey() {
        return apiKey;
    }

    /** The weather service's address: the pref when set, else the string resource. */
    public static String getApiUrl(Context context) {
        String url = prefs(context).getStringOrDefault(PREF_API_URL, context.getString(R.string.weather_api_url));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static LauncherPrefs prefs(Context context) {
        return (LauncherPrefs) ThemeUtils.getPrefs(context);
    }

    private static LastWeatherData savedData(Context context) {
        try {
            String json = prefs(context).getLastWeatherData();
            return json.isEmpty() ? null : new Gson().fromJson(json, LastWeatherData.class);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean refreshDue(LastWeatherData saved) {
        long hours;
        try {
            hours = Long.parseLong(prefs(context).getStringOrDefault("pref_weatherRefreshTimeUnit", "1"));
        } catch (Exception e) {
            hours = 1;
        }
        return System.currentTimeMillis() - saved.getTime() >= hours * 3_600_000L;
    }

    /** Loads when location is on; otherwise the weather screen offers the location settings. */
    public void checkGPS() {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
            getAddress();
        } else if (!autoLoad && context instanceof Activity) {
            DialogHelper.showDialog(context, context.getString(R.string.gps_not_enabled),
                    context.getString(R.string.ok), this::openLocationSettings,
                    context.getString(android.R.string.cancel), null, null);
        } else {
            deliver(null);
        }
    }

    private Unit openLocationSettings() {
        ((Activity) context).startActivityForResult(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
        return Unit.INSTANCE;
    }

    /** Finds the device's location (the newest known fix, else a fresh one) and loads its weather. */
    public void getAddress() {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !ThemeUtils.hasLocationPermission(context)) {
            deliver(null);
            return;
        }
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                onLocation(this, best);
                return;
            }
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            LocationManagerCompat.getCurrentLocation(locationManager, provider,
                    (androidx.core.os.CancellationSignal) null, ContextCompat.getMainExecutor(context),
                    location -> onLocation(this, location));
        } catch (SecurityException e) {
            Log.e(TAG, "no location permission", e);
            deliver(null);
        }
    }

    /** A location arrived (null when none could be had): loads the weather there. */
    public static void onLocation(WeatherManager manager, Location location) {
        if (location == null) {
            manager.deliver(null);
            return;
        }
        manager.load(location.getLatitude(), location.getLongitude());
    }

    private void load(double lat, double lon) {
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            String city = cityName(app, lat, lon);
            handler.post(() -> request(lat, lon, city));
        });
    }

    private static String cityName(Context context, double lat, double lon) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, LocaleUtils.getLocale(context)).getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                return address.getLocality() != null ? address.getLocality() : address.getAdminArea();
            }
        } catch (Exception e) {
            Log.w(TAG, "no address for the location: " + e.getMessage());
        }
        return null;
    }

    private void request(double lat, double lon, String city) {
        String unit = prefs(context).getWeatherUnit2();
        String lang = LocaleUtils.getLocale(context).getLanguage();
        String url = getApiUrl(context) + "/data/3.0/onecall?lat=" + lat + "&lon=" + lon
                + "&exclude=minutely,alerts&units=" + unit + "&lang=" + lang + "&appid=" + getApiKey();
        StringRequest request = new StringRequest(url,
                answer -> onAnswer(answer, lat, lon, city, unit, lang),
                error -> {
                    Log.e(TAG, "weather request failed: " + error);
                    deliver(null);
                });
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    private void onAnswer(String answer, double lat, double lon, String city, String unit, String lang) {
        LastWeatherData data;
        try {
            OpenWeatherModel model = new Gson().fromJson(answer, OpenWeatherModel.class);
            if (model == null || model.getCurrent() == null) {
                deliver(null);
                return;
            }
            data = new LastWeatherData();
            data.setOpenWeatherModel(model);
            data.setCity(city != null ? city : cityFromTimezone(model.getTimezone(), lat, lon));
            data.setSubLocation(String.format(Locale.US, "%.4f, %.4f", lat, lon));
            data.setUnit(unit);
            data.setLang(lang);
            data.setTime(System.currentTimeMillis());
        } catch (Exception e) {
            Log.e(TAG, "unreadable weather answer: " + e.getMessage());
            deliver(null);
            return;
        }
        prefs(context).putString2("last_weather_data_new", new Gson().toJson(data));
        broadcastToWidgets(context, data);
        deliver(data);
    }

    /** "Europe/Zurich" gives "Zurich"; without a named zone ("Etc/GMT-1"), the coordinates. */
    private static String cityFromTimezone(String timezone, double lat, double lon) {
        if (timezone != null && timezone.contains("/") && !timezone.startsWith("Etc/")) {
            return timezone.substring(timezone.lastIndexOf('/') + 1).replace('_', ' ');
        }
        return String.format(Locale.US, "%.2f, %.2f", lat, lon);
    }

    private void deliver(LastWeatherData data) {
        if (callback != null) {
            callback.onResponseWeatherData(data);
        }
    }

    /** Sends the data to the weather widgets, as they read it (WEATHER_DATA: data, city). */
    public static void broadcastToWidgets(Context context, LastWeatherData data) {
        for (String provider : WIDGET_PROVIDERS) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data.getOpenWeatherModel());
            bundle.putString("city", data.getCity());
            Intent intent = new Intent(ACTION_UPDATE_WEATHER_WIDGET)
                    .setComponent(new ComponentName(context.getPackageName(), provider))
                    .putExtra("WEATHER_DATA", bundle);
            context.sendBroadcast(intent);
        }
    }
}
