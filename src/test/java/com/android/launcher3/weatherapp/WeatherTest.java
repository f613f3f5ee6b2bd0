/*
 * Runs the weather screen, the air-quality loader, unit conversion and the widget-page refresh
 * against a LocalWeatherServer, whose url replaces the API address in the launcher prefs before
 * each test. Helpers grant location and fix the device's last GPS position, seed a cached reading
 * in prefs, and open WeatherDetailActivity the way the widget page does. Requests arrive on other
 * threads, so waitFor pumps the main looper until a condition holds. The server's request counters
 * show whether a result came from cache or from a fetch.
 */
package com.android.launcher3.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.Callable;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.util.AppInstanceHolder;
import weatherservice.LocalWeatherServer;

/** The weather jobs against the local stand-in of the weather service. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * The Robolectric application, read in setup after the prefs holder has been cleared.
     */
    private Application app;
    /**
     * The server started in setup and stopped after each test; its counters start fresh for each
     * test.
     */
    private LocalWeatherServer server;

    @Before
    public void startService() throws Exception {
        // The settings store is a process-wide singleton; each test is a new process here.
        AppInstanceHolder.launcherPrefs = null;
        app = RuntimeEnvironment.getApplication();
        server = LocalWeatherServer.start(0);
        // Every request the weather code makes goes to this server while the pref holds its url.
        prefs().putString2(WeatherManager.PREF_API_URL, server.url());
    }

    @After
    public void stopService() {
        server.stop();
    }

    private LauncherPrefs prefs() {
        return (LauncherPrefs) ThemeUtils.getPrefs(app);
    }

    /** Lets the main thread run until the condition holds (the service answers on other threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // 400 rounds with a 25 ms sleep allow about ten seconds before the test fails. Each round
        // idles the main looper first, because replies from worker threads are delivered there.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private void deviceAt(double lat, double lon) {
        // Both location permissions are granted and both location and the GPS provider are
        // switched on, so a lookup can reach the last known fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Stamped with the current time, so the fix is as recent as possible.
        fix.setTime(System.currentTimeMillis());
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private void saveCached(String city, String units) {
        // Builds a cached reading from the server's oneCall JSON for a fixed point. It is labelled
        // with the given city and units and stored as JSON under last_weather_data_new, where the
        // screen and WeatherManager look for it.
        LastWeatherData cached = new LastWeatherData();
        cached.setOpenWeatherModel(new Gson().fromJson(
                LocalWeatherServer.oneCall(-33.9, 151.2, System.currentTimeMillis() / 1000L, units), OpenWeatherModel.class));
        cached.setCity(city);
        cached.setSubLocation("-33.9000, 151.2000");
        cached.setUnit(units);
        // 7_200_000 ms makes the cache two hours old when it is read.
        cached.setTime(System.currentTimeMillis() - 7_200_000L);
        prefs().putString2("last_weather_data_new", new Gson().toJson(cached));
    }

    /** Opened as the widget page opens it (WeatherDetailActivity, new task). */
    private ActivityController<WeatherDetailActivity> openScreen() {
        Intent intent = new Intent(app, WeatherDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only created: tests that need a fetch drive start, postCreate, resume and visible
        // themselves, and a create alone shows just the cached data.
        return Robolectric.buildActivity(WeatherDetailActivity.class, intent).create();
    }

    private static String text(WeatherDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherScreenShowsCachedDataThenFreshDataForTheDevicesLocation() throws Exception {
        // The cached city differs from the device's position, so the city label shows which source
        // the screen last drew.
        saveCached("Sydney", "metric");
        deviceAt(47.05, 8.31);
        ActivityController<WeatherDetailActivity> controller = openScreen();
        WeatherDetailActivity activity = controller.get();
        // Right after create, before any fetch, the screen shows the cache.
        assertEquals("Sydney", text(activity, R.id.city));
        assertNotNull(activity.getAdmobUtils());

        controller.start().postCreate(null).resume().visible();
        // Once the lifecycle has run, the fetch for the device's fix replaces the city with the
        // coordinates, and the test waits for that.
        waitFor(() -> text(activity, R.id.city).equals("47.05, 8.31"));
        assertEquals(1, server.weatherRequests());
        // The fetched reading must also be written back over the cache in prefs.
        assertTrue(prefs().getLastWeatherData().contains("\"lat\":47.05"));
        assertTrue(text(activity, R.id.temperature).endsWith("\u00b0"));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recyclerView_businessAreas)).getAdapter().getItemCount());
        View chart = activity.findViewById(R.id.hourlyChart);
        chart.measure(0, 0);
        // The hourly chart is at least 24 times 58 display-scaled pixels wide; at density 1 that
        // is 1392 pixels.
        assertTrue(chart.getMeasuredWidth() >= 24 * 58 * app.getResources().getDisplayMetrics().density);
        assertTrue(text(activity, R.id.tileUvLevel).length() > 0);
        assertTrue(text(activity, R.id.tileMoonName).length() > 0);
        // Air quality is loaded separately from the weather, so the test waits for its card on its
        // own.
        waitFor(() -> activity.findViewById(R.id.aqiCard).getVisibility() == View.VISIBLE);
        assertEquals(1, server.airRequests());
        assertTrue(Integer.parseInt(text(activity, R.id.aqiValue)) > 0);
    }

    @Test
    public void airQualityIsCachedForAnHourServedStaleUpToSixAndRetriedOnce() throws Exception {
        Integer[] got = new Integer[1];
        new WeatherManager(app, false, data -> { });
        // The callback is a Kotlin function type, so the Java lambda must return
        // kotlin.Unit.INSTANCE.
        AirQualityLoader.INSTANCE.load(app, 47.05, 8.31, value -> { got[0] = value; return kotlin.Unit.INSTANCE; });
        waitFor(() -> got[0] != null);
        int fresh = got[0];
        // Volley repeats a request that outlasts its timeout, so a slow machine may count more than one.
        int fetched = server.airRequests();
        assertTrue(fetched >= 1);

        got[0] = null;
        // A point close by, within the hour. The cached value is handed back before load returns,
        // with no new request.
        AirQualityLoader.INSTANCE.load(app, 47.06, 8.32, value -> { got[0] = value; return kotlin.Unit.INSTANCE; });
        assertEquals(Integer.valueOf(fresh), got[0]);
        assertEquals(fetched, server.airRequests());

        // Two hours old, and the service refuses the key: the loader's one retry (Volley's own
        // policy repeats a refused request once too), then the stale value.
        app.getSharedPreferences("weather_air_quality", 0).edit().putLong("time", System.currentTimeMillis() - 7_200_000L).apply();
        // The API key is emptied so the server refuses the calls, and a new WeatherManager is
        // built after the change.
        prefs().putString2(WeatherManager.PREF_API_KEY, "");
        new WeatherManager(app, false, data -> { });
        got[0] = null;
        AirQualityLoader.INSTANCE.load(app, 47.05, 8.31, value -> { got[0] = value; return kotlin.Unit.INSTANCE; });
        waitFor(() -> got[0] != null);
        assertEquals(Integer.valueOf(fresh), got[0]);
        int refused = server.airRequests();
        // At least 4 more requests: the loader's 2 attempts, each repeated once by Volley, give 2
        // times 2.
        assertTrue(refused - fetched >= 4);

        // Seven hours old, inside the failure backoff: no request and nothing to serve.
        app.getSharedPreferences("weather_air_quality", 0).edit().putLong("time", System.currentTimeMillis() - 25_200_000L).apply();
        boolean[] called = new boolean[1];
        // The callback still runs, synchronously, with null, and no request is made.
        AirQualityLoader.INSTANCE.load(app, 47.05, 8.31, value -> { called[0] = true; got[0] = value; return kotlin.Unit.INSTANCE; });
        assertTrue(called[0]);
        assertNull(got[0]);
        assertEquals(refused, server.airRequests());
    }

    @Test
    public void withoutLocationPermissionTheScreenAsksThenExplains() throws Exception {
        saveCached("Sydney", "metric");
        ActivityController<WeatherDetailActivity> controller = openScreen().start().postCreate(null).resume().visible();
        WeatherDetailActivity activity = controller.get();
        // Without the location grants, the screen asks for them with request code 667 as soon as
        // it is visible.
        assertEquals(667, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Feeds back a result with both permissions denied, as the system dialog would on refusal.
        activity.onRequestPermissionsResult(667,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.gps_error), shadowOf(dialog).getMessage().toString());
        assertEquals("Sydney", text(activity, R.id.city));
        // A denial must leave the cache on screen and send no weather request.
        assertEquals(0, server.weatherRequests());
    }

    @Test
    public void withNoNetworkTheScreenReportsTheErrorAndCloses() throws Exception {
        saveCached("Sydney", "metric");
        deviceAt(47.05, 8.31);
        // The server is stopped before the screen opens, so the fetch for the device's fix cannot
        // connect.
        server.stop();
        ActivityController<WeatherDetailActivity> controller = openScreen().start().postCreate(null).resume().visible();
        WeatherDetailActivity activity = controller.get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_loading_weather), shadowOf(dialog).getMessage().toString());
        // Pressing the dialog's positive button must finish the screen. The idle lets any work the
        // click posted run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingToFahrenheitConvertsTheCachedDataTellsTheWidgetsAndTheScreenShowsIt() throws Exception {
        saveCached("Sydney", "metric");
        // The metric cache is read before the switch, so the converted values can be checked
        // against it.
        LastWeatherData before = new Gson().fromJson(prefs().getLastWeatherData(), LastWeatherData.class);

        // What the settings' unit row does (WeatherClickListener, action 0).
        prefs().putString2("pref_weatherUnit", "imperial");
        WeatherUnits.onUnitChanged(app, "metric", "imperial");

        LastWeatherData after = new Gson().fromJson(prefs().getLastWeatherData(), LastWeatherData.class);
        assertEquals("imperial", after.getUnit());
        // Celsius to Fahrenheit as value times 9 divided by 5 plus 32; for example, 20 becomes 68.
        // The 0.01 tolerance absorbs floating-point rounding.
        assertEquals(before.getOpenWeatherModel().getCurrent().getTemp() * 9 / 5 + 32,
                after.getOpenWeatherModel().getCurrent().getTemp(), 0.01);
        assertEquals(before.getOpenWeatherModel().getDaily().get(0).getDailyTemp().getMax() * 9 / 5 + 32,
                after.getOpenWeatherModel().getDaily().get(0).getDailyTemp().getMax(), 0.01);
        int told = 0;
        // Every widget-update broadcast must carry the converted current temperature, and exactly
        // two such broadcasts are expected.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (WeatherManager.ACTION_UPDATE_WEATHER_WIDGET.equals(intent.getAction())) {
                OpenWeatherModel sent = (OpenWeatherModel) intent.getBundleExtra("WEATHER_DATA").getSerializable("data");
                assertEquals(after.getOpenWeatherModel().getCurrent().getTemp(), sent.getCurrent().getTemp(), 0.001);
                told++;
            }
        }
        assertEquals(2, told);

        // The screen is only created, so it draws the converted cache; the subtitle and wind must
        // use Fahrenheit and miles per hour.
        WeatherDetailActivity activity = openScreen().get();
        assertTrue(text(activity, R.id.hourlySubtitle).endsWith("(\u00b0F)"));
        assertTrue(text(activity, R.id.wind).endsWith("mph") || text(activity, R.id.wind).contains("Gusts"));
    }

    @Test
    public void widgetPageManagerRefreshesOnlyAfterTheChosenInterval() throws Exception {
        saveCached("Sydney", "metric");
        deviceAt(47.05, 8.31);
        LastWeatherData[] got = new LastWeatherData[1];

        // The cache is two hours old. With refresh setting "3", the manager hands back the cache
        // at once and makes no request.
        prefs().putString2("pref_weatherRefreshTimeUnit", "3");
        new WeatherManager(app, true, data -> got[0] = data);
        assertEquals("Sydney", got[0].getCity());
        assertEquals(0, server.weatherRequests());

        // With setting "1", the same two-hour-old cache is refreshed: a fetch for the device's fix
        // arrives with the coordinates as its city.
        prefs().putString2("pref_weatherRefreshTimeUnit", "1");
        got[0] = null;
        new WeatherManager(app, true, data -> got[0] = data);
        waitFor(() -> got[0] != null);
        assertEquals("47.05, 8.31", got[0].getCity());
        assertEquals(1, server.weatherRequests());
    }
}
