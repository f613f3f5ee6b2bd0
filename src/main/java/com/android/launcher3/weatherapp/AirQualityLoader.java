package com.android.launcher3.weatherapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

import com.android.launcher3.weatherapp.api.RequestManager;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a US AQI from OpenWeatherMap's `air_pollution` endpoint. The components (pm2_5, pm10)
 * are cut at the breakpoints below; `main.aqi` is kept only as a fallback. Results are cached
 * per coordinate.
 */
public final class AirQualityLoader {
    public static final AirQualityLoader INSTANCE = new AirQualityLoader();

    private static final String PREFS = "weather_air_quality";
    private static final String TAG = "AirQualityLoader";

    private static final long FRESH_MS = 60 * 60_000L;     // a known value is not refetched for up to 1h
    private static final long STALE_MS = 6 * 3_600_000L;   // a cached value is still served as fallback for up to 6h
    private static final long BACKOFF_MS = 15 * 60_000L;   // a failed lookup is not retried within 15m

    private static final String URL = "https://api.openweathermap.org/data/2.5/air_pollution";

    // Breakpoints of the PM2.5 (ug/m3) and PM10 (ug/m3) AQI scales.
    private static final double[] PM25_LO = {0.0, 9.1, 35.5, 55.5, 125.5, 225.5};
    private static final double[] PM25_HI = {9.0, 35.4, 55.4, 125.4, 225.4, 325.4};
    private static final double[] PM10_LO = {0.0, 55.0, 155.0, 255.0, 355.0, 425.0};
    private static final double[] PM10_HI = {54.0, 154.0, 254.0, 354.0, 424.0, 604.0};
    /**
     * Band i spans INDEX_LO[i]..INDEX_HI[i]. The concentration tables must keep the same six bands
     * in the same order.
     */
    private static final int[] INDEX_LO = {0, 51, 101, 151, 201, 301};
    private static final int[] INDEX_HI = {50, 100, 150, 200, 300, 500};

    private AirQualityLoader() {}

    /** Parses an `air_pollution` response into a US AQI, or null. */
    public static Integer parse(String body) throws JSONException {
        JSONObject first = new JSONObject(body).getJSONArray("list").getJSONObject(0);
        JSONObject components = first.optJSONObject("components");
        return usAqi(
            components != null ? Double.valueOf(components.optDouble("pm2_5", Double.NaN)) : null,
            components != null ? Double.valueOf(components.optDouble("pm10", Double.NaN)) : null,
            first.getJSONObject("main").optInt("aqi", 0));
    }

    /**
     * US AQI from the measured pollutant concentrations, combined over the usable sub-indices.
     * When no measured pollutant is usable, OWM's 1-5 index is mapped to a representative US
     * value; any other index gives null.
     */
    public static Integer usAqi(Double pm25Raw, Double pm10Raw, int apiIndex) {
        // PM2.5 is cut to one decimal and PM10 to whole units before banding. Values such as 35.46
        // then land on 35.4, not in the gap between two bands.
        Integer pm25 = (pm25Raw == null || pm25Raw.isNaN()) ? null : INSTANCE.subIndex(Math.floor(pm25Raw * 10) / 10.0, PM25_LO, PM25_HI);
        Integer pm10 = (pm10Raw == null || pm10Raw.isNaN()) ? null : INSTANCE.subIndex(Math.floor(pm10Raw), PM10_LO, PM10_HI);
        // Null and NaN readings are dropped first. If neither pollutant is usable, the OWM index
        // decides.
        Integer measured = (Integer) CollectionsKt.maxOrNull(CollectionsKt.listOfNotNull(new Integer[]{pm25, pm10}));
        if (measured != null) return measured;
        switch (apiIndex) {
            case 1: return 25;
            case 2: return 75;
            case 3: return 125;
            case 4: return 175;
            case 5: return 250;
            default: return null;
        }
    }

    private int subIndex(double conc, double[] lo, double[] hi) {
        for (int i = 0; i < lo.length; i++) {
            if (conc <= hi[i]) {
                // Linear interpolation inside the band. Example: PM2.5 12.0 falls in band 1, 49 /
                // 26.3 * 2.9 + 51 = 56.4, rounded to 56. Negative concentrations clamp to 0.
                return (int) Math.round((INDEX_HI[i] - INDEX_LO[i]) / (hi[i] - lo[i])
                    * (Math.max(0.0, conc - lo[i])) + INDEX_LO[i]);
            }
        }
        // Any concentration above the last breakpoint (325.4 or 604) is reported as 500.
        return 500; // beyond the top breakpoint
    }

