/*
 * Shows the full-screen weather detail screen. It first renders weather cached in LauncherPrefs.
 * Once location permission and the GPS check pass, WeatherManager delivers fresh data to
 * onLoadResult. showWeatherData picks the hourly slot covering the present, fills the hero texts
 * and the shared state (mHourlyList, mDailyList, mSnapshot, mCurrentTemp), then hands off to
 * bindCharts and bindTiles, which draw the daily rows, the hourly chart and the tiles from that
 * state. Scrolling drives updateHero, which collapses the hero over the distance that layoutHero
 * computes whenever the hero is laid out.
 */
package com.android.launcher3.weatherapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.ContextColorHelper;
import androidx.core.content.ContextCompat;

import app.dialogs.DialogHelper;

import app.dispatch.ThemeUtils;

import androidx.core.graphics.ColorUtils;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;

import app.locale.LocaleUtils;

import androidx.core.app.ActivityCompat;

import app.prefs.LauncherPrefs;



import com.android.launcher3.R;
import com.android.launcher3.weatherapp.locationaddress.Constants;
import com.android.launcher3.weatherapp.modelcustom.Current;
import com.android.launcher3.weatherapp.modelcustom.Daily;
import com.android.launcher3.weatherapp.modelcustom.Hourly;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.weatherapp.modelcustom.OpenWeatherModel;
import com.android.launcher3.weatherapp.modelcustom.Weather;
import com.android.launcher3.weatherapp.ui.DropIconDrawable;
import com.android.launcher3.weatherapp.ui.GaugeView;
import com.android.launcher3.weatherapp.ui.HourlyChartView;
import com.android.launcher3.weatherapp.ui.MoonView;
import com.android.launcher3.weatherapp.ui.ScaleBarView;
import com.android.launcher3.weatherapp.ui.SunArcView;
import com.android.launcher3.weatherapp.ui.SunHorizonDrawable;
import com.android.launcher3.weatherapp.ui.WeatherBackgroundView;
import com.android.launcher3.weatherapp.ui.WeatherScene;
import com.android.launcher3.weatherapp.ui.WindArrowDrawable;
import com.android.launcher3.weatherapp.ui.WindCompassView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Acts as its own click listener, but onClick reacts only to the provider label; tab clicks,
 * scrolling and layout changes go through method references registered in initView.
 */
public class WeatherDetailActivity extends Hilt_WeatherDetailActivity implements View.OnClickListener {
    private static final String TAG = "WeatherDetailActivity";
    /**
     * The text views from city to tvDetailLocation are bound in initView and filled by
     * showWeatherData; bindTiles later overwrites tvSunrise, tvWind and tvPressure with tile-style
     * text.
     */
    private TextView city;
    private TextView description;
    private TextView temperature;
    private TextView tvTodayTemperature;
    private TextView detailWeather;
    private TextView tvSunrise;
    private TextView tvSunset;
    private TextView tvFeelLike;
    private TextView tvHumidity;
    private TextView tvWind;
    private TextView tvVisibility;
    private TextView tvPrecipitation;
    private TextView tvPressure;
    private TextView tvUVIndex;
    private TextView tvCloudiness;
    private TextView tvDetailLocation;
    /**
     * Hidden in initView and made visible only when showWeatherData accepts data that has current,
     * daily and hourly parts.
     */
    private LinearLayout mWeatherDetailContainer;

    private RelativeLayout llBackground, mainContainer;
    private ProgressBar progressBar;
    private WeatherYahooIconProvider iconProvider;
    private WeatherManager mWeatherManager;
    private long startLoadTimeMiliseconds = 0;

    /**
     * Sky view whose scene setBackground replaces; the palette of that scene also decides whether
     * the system bar icons are light or dark.
     */
    private WeatherBackgroundView mSky;
    private NestedScrollView mScroll;
    private View mHero;
    private View mHeroMain;
    private View mHeroSpacer;
    /**
     * One-line "temperature | description" summary that fades in under the pinned city title as
     * the hero collapses.
     */
    private TextView mCompactSummary;

    private HourlyChartView mHourlyChart;
    private TextView mHourlyTitle, mHourlySubtitle;
    private View mTabTemp, mTabRain, mTabWind;

    private WeatherRowAdapter mRowAdapter;
    /**
     * Hourly slots from the hero hour onward; selectHourlyMode charts at most the first 24 of
     * them.
     */
    private final ArrayList<Hourly> mHourlyList = new ArrayList<>();
    /**
     * This list object is handed to WeatherRowAdapter in initView, so showWeatherData refills it
     * and bindCharts calls notifyDataSetChanged to refresh the rows.
     */
    private final ArrayList<Daily> mDailyList = new ArrayList<>();

    private TextView mDailyTitle;
    private TextView mTileUvLevel;
    private ScaleBarView mUvBar;
    private TextView mTileSunTitle, mTileSunTime;
    private SunArcView mSunArc;
    private WindCompassView mWindCompass;
    private GaugeView mPressureGauge;
    private TextView mTileFeelsText;
    private TextView mTileHumidityText;
    private ScaleBarView mHumidityBar;
    private TextView mTileVisibilityText;
    private TextView mTilePrecipText;
    private MoonView mMoonView;
    private TextView mTileMoonName, mTileMoonLit;
    private ScaleBarView mCloudBar;
    private View mAqiCard;
    private TextView mAqiValue, mAqiLevel, mAqiText;
    private ScaleBarView mAqiBar;

    /**
     * Latest accepted model; loadAirQuality reads its coordinates and setBackground reads its
     * current sunrise and sunset.
     */
    private OpenWeatherModel mWeather;
    /**
     * Conditions for the hero hour, taken either from current or from one hourly slot; bindTiles
     * reads only this.
     */
    private Snapshot mSnapshot;
    /**
     * Hero temperature in the stored unit; passed to the row adapter and used as the base of the
     * feels-like difference.
     */
    private float mCurrentTemp;
    /**
     * Scroll distance over which the hero collapses; it starts at 1 and layoutHero clamps it to at
     * least 1, so updateHero never divides by zero.
     */
    private int mHeroRange = 1;

    /**
     * Pixels the city title must move up to reach its pinned position; computed in layoutHero,
     * applied in updateHero.
     */
    private float mCityShift = 0f;
    private int mHourlyMode = 0; // 0 temp, 1 rain, 2 wind
    /**
     * Set before the first request, so air quality is asked for at most once per activity instance
     * even though bindTiles runs for both cached and fresh data.
     */
    private boolean mAqiRequested = false;

    /**
     * Five colors handed to the UV bar together with uvi / 11 as its fraction.
     */
    private static final int[] UV_COLORS = {0xFF6BCB5B, 0xFFF2D14B, 0xFFF59E42, 0xFFEF5B4B, 0xFFA855F7};
    /**
     * Six colors for the AQI bar, matching the six levels picked in showAirQuality.
     */
    private static final int[] AQI_COLORS = {0xFF6BCB5B, 0xFFF2D14B, 0xFFF59E42, 0xFFEF5B4B, 0xFFA855F7, 0xFF8B2252};

