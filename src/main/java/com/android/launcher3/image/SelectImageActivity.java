/*
 * Configuration screen that lets a home-screen photo widget hold up to 10 images and a rotation
 * interval. onCreate reads the widget id from the launching intent. It then builds the toolbar,
 * the image picker launcher, a 3-column photo grid and the interval row, and refreshImages reloads
 * the stored photos and updates the add button. The result stays RESULT_CANCELED until
 * finishWithResult, reached through back press, refreshes the widget and returns RESULT_OK with
 * the id. appWidgetId must be valid before addDurationViews, refreshImages or finishWithResult
 * run, since each of them reads it.
 */
package com.android.launcher3.image;

import app.settings.ui.AppListAdapter;

import compat.ContextColorHelper;
import androidx.core.content.ContextCompat;

import app.locale.LocaleUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.CallbackDispatcher;
import app.icon.WidgetClickListener;
import app.launcher.util.SelectImageClickListener;
import app.photo.viewer.PhotoWidgetUtils;
import app.theme3.ThemeHelper;

import com.android.launcher3.R;
import com.android.launcher3.widget.ImageWidget2x2Provider;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import app.contract.PickImageContract;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;

public class SelectImageActivity extends AppCompatActivity {

    /**
     * Single worker thread that onDestroy shuts down, after which it accepts no new tasks.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActivityResultLauncher imagePicker;
    public AppListAdapter adapter;
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent extra; if it is still invalid
     * there, the activity finishes before any view is built.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Holds the widget's stored photos and is rebuilt by refreshImages; its size drives the
     * 10-image cap in requestImagePick and refreshImages.
     */
    public final ArrayList images = new ArrayList<>();

    /**
     * Equals AppWidgetManager.INVALID_APPWIDGET_ID (0), so a launch without the extra falls into
     * the finish() branch in onCreate.
     */
    public static final int DEFAULT_ID = 0;
    public static final int INIT_MARKER = 0;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is replaced here, before onCreate, so every later resource lookup goes
        // through the context returned by LocaleUtils.wrapContext.
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets is in place before
        // views are inflated.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        // Default result: if the user leaves before finishWithResult runs, the host sees
        // RESULT_CANCELED, which for a widget configuration screen means the widget is not placed.
        setResult(RESULT_CANCELED);

        BaseBundle b = getIntent().getExtras();

        if (b != null) {
            appWidgetId = b.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    DEFAULT_ID
            );
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        setContentView(R.layout.activity_select_image);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView tv = findViewById(R.id.toolbar_title);
        tv.setText(R.string.title_photo_activity);

        findViewById(R.id.btn_back).setOnClickListener(new SelectImageClickListener(this, 0));

        findViewById(R.id.btn_settings).setOnClickListener(new SelectImageClickListener(this, 1));

        // Registered during onCreate because AndroidX requires registration before the activity is
        // started; picked images come back through CallbackDispatcher.
        imagePicker = registerForActivityResult(
                new PickImageContract(1),
                new CallbackDispatcher(25, this)
        );

        findViewById(R.id.fabControl).setOnClickListener(new SelectImageClickListener(this, 2));

        RecyclerView list = findViewById(R.id.rv_photos);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is kept in a field so refreshImages can notify it after each reload.
        list.setAdapter(adapter = new AppListAdapter(2, this));

        // Both methods read appWidgetId, which is valid here because the invalid case returned
        // above.
        addDurationViews();
        refreshImages();

        // Open the picker right away for a widget that has no photos yet.
        if (savedInstanceState == null && PhotoWidgetUtils.loadPhotos(this, appWidgetId).isEmpty()) {
            // The picker is skipped when savedInstanceState is non-null, so a recreated activity,
            // such as after a configuration change, does not reopen it.
            requestImagePick();
        }
    }

    /**
     * Rebuilds the interval row. Clearing the container first lets this run again without stacking
     * duplicate buttons.
     */
    public final void addDurationViews() {
        LinearLayout container = findViewById(R.id.container_duration);
        container.removeAllViews();

        // SHORT width gives abbreviated unit names, formatted for the locale from
        // LocaleUtils.getLocale.
        MeasureFormat mf =
                MeasureFormat.getInstance(LocaleUtils.getLocale(this), MeasureFormat.FormatWidth.SHORT);

        int selected = PhotoWidgetUtils.getInterval(this, appWidgetId);
        int[] intervals = PhotoWidgetUtils.INTERVALS;

        // Only the first five entries of PhotoWidgetUtils.INTERVALS are shown, so that array needs
        // at least five values.
        for (int i = 0; i < 5; i++) {
            int seconds = intervals[i];

            TextView v = new TextView(this);
            v.setGravity(Gravity.CENTER);
            v.setTextSize(14);

            String text;

            // Values under a minute are shown in seconds. Longer ones are shown as whole minutes
            // by integer division, so 300 becomes 5 minutes and 90 would show as 1 minute.
            if (seconds < 60) {
                text = mf.format(
                        new Measure(seconds, MeasureUnit.SECOND));
            } else {
                int minutes = seconds / 60;
                text = mf.format(
                        new Measure(minutes, MeasureUnit.MINUTE));
            }

            v.setText(text);

            // The stored interval is matched by exact value; if it equals none of the five, no
            // button is highlighted.
            boolean isSelected = seconds == selected;

            v.setBackground(
                    isSelected
                            ? ContextCompat.getDrawable(
                            this,
                            R.drawable.bg_button_dark)
                            : null
            );

            v.setTextColor(
                    isSelected
                            ? Color.WHITE
                            : ContextColorHelper.getColor(
                            this,
                            R.color.textColor
                    )
            );

            v.setOnClickListener(
                    new WidgetClickListener(
                            seconds,
                            1,
                            this
                    )
            );

            // A width of 0 with weight 1 gives the five buttons equal shares of the row.
            container.addView(
                    v,
                    new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1
                    )
            );
        }
    }

    /**
     * Pushes the current photos to the widget before returning RESULT_OK with the widget id, then
     * closes.
     */
    public final void finishWithResult() {
        ImageWidget2x2Provider.updateWidget(
                this,
                AppWidgetManager.getInstance(this),
                appWidgetId
        );

        setResult(
                RESULT_OK,
                new Intent().putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        appWidgetId
                )
        );

        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back finishes with RESULT_OK instead of the canceled default, so leaving this way keeps
        // the widget.
        finishWithResult();
    }

    public final void requestImagePick() {
        // No picker is launched once 10 images are stored; refreshImages disables the add button
        // at the same count.
        int remaining = 10 - images.size();
        if (remaining <= 0) return;

        // The request limits the system picker to images.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ImageOnly.INSTANCE).build();
        imagePicker.launch(request);
    }

    public final void refreshImages() {

        // Clearing first keeps the list an exact copy of the stored photos instead of appending to
        // the previous load.
        images.clear();
        images.addAll(PhotoWidgetUtils.loadPhotos(this, appWidgetId));

        adapter.notifyDataSetChanged();

        // The grid is hidden entirely while there are no photos.
        findViewById(R.id.rv_photos)
                .setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);

        // At 10 images the add button is disabled and dimmed to 40% opacity.
        findViewById(R.id.fabControl).setEnabled(images.size() < 10);
        findViewById(R.id.fabControl).setAlpha(images.size() < 10 ? 1f :
                0.4f);

        TextView text = findViewById(R.id.tv_image_count);

        text.setText(
                getString(
                        R.string.photo_activity_image_count,
                        10
                )
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets already queued tasks finish but rejects new ones.
        executor.shutdown();
    }
}
