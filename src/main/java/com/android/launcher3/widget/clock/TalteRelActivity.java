/*
 * Lets the user choose a time zone and an auto, light or dark theme for the clock widget named by
 * the "appWidgetId" extra. onCreate finishes at once when that extra is missing. Otherwise it
 * builds the theme row, a vertical zone list backed by a lazily created adapter, and a search
 * field. It then hands the zone-list build to a single-thread executor. Each search edit can call
 * filterZones, which swaps filteredZones wholesale and notifies the adapter. onDestroy shuts the
 * executor down.
 */
package com.android.launcher3.widget.clock;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ActionRunner;

import app.binding.ViewClickHandler;

import app.talterel.ListDividerDecoration;
import app.talterel.TimeZoneFormatter;
import app.talterel.ZoneEntry;
import app.talterel.ZoneListAdapter;
import app.talterel.ZoneThemeClickListener;

import com.android.launcher3.R;
import com.android.launcher3.widget.HomeClockWidgetProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.EmptyList;

import app.locale.LocaleUtils;

import kotlin.text.StringsKt;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import app.settings.ui.SearchTextWatcher;

import app.launcher.tasks.DispatchRunnable;

import app.theme3.ThemeHelper;

import app.dispatch.ThemeUtils;

import app.icon.WidgetUtils;

public final class TalteRelActivity extends AppCompatActivity {
    public static final int DEFAULT_THEME = 0;
    public String widgetLabel;
    /**
     * Starts as an empty list and is only ever replaced whole by filterZones, never edited in
     * place.
     */
    public Object filteredZones = EmptyList.INSTANCE;
    public final ArrayList allZones = new ArrayList();
    /**
     * A value of 0 means the extra was absent, and -2 selects the global theme path in
     * populateThemeButtons.
     */
    public int widgetId;
    public TextView emptyView;
    public final ExecutorService executor;
    /**
     * Created on the first getValue call, which onCreate reaches through setAdapter before any
     * filtering can run.
     */
    public final Lazy adapter;

    public TalteRelActivity() {
        ActionRunner runner = new ActionRunner(17, this);
        adapter = kotlin.LazyKt.lazy(runner);
        // One worker thread means queued zone-list builds run strictly one after another.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context here makes every resource lookup in this activity use the
        // app's locale.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    public final void populateThemeButtons() {
        ViewGroup container = (LinearLayout) findViewById(R.id.theme_buttons);
        // Clearing first means a repeat call after a theme change replaces the three buttons
        // instead of appending more.
        container.removeAllViews();
        final boolean isGlobal = widgetId == -2;
        final LauncherPrefsBase prefs = ThemeUtils.getPrefs(this);
        final String widgetKey = new ComponentName(this, HomeClockWidgetProvider.class).flattenToShortString();
        // For widgetId -2 this reads key "theme_-2" from the "clock_widget" preferences. Otherwise
        // it picks 0 when the component key is absent from launcher prefs, else 2 for a dark
        // widget and 1 for a light one.
        int currentTheme = isGlobal
            ? getSharedPreferences("clock_widget", 0).getInt("theme_" + widgetId, 0)
            : !((LauncherPrefs) prefs).sharedPreferences.contains(widgetKey)
                ? 0
                : WidgetUtils.isWidgetDark(this, HomeClockWidgetProvider.class) ? 2 : 1;

        for (Pair option : (List<Pair>) CollectionsKt.listOf(new Pair[]{
            new Pair(0, R.string.clock_theme_auto),
            new Pair(1, R.string.clock_theme_light),
            new Pair(2, R.string.clock_theme_dark)
        })) {
            int key = ((Number) option.getFirst()).intValue();
            int label = ((Number) option.getSecond()).intValue();
            TextView button = new TextView(this);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(14.0F);
            button.setText(label);
            // The key compared here is the same one the click listener receives, so a stored
            // choice shows as selected on the next rebuild.
            boolean selected = key == currentTheme;
            button.setBackground(selected ? ContextCompat.getDrawable(this, R.drawable.clock_theme_selected) : null);
            // -1 is opaque white, drawn on the selected background drawable.
            button.setTextColor(selected ? -1 : ContextCompat.getColor(this, R.color.css_dark_gray));
            button.setOnClickListener(new ZoneThemeClickListener(isGlobal, this, key, prefs, widgetKey));
            // Zero width with weight 1 splits the row into three equal, full-height cells.
            container.addView(button, new LinearLayout.LayoutParams(0, -1, 1.0F));
        }
    }

    public final void filterZones(String query) {
        String searchKey = TimeZoneFormatter.toSearchKey(StringsKt.trim(query).toString());
        // An empty key reuses the allZones instance itself, so clearing the search shows every
        // zone without copying.
        ArrayList visible = searchKey.length() == 0
            ? allZones
            : new ArrayList();
        if (searchKey.length() != 0) {
            ArrayList zones = allZones;
            for (Object zone : zones) {
                ZoneEntry entry = (ZoneEntry) zone;
                // Entries with a null zoneId never match a search, and ignoreCase false makes the
                // label match case-sensitive.
                if (entry.zoneId != null && StringsKt.contains(entry.label, searchKey, false)) {
                    visible.add(zone);
                }
            }
        }
        filteredZones = visible;
        ((ZoneListAdapter) adapter.getValue()).notifyDataSetChanged();
        TextView emptyView = this.emptyView;
        // The empty message appears only when zones exist but none match. It stays hidden while
        // allZones is still empty, as before the background build fills it.
        emptyView.setVisibility(!((List) filteredZones).isEmpty() || allZones.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so views inflated afterwards pick it up.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("appWidgetId", 0);
        // 0 is the getIntExtra default, so a launch without a widget id closes immediately.
        if (widgetId == 0) {
            finish();
            return;
        }
        widgetLabel = TimeZoneFormatter.getSavedZoneId(this, widgetId);
        setContentView(R.layout.activity_clock_zone_picker);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.clock_select_zone);
        findViewById(R.id.button_back).setOnClickListener(new ViewClickHandler(27, this));
        View emptyView = findViewById(R.id.empty);
        this.emptyView = (TextView) emptyView;
        populateThemeButtons();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.zones_list);
        // Orientation 1 is vertical and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter((ZoneListAdapter) adapter.getValue());
        recyclerView.setClipToOutline(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        EditText searchField = (EditText) findViewById(R.id.search);
        searchField.addTextChangedListener(new SearchTextWatcher(3, this));
        // Zone list is built off the main thread
        DispatchRunnable task = new DispatchRunnable(LocaleUtils.getLocale(this), getString(R.string.clock_system_default), this, searchField, 1);
        executor.execute(task);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued tasks and interrupts a running build once the activity is gone.
        executor.shutdownNow();
    }
}