    /**
     * Scale of the city title when fully pinned; layoutHero uses it to place the summary under the
     * shrunken title and updateHero interpolates from 1 down to it.
     */
    private static final float CITY_PINNED_SCALE = 0.72f;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context through LocaleUtils so resources resolve in the locale the app
        // selects.
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set; a window rejects feature requests after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Together with transparent bar colors and FLAG_LAYOUT_NO_LIMITS, content lays out and
        // draws behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextColorHelper.getColor(this, android.R.color.transparent));
        getWindow().setNavigationBarColor(ContextColorHelper.getColor(this, android.R.color.transparent));
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_weather_detail);
        // Picks the icon shade for the dark startup colors; setBackground repeats this once a
        // scene palette is known.
        applySystemBarIcons(0xFF0B1020, 0xFF0B1020);

        iconProvider = new WeatherYahooIconProvider(this);

        // initView may already show cached data; that path does not use mWeatherManager, so it can
        // run before the manager exists.
        initView();
        startLoadTimeMiliseconds = android.os.SystemClock.currentThreadTimeMillis();
        // WeatherManager reports back through onLoadResult; it has to exist before onStart,
        // because onStart and the permission callback call into it.
        mWeatherManager = new WeatherManager(this, false, this::onLoadResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK triggers a new address lookup; any other result is
        // ignored.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            mWeatherManager.getAddress();
        }
    }

    private void applySystemBarIcons(int statusColor, int navigationColor) {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The bar controller is picked by API level inside WindowInsetsControllerCompat.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        // Dark icons when the bar color, blended under a dark scrim, is still light.
        boolean lightStatus = ColorUtils.calculateLuminance(ColorUtils.compositeColors(637534208, statusColor)) > 0.5d;
        boolean lightNavigation = ColorUtils.calculateLuminance(ColorUtils.compositeColors(637534208, navigationColor)) > 0.5d;
        controller.setAppearanceLightStatusBars(lightStatus);
        controller.setAppearanceLightNavigationBars(lightNavigation);
    }

    @Override
    public void onClick(View view) {
        // The provider label is the only view registered with this listener; it opens the
        // provider's site through an ACTION_VIEW intent.
        if (view.getId() == R.id.tvProvider) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://openweathermap.org")));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same request code as both permission requests in this class.
        if (requestCode == 667) {
            // Both coarse and fine location must be granted; an empty result array, as from a
            // cancelled request, also counts as a denial.
            if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                // The positive action either asks again or opens app settings (see
                // onPermissionResult); the other two action slots do nothing.
                DialogHelper.showDialog(this, getString(R.string.gps_error),
                        getString(R.string.ok),
                        this::onPermissionResult,
                        null,
                        WeatherDetailActivity::emptyOne,
                        WeatherDetailActivity::emptyTwo);
            } else {
                mWeatherManager.checkGPS();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the settings screen with the permission granted
        // goes straight to the GPS check.
        if (!ThemeUtils.hasLocationPermission(this)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    667
            );
        } else {
            mWeatherManager.checkGPS();
        }
    }

    private void initView() {
        // backPressedCallback is a field initialized at construction, so it already exists here;
        // back always finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The window draws behind the navigation bar, so a 43dp bottom padding keeps the content
        // above it when a bar is present.
        if (ThemeUtils.hasNavigationBar(getResources())) {
            findViewById(R.id.llBackground).setPadding(0, 0, 0, ThemeUtils.dpToPx(this, 43));
        }
        findViewById(R.id.tvProvider).setOnClickListener(this);

        llBackground = findViewById(R.id.llBackground);
        mainContainer = findViewById(R.id.mainContainer);
        progressBar = findViewById(R.id.progressbar);
        city = findViewById(R.id.city);
        description = findViewById(R.id.description);
        temperature = findViewById(R.id.temperature);
        tvTodayTemperature = findViewById(R.id.tvTodayTemperature);
        detailWeather = findViewById(R.id.detailWeather);
        tvSunrise = findViewById(R.id.sunrise);
        tvSunset = findViewById(R.id.sunset);
        tvFeelLike = findViewById(R.id.feelLikes);
        tvHumidity = findViewById(R.id.humidity);
        tvWind = findViewById(R.id.wind);
        tvVisibility = findViewById(R.id.visibility);
        tvPrecipitation = findViewById(R.id.precipitation);
        tvPressure = findViewById(R.id.pressure);
        tvUVIndex = findViewById(R.id.UVIndex);
        tvCloudiness = findViewById(R.id.cloudiness);
        tvDetailLocation = findViewById(R.id.detailLocation);
        mWeatherDetailContainer = findViewById(R.id.weatherDetailContainer);
        mWeatherDetailContainer.setVisibility(View.GONE);

        mSky = findViewById(R.id.sky);
        mHero = findViewById(R.id.hero);
        mHeroMain = findViewById(R.id.heroMain);
        mHeroSpacer = findViewById(R.id.heroSpacer);
        mCompactSummary = findViewById(R.id.compactSummary);
        mScroll = findViewById(R.id.scroll);
        // Any relayout of the hero's main block, such as a text change, recomputes the collapse
        // geometry through layoutHero.
        mHeroMain.addOnLayoutChangeListener(this::onHeroLayoutChanged);
        mScroll.setOnScrollChangeListener(this::onScrollChanged);

        mHourlyChart = findViewById(R.id.hourlyChart);
        mHourlyTitle = findViewById(R.id.hourlyTitle);
        mHourlySubtitle = findViewById(R.id.hourlySubtitle);
        mTabTemp = findViewById(R.id.tabTemp);
        mTabRain = findViewById(R.id.tabRain);
        mTabWind = findViewById(R.id.tabWind);

        mDailyTitle = findViewById(R.id.dailyTitle);

        mTileUvLevel = findViewById(R.id.tileUvLevel);
        mUvBar = findViewById(R.id.uvBar);
        mTileSunTitle = findViewById(R.id.tileSunTitle);
        mTileSunTime = findViewById(R.id.tileSunTime);
        mSunArc = findViewById(R.id.sunArc);
        mWindCompass = findViewById(R.id.windCompass);
        mPressureGauge = findViewById(R.id.pressureGauge);
        mTileFeelsText = findViewById(R.id.tileFeelsText);
        mTileHumidityText = findViewById(R.id.tileHumidityText);
        mHumidityBar = findViewById(R.id.humidityBar);
        mTileVisibilityText = findViewById(R.id.tileVisibilityText);
        mTilePrecipText = findViewById(R.id.tilePrecipText);
        mMoonView = findViewById(R.id.moonView);
        mTileMoonName = findViewById(R.id.tileMoonName);
        mTileMoonLit = findViewById(R.id.tileMoonLit);
        mCloudBar = findViewById(R.id.cloudBar);
        mAqiCard = findViewById(R.id.aqiCard);
        mAqiValue = findViewById(R.id.aqiValue);
        mAqiLevel = findViewById(R.id.aqiLevel);
        mAqiBar = findViewById(R.id.aqiBar);
        mAqiText = findViewById(R.id.aqiText);

        mTabTemp.setOnClickListener(this::onTempTabClicked);
        mTabRain.setOnClickListener(this::onRainTabClicked);
        mTabWind.setOnClickListener(this::onWindTabClicked);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_businessAreas);
        // The list scrolls as part of the outer NestedScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // A one-column vertical grid, so each daily forecast takes its own full-width row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mRowAdapter = new WeatherRowAdapter(this, mDailyList);
        recyclerView.setAdapter(mRowAdapter);

        // The spinner stays until onLoadResult gets fresh data, even when cached data below
        // already fills the screen.
        progressBar.setVisibility(View.VISIBLE);
        try {
            // Any exception while reading, parsing or showing the cached value hides the main
            // container until onLoadResult shows it again.
            String data = ((LauncherPrefs) ThemeUtils.getPrefs(this)).getLastWeatherData();
            LastWeatherData lastWeatherData = (LastWeatherData) new Gson().fromJson(data, LastWeatherData.class);
            showWeatherData(lastWeatherData);
        } catch (Exception ex) {
            mainContainer.setVisibility(View.GONE);
        }
    }

    private void onHeroLayoutChanged(View v, int left, int top, int right, int bottom, int or, int ot,
            int oright, int ob) {
        // The new and old bounds are ignored; layoutHero reads the current sizes and positions
        // from the views themselves.
        layoutHero();
    }

    /** Shows the temperature chart when its tab is clicked. */
    private void onTempTabClicked(View v) {
        selectHourlyMode(0);
    }

    /** Shows the rain chart when its tab is clicked. */
    private void onRainTabClicked(View v) {
        selectHourlyMode(1);
    }

    /** Shows the wind chart when its tab is clicked. */
    private void onWindTabClicked(View v) {
        selectHourlyMode(2);
    }

    /** Collapses the hero as the content scrolls. */
    private void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        updateHero(y);
    }

    /** Receives the AQI value from AirQualityLoader. */
    private Unit onAirQualityResult(Integer value) {
        // Drops empty results and results arriving after the screen started closing, so views of a
        // finished activity are not updated.
        if (value != null && !isFinishing() && !isDestroyed()) {
            showAirQuality(value);
        }
        return Unit.INSTANCE;
    }

    /** Closes the screen from the load-error dialog. */
    private Unit finishFromAction() {
        // The three finish methods are identical and fill the dialog's three action slots, so any
        // choice in the error dialog closes the screen.
        finish();
        return null;
    }

    /** Closes the screen from the load-error dialog. */
    private Unit finishFromSecondAction() {
        finish();
        return null;
    }

    /** Closes the screen from the load-error dialog. */
    private Unit finishFromThirdAction() {
        finish();
        return null;
    }

    /** Called by WeatherManager with the loaded weather data, or null on failure. */
    private void onLoadResult(LastWeatherData lastWeatherData) {
        // A null result means loading failed; the spinner stays and every action of the error
        // dialog finishes the activity.
        if (lastWeatherData == null) {
            Log.i(TAG, getResources().getString(R.string.error_loading_weather));
            DialogHelper.showDialog(this, getString(R.string.error_loading_weather), getString(R.string.ok), this::finishFromAction, null, this::finishFromSecondAction, this::finishFromThirdAction);
        } else {
            // On success the spinner goes away and the main container is shown again, since a
            // failed cache read may have hidden it.
            progressBar.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
            showWeatherData(lastWeatherData);
        }
    }

    /** No-op action for the location permission dialog. */
    private static Unit emptyOne() {
        return null;
    }

    /** No-op action for the location permission dialog. */
    private static Unit emptyTwo() {
        return null;
    }

    /**
     * Opens the app settings when the system no longer shows the location prompt,
     * otherwise requests ACCESS_COARSE/FINE location again.
     */
    private Unit onPermissionResult() {
        // After a denial, both checks return false when the system will no longer show the prompt,
        // leaving the app settings screen as the only way to grant access.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ThemeUtils.openAppSettings(getApplicationContext());
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    667
            );
        }
        return null;
    }

    /**
     * Enabled from construction, so back finishes the activity whatever the scroll state.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    private void layoutHero() {
        // Before the first layout the height is 0 and positions mean nothing, so nothing is
        // computed; the layout listener calls again once the view is sized.
        int h = mHeroMain.getHeight();
        if (h == 0) {
            return;
        }
        // Pin the big city title so it lines up just under the status bar, scaled down.
        int[] sky = new int[2];
        mHero.getLocationOnScreen(sky);
        // Pinned top is in hero coordinates: status bar height minus the hero's screen y, plus
        // 6dp, and never below 6dp. At density 3, with a 72px status bar and the hero at screen y
        // 0, this is max(18, 72 + 18) = 90.
        float pinnedTop = Math.max(dp(6), statusBarHeight() - sky[1] + dp(6));
        // Continuing the example, a title with top 300 gets a shift of 210; a title already above
        // the pinned line gets 0, so it never moves down.
        mCityShift = Math.max(0f, city.getTop() - pinnedTop);
        // Scaling about the top centre keeps the shrunken title's top edge on the pinned line and
        // keeps it horizontally centred.
        city.setPivotX(city.getWidth() / 2f);
        city.setPivotY(0f);

        // Park the compact one-line summary just below the shrunken city title.
        int overlayTop = Math.round(city.getHeight() * CITY_PINNED_SCALE + pinnedTop + dp(1));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mCompactSummary.getLayoutParams();
        // Continuing the example, a city height of 100 gives a top margin of round(72 + 90 + 3) =
        // 165. It is written only on change, because this runs from a layout listener and new
        // params request another layout.
        if (lp.topMargin != overlayTop) {
            lp.topMargin = overlayTop;
            mCompactSummary.setLayoutParams(lp);
        }

        // Header height is the summary top plus one text line plus 10dp, e.g. 165 + 50 + 30 =
        // 245px. It becomes the scroll view's top padding, so scrolled content starts below the
        // pinned header.
        int headerHeight = overlayTop + mCompactSummary.getLineHeight() + dp(10);
        if (mScroll.getPaddingTop() != headerHeight) {
            mScroll.setPadding(mScroll.getPaddingLeft(), headerHeight,
                    mScroll.getPaddingRight(), mScroll.getPaddingBottom());
        }

        // The spacer sets how far the hero can scroll; that distance is the
        // range over which the title and stats collapse.
        int range = Math.max(0, h - headerHeight);
        // Continuing the example, a hero main height of 800 gives a range of 555. requestLayout
        // runs only when the height changes, for the same reason as the margin above.
        if (mHeroSpacer.getLayoutParams().height != range) {
            mHeroSpacer.getLayoutParams().height = range;
            mHeroSpacer.requestLayout();
        }
        mHeroRange = Math.max(1, range);
        // Re-applies the collapse for the current scroll offset, so a relayout in mid-scroll keeps
        // the title and summary in step.
        updateHero(mScroll.getScrollY());
    }

    private void loadAirQuality() {
        // Needs a model with coordinates; the flag keeps later calls from loading a second time.
        if (mAqiRequested || mWeather == null || mWeather.getLat() == null || mWeather.getLon() == null) {
            return;
        }
        mAqiRequested = true;
        AirQualityLoader.INSTANCE.load(this, mWeather.getLat().floatValue(), mWeather.getLon().floatValue(), this::onAirQualityResult);
    }

    private void showAirQuality(int aqi) {
        // Thresholds at 50, 100, 150, 200 and 300. For example, 120 gives level 2 (the third
        // label), and anything above 300 gives level 5.
        int level = aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
        mAqiCard.setVisibility(View.VISIBLE);
        mAqiValue.setText(String.format("%d", aqi));
        int[] levels = {R.string.aqi_good, R.string.moderate, R.string.aqi_sensitive, R.string.aqi_unhealthy, R.string.aqi_very_unhealthy, R.string.aqi_hazardous};
        mAqiLevel.setText(levels[level]);
        mAqiText.setText(String.format(getString(R.string.aqi_desc), aqi));
        // The bar fill saturates at 300: an AQI of 120 fills 0.4, and 450 fills 1.
        mAqiBar.setColors(AQI_COLORS, Math.min(aqi, 300) / 300f);
    }

    private int statusBarHeight() {
        // Looks up the framework's status bar dimension by name, falling back to 24dp when the
        // resource is absent.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : dp(24);
    }

    private int dp(float value) {
        // Rounds to whole pixels, e.g. dp(6) at density 2.75 is round(16.5) = 17px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void bindCharts() {
        // Row scale comes from the forecast extremes.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Daily d : mDailyList) {
            if (d.getDailyTemp() == null) continue;
            min = Math.min(min, d.getDailyTemp().getMin());
            max = Math.max(max, d.getDailyTemp().getMax());
        }
        // With no usable row, min stays at Float.MAX_VALUE and max at its negative, so this test
        // catches the empty case and falls back to a 0..1 scale.
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        mRowAdapter.setScale(min, max, isCelsius(), mCurrentTemp);
        mRowAdapter.notifyDataSetChanged();
        // The title is formatted with the number of daily rows, which drops by one when
        // showWeatherData skips the first day.
        mDailyTitle.setText(String.format(getString(R.string.daily), mDailyList.size()));

        // The rain tab appears only if some hourly slot has a precipitation chance; if rain was
        // selected and no slot has one, the chart falls back to temperature.
        boolean hasPop = false;
        for (Hourly h : mHourlyList) {
            if (h.getPop() != null) {
                hasPop = true;
                break;
            }
        }
        mTabRain.setVisibility(hasPop ? View.VISIBLE : View.GONE);
        if (!hasPop && mHourlyMode == 1) {
            mHourlyMode = 0;
        }
        // Rebuilds the chart for the kept mode with the new lists, then fills the tiles.
        selectHourlyMode(mHourlyMode);
        bindTiles();
    }

    private void bindTiles() {
        // Without a snapshot and current conditions, every tile keeps its previous content.
        if (mSnapshot == null || mWeather == null || mWeather.getCurrent() == null) {
            return;
        }
        // Today is the first row of mDailyList, which showWeatherData may have shifted to start at
        // the API's second day.
        Daily today = mDailyList.isEmpty() ? null : mDailyList.get(0);

        // UV
        float uvi = mSnapshot.uvi == null ? 0f : mSnapshot.uvi;
        mTileUvLevel.setText(uvLevel(uvi));
        // For example, uvi 5.5 reads "moderate" with a fraction of 0.5; from 11 up the fraction
        // reaches 1 or more.
        mUvBar.setColors(UV_COLORS, uvi / 11f);

        // Sunrise / sunset arc
        long sunrise = today != null && today.getSunrise() != null ? today.getSunrise()
                : mWeather.getCurrent().getSunrise();
        // Prefers today's daily times and falls back to those of current when the daily row lacks
        // them.
        long sunset = today != null && today.getSunset() != null ? today.getSunset()
                : mWeather.getCurrent().getSunset();
        long now = System.currentTimeMillis() / 1000L;
        java.text.DateFormat time = android.text.format.DateFormat.getTimeFormat(this);
        // Daytime is the half-open span from sunrise up to, but not including, sunset.
        boolean day = now >= sunrise && now < sunset;
        mTileSunTitle.setText(day ? R.string.sunset : R.string.sunrise);
        // Shows the next event: sunset by day, sunrise before dawn, and after dusk sunrise + 86400
        // s. With sunrise 06:00, sunset 18:00 and now 20:00, it shows 06:00 of the next day.
        mTileSunTime.setText(time.format(new Date(
                (day ? sunset : (now < sunrise ? sunrise : sunrise + 86400L)) * 1000L)));
        // Overwrites the text showWeatherData put here with a label and a time: sunrise during the
        // day, sunset otherwise.
        tvSunrise.setText(day ? getString(R.string.sunrise) + ": " + time.format(new Date(sunrise * 1000L))
                : getString(R.string.sunset) + ": " + time.format(new Date(sunset * 1000L)));
        mSunArc.setTimes(sunrise, sunset, now);

        // Wind
        float speed = windValue(mSnapshot.windSpeed);
        // A missing direction is treated as 0 degrees; the speed is shown without decimals in the
        // unit from windUnit.
        mWindCompass.set(mSnapshot.windDeg == null ? 0f : mSnapshot.windDeg,
                String.format("%.0f", speed), windUnit());
        // Shows the gust when there is one, otherwise the detailed compass direction.
        tvWind.setText(mSnapshot.windGust != null
                ? String.format(getString(R.string.wind_gust), String.format("%.0f %s", windValue(mSnapshot.windGust), windUnit()))
                : degreesToCardinalDetailed(mSnapshot.windDeg == null ? 0 : mSnapshot.windDeg));

        // Pressure
        if (mSnapshot.pressure != null) {
            // Moves the unit to a second line, e.g. "1013 hPa" becomes "1013\nhPa" and "29.91
            // inHg" becomes "29.91\ninHg".
            tvPressure.setText(formatPressure(mSnapshot.pressure).replaceFirst(" ", "\n"));
            // Maps 970 hPa to 0 and 1050 hPa to 1, e.g. 1010 gives 0.5; this always uses hPa,
            // whatever unit is displayed.
            mPressureGauge.setFraction((mSnapshot.pressure - 970f) / 80f);
        }

        // Feels like
        if (mSnapshot.feelsLike != null) {
            // The difference is converted to Celsius degrees under the imperial setting and
            // compared with 1.5. For 70°F against 75°F feels-like, 5 × 5/9 ≈ 2.8, so the text
            // reads warmer.
            float delta = (mSnapshot.feelsLike - mCurrentTemp) * (isCelsius() ? 1f : 5f / 9f);
            mTileFeelsText.setText(Math.abs(delta) < 1.5f ? R.string.feels_similar
                    : delta > 0 ? R.string.feels_warmer : R.string.feels_cooler);
        }

        // Humidity
        mHumidityBar.setFill(mSnapshot.humidity == null ? 0f : mSnapshot.humidity / 100f);
        // The dew point is shown as stored, with the TEMP symbol and no decimals; the line is
        // hidden when it is absent.
        if (mSnapshot.dewPoint != null) {
            mTileHumidityText.setVisibility(View.VISIBLE);
            mTileHumidityText.setText(String.format(getString(R.string.dewpoint),
                    String.format("%.0f%s", mSnapshot.dewPoint, Constants.TEMP)));
        } else {
            mTileHumidityText.setVisibility(View.GONE);
        }

        // Visibility
        if (mSnapshot.visibility != null) {
            mTileVisibilityText.setVisibility(View.VISIBLE);
            // 10000 m or more counts as a clear view; anything less reads as moderate.
            mTileVisibilityText.setText(mSnapshot.visibility >= 10000 ? R.string.clear_view : R.string.moderate_view);
        } else {
            mTileVisibilityText.setVisibility(View.GONE);
        }

        // Precipitation
        if (today != null && today.getPop() != null) {
            mTilePrecipText.setVisibility(View.VISIBLE);
            // Turns the daily chance fraction into a whole percent, e.g. 0.35 gives 35.
            mTilePrecipText.setText(String.format(getString(R.string.precip_chance),
                    Math.round(today.getPop() * 100)));
        } else {
            mTilePrecipText.setVisibility(View.GONE);
        }

        // Moon
        View moonWrap = (View) mMoonView.getParent();
        if (today != null && today.getMoonPhase() != null) {
            float phase = today.getMoonPhase();
            moonWrap.setVisibility(View.VISIBLE);
            mMoonView.setPhase(phase);
            mTileMoonName.setText(moonName(phase));
            // Lit percent from the phase: 0 gives 0, 0.25 gives 50, 0.5 gives 100 and 0.75 gives
            // 50 again.
            int lit = Math.round((1f - (float) Math.cos(phase * 2 * Math.PI)) / 2f * 100);
            mTileMoonLit.setText(String.format(getString(R.string.moon_illum), lit));
        } else {
            moonWrap.setVisibility(View.INVISIBLE);
        }

        // Cloud cover
        mCloudBar.setFill(mSnapshot.clouds == null ? 0f : mSnapshot.clouds / 100f);

        // Air quality (requested once)
        loadAirQuality();
    }
    /**
     * Gives bindTiles one shape whether the hero shows current conditions or an hourly slot; every
     * field is boxed and stays null when the source lacks it.
     */
    public static final class Snapshot {
        Float feelsLike, uvi, windSpeed, windGust, dewPoint;
        Integer humidity, pressure, clouds, visibility, windDeg;

        /**
         * Instances come only from the two of factories.
         */
        private Snapshot() {
        }

        public static Snapshot of(Current c) {
            Snapshot s = new Snapshot();
            s.feelsLike = c.getFeelsLike();
            s.uvi = c.getUvi();
            s.windSpeed = c.getWindSpeed();
            s.windGust = c.getWindGust();
            s.dewPoint = c.getDewPoint();
            s.humidity = c.getHumidity();
            s.pressure = c.getPressure();
            s.clouds = c.getClouds();
            s.visibility = c.getVisibility();
            s.windDeg = c.getWindDeg();
            return s;
        }

        public static Snapshot of(Hourly h) {
            Snapshot s = new Snapshot();
            s.feelsLike = h.getFeelsLike();
            s.uvi = h.getUvi();
            s.windSpeed = h.getWindSpeed();
            s.windGust = h.getWindGust();
            s.dewPoint = h.getDewPoint();
            s.humidity = h.getHumidity();
            s.pressure = h.getPressure();
            s.clouds = h.getClouds();
            s.visibility = h.getVisibility();
            s.windDeg = h.getWindDeg();
            return s;
        }
    }

    /** Picks an hourly-chart icon drawable from the OWM icon code. */
    private Drawable weatherIcon(List<Weather> weather) {
        // A null or empty list, or a null first entry, passes a null icon code to resFor.
        String icon = weather != null && !weather.isEmpty() && weather.get(0) != null
                ? weather.get(0).getIcon() : null;
        return ContextCompat.getDrawable(this, WeatherHourlyIcons.resFor(icon));
    }

    private String uvLevel(float uvi) {
        // Bands are: below 3, from 3 to below 6, from 6 to below 8, from 8 to below 11, and 11 up.
        // For example, 7.9 reads high.
        if (uvi < 3) { return getString(R.string.uv_low); }
        if (uvi < 6) { return getString(R.string.moderate); }
        if (uvi < 8) { return getString(R.string.uv_high); }
        if (uvi < 11) { return getString(R.string.uv_very_high); }
        return getString(R.string.uv_extreme);
    }

    private String moonName(float phase) {
        // Phases near 0 and near 1 both count as new; the quarters and full get narrow windows of
        // ±0.03 around 0.25, 0.5 and 0.75. For example, 0.6 falls in the band after full.
        if (phase < 0.03f || phase > 0.97f) { return getString(R.string.moon_new); }
        if (phase < 0.22f) { return getString(R.string.moon_waxing_cres); }
        if (phase < 0.28f) { return getString(R.string.moon_first_q); }
        if (phase < 0.47f) { return getString(R.string.moon_waxing); }
        if (phase < 0.53f) { return getString(R.string.moon_full); }
        if (phase < 0.72f) { return getString(R.string.moon_waning); }
        if (phase < 0.78f) { return getString(R.string.moon_last_q); }
        return getString(R.string.moon_waning_cres);
    }

    private boolean useImperial() {
        // Imperial only when the stored unit equals the F key; isCelsius tests the C key
        // separately.
        return Constants.KEY_WEATHER_UNIT_F_DEGREE.equals(((LauncherPrefs) ThemeUtils.getPrefs(this)).getWeatherUnit2());
    }

    private String formatPressure(Integer hPa) {
        if (hPa == null) return "--";
        // Imperial converts hPa to inHg, e.g. 1013 gives "29.91 inHg"; metric prints the integer
        // as is.
        return useImperial() ? String.format("%.2f inHg", hPa * 0.02953f)
                : String.format("%d hPa", hPa);
    }

    private String formatVisibility(Integer meters) {
        if (meters == null) return "--";
        // For example, 16093 m gives "10.0 mi", or "16.1 km" in metric.
        return useImperial() ? String.format("%.1f mi", meters / 1609.34f)
                : String.format("%.1f km", meters / 1000f);
    }

    private String formatPrecipitation(Float mmVal) {
        // A missing amount counts as zero; 2.54 mm gives "0.10 in" in imperial.
        if (mmVal == null) mmVal = 0f;
        return useImperial() ? String.format("%.2f in", mmVal / 25.4f)
                : String.format("%.1f mm", mmVal);
    }

    /**
     * Converts unix seconds to a local "kk:mm" clock string; kk counts hours from 1 to 24.
     */
    private static String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(time * 1000L);
        String date = android.text.format.DateFormat.format("kk:mm", cal).toString();
        return date;
    }

    /**
     * Same conversion as getDate, used for the sunrise and sunset labels in showWeatherData.
     */
    private String getHour(long date) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(date * 1000L);
        String hour = android.text.format.DateFormat.format("kk:mm", now).toString();
        return hour;
    }

    /**
     * Compares times of day only: each time is formatted to "kk:mm" and parsed back, which drops
     * the date. Night is after sunset or before sunrise, and a parse failure leaves the result
     * false.
     */
    public static boolean isNight(long hourSunrise, long hourSunset) {
        boolean isNight = false;

        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm");
        try {
            Date now = sdf.parse(sdf.format(new Date()));
            Date sunrise = sdf.parse(getDate(hourSunrise));
            Date sunset = sdf.parse(getDate(hourSunset));

            Log.d("BANG", "now = " + now);
            Log.d("BANG", "hourSunrise = " + sunrise);
            Log.d("BANG", "hourSunset = " + sunset);

            if (now.after(sunset) || now.before(sunrise)) {
                isNight = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNight;
    }

    private void showWeatherData(LastWeatherData lastWeatherData) {
        OpenWeatherModel lastWeatherCustom = lastWeatherData.getOpenWeatherModel();
        try {
            // Without all three parts the method returns before touching any view, so what is
            // already shown stays.
            if (lastWeatherCustom.getCurrent() == null || lastWeatherCustom.getDaily() == null
                    || lastWeatherCustom.getHourly() == null) {
                return;
            }
            mWeather = lastWeatherCustom;
            String location = lastWeatherData.getCity();
            String subLocation = String.format(getResources().getString(R.string.lat_long), lastWeatherData.getSubLocation());
            mWeatherDetailContainer.setVisibility(View.VISIBLE);
            mHero.setVisibility(View.VISIBLE);
            // Milliseconds, compared below with each slot's seconds times 1000.
            long currentUnixUtc = System.currentTimeMillis();

            // Find the last hourly slot that has already started
            int hourIndex = 0;
            int hourlyCount = lastWeatherCustom.getHourly().size();

            // Slots at 10:00, 11:00 and 12:00 with now at 11:30 stop the loop at 12:00, leaving
            // hourIndex at 1; if now is before the first slot, it stays 0.
            for (int i = 0; i < hourlyCount; i++) {
                long hourlyTime = lastWeatherCustom.getHourly().get(i).getHour() * 1000L;

                if (currentUnixUtc < hourlyTime) {
                    break;
                }

                hourIndex = i;
            }

            // Keep at least 8 hourly records for the chart
            if (hourIndex > 0) {
                int entriesAfter = hourlyCount - hourIndex;

                if (entriesAfter < 8) {
                    hourIndex = hourlyCount - 8;
                }
            }

            // Index 0 means only the first slot, or none, has begun, so the hero and tiles use the
            // current block.
            if (hourIndex == 0) {
                String desc = WeatherConditions.describe(this, lastWeatherCustom.getCurrent().getWeather().get(0));
                float temp = lastWeatherCustom.getCurrent().getTemp();
                city.setText(location);
                description.setText(ThemeUtils.capitalize(desc));
                temperature.setText(String.format("%.0f%s", temp, Constants.TEMP));
                // Today's high and low come from the first daily row.
                tvTodayTemperature.setText(String.format("H:%.0f%s   L:%.0f%s", lastWeatherCustom.getDaily().get(0).getDailyTemp().getMax(), Constants.TEMP, lastWeatherCustom.getDaily().get(0).getDailyTemp().getMin(), Constants.TEMP));
                // Detail sections and tiles follow the current conditions.
                mHourlyList.clear();
                mHourlyList.addAll(lastWeatherCustom.getHourly());
                mCurrentTemp = temp;
                mSnapshot = Snapshot.of(lastWeatherCustom.getCurrent());
                mDailyList.clear();
                mDailyList.addAll(lastWeatherCustom.getDaily());
                String result = String.format(getResources().getString(R.string.weather_detail), desc, temp, Constants.TEMP, lastWeatherCustom.getDaily().get(0).getDailyTemp().getMax(), Constants.TEMP);
                detailWeather.setText(result);
                tvSunrise.setText(getHour(lastWeatherCustom.getCurrent().getSunrise()));
                tvSunset.setText(getHour(lastWeatherCustom.getCurrent().getSunset()));
                tvCloudiness.setText(String.format("%d%%", lastWeatherCustom.getCurrent().getClouds()));
                tvHumidity.setText(String.format("%d%%", lastWeatherCustom.getCurrent().getHumidity()));
                // Precipitation uses current's one-hour rain amount, otherwise shows zero.
                if (lastWeatherCustom.getCurrent().getRain() != null && lastWeatherCustom.getCurrent().getRain().getRain1h() != null) {
                    tvPrecipitation.setText(formatPrecipitation(lastWeatherCustom.getCurrent().getRain().getRain1h()));
                } else {
                    tvPrecipitation.setText(formatPrecipitation(0f));
                }

                String dir = degreesToCardinalDetailed(lastWeatherCustom.getCurrent().getWindDeg());
                // Under the Celsius setting the wind speed is multiplied by 3.6 and labelled km/h;
                // otherwise the raw value is labelled mph.
                if (((LauncherPrefs) ThemeUtils.getPrefs(getApplicationContext())).getWeatherUnit2().equals(Constants.KEY_WEATHER_UNIT_C_DEGREE)) {
                    tvWind.setText(String.format("%s %.0f km/h", dir, lastWeatherCustom.getCurrent().getWindSpeed() * 3.6));
                } else {
                    tvWind.setText(String.format("%s %.0f mph", dir, lastWeatherCustom.getCurrent().getWindSpeed()));
                }

                tvPressure.setText(formatPressure(lastWeatherCustom.getCurrent().getPressure()));
                tvVisibility.setText(formatVisibility(lastWeatherCustom.getCurrent().getVisibility()));
                tvFeelLike.setText(String.format("%.0f%s", lastWeatherCustom.getCurrent().getFeelsLike(), Constants.TEMP));
                tvUVIndex.setText(String.format("%.0f", lastWeatherCustom.getCurrent().getUvi()));
                // The sky scene comes from current's first weather condition.
                setBackground(lastWeatherCustom.getCurrent().getWeather().get(0));
            } else {
                // When the chosen hourly slot falls on a later calendar day than the first hourly
                // slot, the daily forecast is read from index 1 and the first daily entry is
                // dropped from the list.
                boolean isSameDay = (ThemeUtils.formatDateKey(lastWeatherCustom.getHourly().get(0).getHour() * 1000L).equals(ThemeUtils.formatDateKey(lastWeatherCustom.getHourly().get(hourIndex).getHour() * 1000L)));
                int selectDayIndex = isSameDay ? 0: 1;
                // Description, temperature and later fields come from the chosen hourly slot
                // rather than from current.
                String desc = WeatherConditions.describe(this, lastWeatherCustom.getHourly().get(hourIndex).getWeather().get(0));
                float temp = lastWeatherCustom.getHourly().get(hourIndex).getTemp();
                city.setText(location);
                description.setText(ThemeUtils.capitalize(desc));
                temperature.setText(String.format("%.0f%s", temp, Constants.TEMP));
                tvTodayTemperature.setText(String.format("H:%.0f%s   L:%.0f%s", lastWeatherCustom.getDaily().get(selectDayIndex).getDailyTemp().getMax(), Constants.TEMP, lastWeatherCustom.getDaily().get(selectDayIndex).getDailyTemp().getMin(), Constants.TEMP));
                // Rest of the forecast starts from the hero hour.
                mHourlyList.clear();
                // The chart and hour list start at the hero slot and run to the end of the
                // forecast.
                mHourlyList.addAll(lastWeatherCustom.getHourly().subList(hourIndex, lastWeatherCustom.getHourly().size()));
                mCurrentTemp = temp;
                mSnapshot = Snapshot.of(lastWeatherCustom.getHourly().get(hourIndex));
                mDailyList.clear();
                if (!isSameDay)
                    mDailyList.addAll(lastWeatherCustom.getDaily().subList(1, lastWeatherCustom.getDaily().size()));
                else
                    mDailyList.addAll(lastWeatherCustom.getDaily());
                String result = String.format(getResources().getString(R.string.weather_detail), desc, temp, Constants.TEMP, lastWeatherCustom.getDaily().get(selectDayIndex).getDailyTemp().getMax(), Constants.TEMP);
                detailWeather.setText(result);
                // Sunrise and sunset labels still come from current's times.
                tvSunrise.setText(getHour(lastWeatherCustom.getCurrent().getSunrise()));
                tvSunset.setText(getHour(lastWeatherCustom.getCurrent().getSunset()));
                tvCloudiness.setText(String.format("%d%%", lastWeatherCustom.getHourly().get(hourIndex).getClouds()));
                tvHumidity.setText(String.format("%d%%", lastWeatherCustom.getHourly().get(hourIndex).getHumidity()));
                // Precipitation still reads current's rain amount, not the slot's.
                if (lastWeatherCustom.getCurrent().getRain() != null && lastWeatherCustom.getCurrent().getRain().getRain1h() != null) {
                    tvPrecipitation.setText(formatPrecipitation(lastWeatherCustom.getCurrent().getRain().getRain1h()));
                } else {
                    tvPrecipitation.setText(formatPrecipitation(0f));
                }

                String dir = degreesToCardinalDetailed(lastWeatherCustom.getHourly().get(hourIndex).getWindDeg());
                if (((LauncherPrefs) ThemeUtils.getPrefs(getApplicationContext())).getWeatherUnit2().equals(Constants.KEY_WEATHER_UNIT_C_DEGREE)) {
                    tvWind.setText(String.format("%s %.0f km/h", dir, lastWeatherCustom.getHourly().get(hourIndex).getWindSpeed() * 3.6));
                } else {
                    tvWind.setText(String.format("%s %.0f mph", dir, lastWeatherCustom.getHourly().get(hourIndex).getWindSpeed()));
                }

                tvPressure.setText(formatPressure(lastWeatherCustom.getHourly().get(hourIndex).getPressure()));
                tvVisibility.setText(formatVisibility(lastWeatherCustom.getHourly().get(hourIndex).getVisibility()));
                tvFeelLike.setText(String.format("%.0f%s", lastWeatherCustom.getHourly().get(hourIndex).getFeelsLike(), Constants.TEMP));
                tvUVIndex.setText(String.format("%.0f", lastWeatherCustom.getHourly().get(hourIndex).getUvi()));
                setBackground(lastWeatherCustom.getHourly().get(hourIndex).getWeather().get(0));
            }
            // The location line is filled for both branches after the hero content is set.
            tvDetailLocation.setText(subLocation);
            // Must follow the text updates above, because the summary copies the freshly set
            // temperature and description.
            updateCompactSummary();
            // Redraws the daily rows and hourly chart, then the tiles, all from the lists and
            // snapshot set above.
            bindCharts();
        } catch (Exception ex) {
            // Any failure is only logged; views updated before it keep their new values.
            Log.e(TAG, "Error method updateUiWeatherCustom :" + ex.getMessage());
        }
    }

    private void setBackground(Weather weather) {
        // The twilight state uses now against current's sunrise and sunset, even when the hero
        // shows a later hourly slot.
        long sunrise = mWeather.getCurrent().getSunrise();
        long sunset = mWeather.getCurrent().getSunset();
        WeatherScene scene = WeatherScene.from(weather.getId(), weather.getIcon(),
                WeatherScene.twilight(System.currentTimeMillis() / 1000L, sunrise, sunset));
        mSky.setScene(scene);
        int[] grad = mSky.palette(scene);
        // The first palette color stands for the status bar and the third for the navigation bar
        // when picking the icon shade.
        applySystemBarIcons(grad[0], grad[2]);
    }

    private void updateCompactSummary() {
        mCompactSummary.setText(temperature.getText() + "  |  " + description.getText());
    }

    private void updateHero(int scrollY) {
        // Collapse progress is clamped to 0..1; with a range of 555, a scrollY of 277 gives about
        // 0.5.
        float progress = Math.min(1f, Math.max(0f, scrollY / (float) mHeroRange));

        // Glide the big title to its caption spot and shrink it.
        city.setTranslationY(-progress * mCityShift);
        // At progress 0.5 the title scales to 0.86 and moves up by half of mCityShift.
        float scale = 1f - progress * (1f - CITY_PINNED_SCALE);
        city.setScaleX(scale);
        city.setScaleY(scale);

        // Cross-fade the stats block; its line reappears once pinned.
        float stats = 1f - Math.min(1f, progress / 0.45f);
        // The stats are fully faded by progress 0.45, e.g. alpha ≈ 0.56 at 0.2, and they slide up
        // by as much as 28dp.
        for (View v : new View[]{temperature, description, tvTodayTemperature}) {
            v.setAlpha(stats);
            v.setTranslationY(-progress * dp(28));
        }
        // The summary fades in between progress 0.6 and 1.0, e.g. alpha 0.5 at 0.8, so the stats
        // and the summary are never visible together.
        mCompactSummary.setAlpha(Math.min(1f, Math.max(0f, (progress - 0.6f) / 0.4f)));
    }

    private void selectHourlyMode(int mode) {
        mHourlyMode = mode;
        // Exactly one of the three tabs ends up selected, matching the mode.
        mTabTemp.setSelected(mode == 0);
        mTabRain.setSelected(mode == 1);
        mTabWind.setSelected(mode == 2);

        // At most 24 hourly columns; fewer when the list is shorter.
        int n = Math.min(24, mHourlyList.size());
        Locale locale = LocaleUtils.getLocale(this);
        // Hour labels use the locale's best pattern for a bare hour, in 24-hour or am/pm form as
        // the device is set.
        SimpleDateFormat hourFormat = new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale,
                        android.text.format.DateFormat.is24HourFormat(this) ? "H" : "ha"), locale);
        float[] values = new float[n];
        String[] labels = new String[n];
        Drawable[] icons = new Drawable[n];
        long[] times = new long[n];
        for (int i = 0; i < n; i++) {
            Hourly h = mHourlyList.get(i);
            times[i] = h.getHour();
            if (mode == 1) {
                // The chance fraction becomes a percent; a missing value counts as 0, and the drop
                // icon is filled to the same fraction.
                float pop = h.getPop() != null ? h.getPop() * 100f : 0f;
                values[i] = pop;
                labels[i] = String.format("%.0f%%", pop);
                icons[i] = new DropIconDrawable(pop / 100f);
            } else if (mode == 2) {
                // Speed goes through windValue, so the chart uses the same unit as the wind tile.
                values[i] = windValue(h.getWindSpeed());
                labels[i] = String.format("%.0f", values[i]);
                // Arrow points where the wind GOES (meteorological "from" is +180°).
                icons[i] = new WindArrowDrawable(
                        (h.getWindDeg() == null ? 0 : h.getWindDeg()) + 180f);
            } else {
                // A missing temperature is plotted as 0.
                values[i] = h.getTemp() != null ? h.getTemp() : 0f;
                labels[i] = String.format("%.0f%s", values[i], Constants.TEMP);
                icons[i] = weatherIcon(h.getWeather());
            }
        }

        // Insert sunrise/sunset as markers between the two surrounding
        // hourly slots (interpolated height).
        ArrayList<HourlyEvents.Event> events = new ArrayList<>();
        // Collects sunrise and sunset from every daily row; HourlyEvents.place decides which of
        // them land between chart hours.
        for (Daily d : mDailyList) {
            if (d.getSunrise() != null) {
                events.add(new HourlyEvents.Event(d.getSunrise(), true));
            }
            if (d.getSunset() != null) {
                events.add(new HourlyEvents.Event(d.getSunset(), false));
            }
        }
        // Falls back to current's sunrise and sunset when no daily row carries them.
        if (events.isEmpty() && mWeather != null && mWeather.getCurrent() != null) {
            events.add(new HourlyEvents.Event(mWeather.getCurrent().getSunrise(), true));
            events.add(new HourlyEvents.Event(mWeather.getCurrent().getSunset(), false));
        }
        List<HourlyEvents.Slot> slots = HourlyEvents.place(times, events);

        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(this);
        ArrayList<HourlyChartView.Column> columns = new ArrayList<>();
        // The arrays are sized for the hour columns plus one column per placed event.
        float[] allValues = new float[n + slots.size()];
        String[] allLabels = new String[n + slots.size()];
        int out = 0;
        // Interleaves the columns: each hour column is followed by any events placed after it.
        for (int i = 0; i < n; i++) {
            // The first column is labelled "now" and flagged as such; the others show the
            // formatted hour.
            columns.add(new HourlyChartView.Column(
                    i == 0 ? getString(R.string.now) : hourFormat.format(new Date(times[i] * 1000L)),
                    icons[i], i == 0));
            allValues[out] = values[i];
            allLabels[out] = labels[i];
            out++;
            for (HourlyEvents.Slot slot : slots) {
                if (slot.getAfterHour() != i) continue;
                // The marker height is interpolated between neighbouring hours, e.g. 10 and 14
                // with fraction 0.25 give 11; after the last hour, next equals the value itself,
                // so the marker is flat.
                float next = i + 1 < n ? values[i + 1] : values[i];
                columns.add(new HourlyChartView.Column(
                        timeFormat.format(new Date(slot.getEvent().getTime() * 1000L)),
                        new SunHorizonDrawable(slot.getEvent().getRising()), false,
                        getString(slot.getEvent().getRising() ? R.string.sunrise : R.string.sunset)));
                allValues[out] = values[i] + slot.getFraction() * (next - values[i]);
                // Markers carry no value label; their column shows the event time and name
                // instead.
                allLabels[out] = "";
                out++;
            }
        }

        // The unit label follows the Celsius preference; rain mode's subtitle uses no unit.
        String unit = mode == 2
                ? (isCelsius() ? "km/h" : "mph")
                : (isCelsius() ? "°C" : "°F");
        mHourlyTitle.setText(mode == 1 ? R.string.chance_of_rain
                : mode == 2 ? R.string.wind : R.string.temperature_trend);
        mHourlySubtitle.setText(mode == 1 ? getString(R.string.in_the_next_24_hours)
                : mode == 2 ? getString(R.string.wind_speed) + " (" + unit + ")"
                : getString(R.string.temperature) + " (" + unit + ")");
        // The series' third argument is true only in rain mode.
        mHourlyChart.setData(columns, new HourlyChartView.Series(allValues, allLabels, mode == 1));
    }

    private boolean isCelsius() {
        return Constants.KEY_WEATHER_UNIT_C_DEGREE.equals(((LauncherPrefs) ThemeUtils.getPrefs(this)).getWeatherUnit2());
    }

    // Converts to km/h for metric units
    private float windValue(Float kmh) {
        // A missing speed gives 0. Under the Celsius setting the value is multiplied by 3.6 (5
        // becomes 18); otherwise it is returned unchanged.
        if (kmh == null)
            return 0f;
        return isCelsius() ? kmh * 3.6f : kmh;
    }

    private String windUnit() {
        // The label follows the same preference that windValue checks.
        return isCelsius() ? "km/h" : "mph";
    }

    // Wind direction in degrees (0=N,90=E,180=S,270=W)
    private String degreesToCardinalDetailed(int d) {
        // Sixteen sectors of 22.5°, shifted by 11.25° so that index 0 is NNE and negative
        // remainders wrap. For example, 0 gives 348.75, index 15, "N"; 20 gives 8.75, index 0,
        // "NNE"; 90 gives 78.75, index 3, "E".
        return new String[]{
                "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S",
                "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW", "N"
        }[(int) ((((d - 11.25) % 360) + 360) % 360 / 22.5)];
    }
}