    public final void load(Context context, double latitude, double longitude, Function1<? super Integer, Unit> onDone) {
        // The application context is kept for the pending request instead of the caller's context.
        final Context appContext = context.getApplicationContext();
        final SharedPreferences prefs = appContext.getSharedPreferences(PREFS, 0);
        final long now = System.currentTimeMillis();

        // Without a stored time the age equals now, which is past both windows.
        long ageMs = now - prefs.getLong("time", 0);
        // A cached value only counts for the same spot (within 0.1 degree in both directions).
        float cachedLat = prefs.getFloat("lat", 999f);
        float cachedLon = prefs.getFloat("lon", 999f);
        boolean sameSpot = Math.abs(cachedLat - latitude) < 0.1 && Math.abs(cachedLon - longitude) < 0.1;
        // -1 means no cached value for this spot.
        int cached = sameSpot && prefs.contains("aqi") ? prefs.getInt("aqi", -1) : -1;
        // The cached value still within the stale window, used when no newer value comes in.
        // A negative age (clock moved back) is not trusted.
        final Integer fallback = cached >= 0 && ageMs >= 0
            && ageMs <= STALE_MS ? Integer.valueOf(cached) : null;

        if (cached >= 0 && isFresh(ageMs)) {
            onDone.invoke(cached); return;
        }
        // Without a stored failure the age equals now, so a request is allowed.
        long failedAgeMs = now - prefs.getLong("failed", 0L);
        // Inside the backoff no request is made; the caller gets the stale fallback, which may be
        // null.
        if (!mayRequest(failedAgeMs)) { onDone.invoke(fallback); return; }

        // Every path through load calls onDone exactly once.
        request(appContext, latitude, longitude, 0, answer -> {
            Integer fresh = (Integer) answer;
            if (fresh != null) {
                // The stored time is when load started, not when the answer arrived. A success
                // also clears the backoff.
                prefs.edit().putInt("aqi", fresh).putLong("time", now).putFloat("lat", (float) latitude)
                    .putFloat("lon", (float) longitude).remove("failed").apply();
                onDone.invoke(fresh);
            } else {
                // A failure keeps the old cached value and time and only starts the backoff.
                prefs.edit().putLong("failed", now).apply();
                onDone.invoke(fallback);
            }
            return Unit.INSTANCE;
        });
    }

    public static boolean isFresh(long ageMs) {
        // Inclusive at one hour: an age of 3,600,000 ms is fresh, 3,600,001 is not.
        return ageMs >= 0 && ageMs < FRESH_MS + 1;
    }

    public static boolean mayRequest(long failedAgeMs) {
        // A negative age (clock moved back) allows a request. At exactly 900,000 ms it is still
        // blocked; 900,001 is allowed.
        return failedAgeMs < 0 || failedAgeMs >= BACKOFF_MS + 1;
    }

    // Network failures and unreadable answers are retried once.
    private void request(Context context, double latitude, double longitude, int attempt, Function1 onDone) {
        String url = URL.replace("https://api.openweathermap.org", WeatherManager.getApiUrl(context)) + "?lat=" + latitude + "&lon=" + longitude + "&appid=" + WeatherManager.getApiKey();
        StringRequest request = new StringRequest(url,
            answer -> handleAnswer(attempt, context, latitude, longitude, onDone, answer),
            error -> handleFailure(attempt, context, latitude, longitude, onDone, error));
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    private static void handleAnswer(int attempt, Context context, double latitude, double longitude, Function1 onDone, String answer) {
        Integer index = null;
        try {
            // A missing list, an empty list or a missing main object throws here and counts as
            // unreadable, like a null index.
            index = AirQualityLoader.parse(answer);
        } catch (Exception e) {
            Log.e(TAG, "bad answer: " + e.getMessage());
        }
        // Attempt 0 gets one retry, so at most two requests are made per load.
        if (index == null && attempt < 1) {
            INSTANCE.request(context, latitude, longitude, attempt + 1, onDone);
        } else {
            onDone.invoke(index);
        }
    }

    private static void handleFailure(int attempt, Context context, double latitude, double longitude, Function1 onDone, VolleyError error) {
        Log.e(TAG, "request failed: " + error.getMessage());
        if (attempt < 1) {
            INSTANCE.request(context, latitude, longitude, attempt + 1, onDone);
        } else {
            onDone.invoke(null);
        }
    }
}
