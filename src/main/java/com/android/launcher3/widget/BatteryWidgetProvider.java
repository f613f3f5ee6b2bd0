/*
 * Keeps the last battery percentage and charging state in static fields and redraws every placed
 * battery widget from them. onReceive handles two launcher broadcasts, updates the statics only
 * when the incoming value differs, and then calls onUpdate with all widget ids of this provider.
 * onUpdate builds one RemoteViews per id: it sizes text, ring and padding from a clamped scale
 * factor, shows one of two progress rings, picks light or dark assets from the stored theme
 * colour, and adds a tap action that opens the battery usage screen. The fields are static, so
 * every receiver instance in the process shares them, and onUpdate always draws whatever they hold
 * when it runs.
 */
package com.android.launcher3.widget;

import app.math.CompatUtils;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import app.dispatch.WidgetCompat;
import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import app.util.DeviceStatus;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.launcher3.R;

import java.text.NumberFormat;

import app.prefs.LauncherPrefs;

import app.theme3.ThemeHelper;

public class BatteryWidgetProvider extends AppWidgetProvider {
    /**
     * Last reported percentage, 0 until the first percent broadcast; onUpdate reads it for the
     * label, the progress value and the below-20 ring choice.
     */
    public static int batteryPercent;
    /**
     * Set from DeviceStatus when the percent changes, or from the extra on a charging broadcast.
     */
    public static boolean isCharging;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling super first keeps the base class dispatch of the standard widget actions; this
        // method only adds the two custom actions.
        super.onReceive(context, intent);
        // With no intent or action there is nothing to compare, so no redraw happens.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Becomes true when a broadcast repeats what the statics already hold. Any other non-null
        // action leaves it false, so that action also triggers a full redraw below.
        boolean skipUpdate = false;
        if ("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET".equals(action)) {
            // A missing extra reads as 0.
            int intExtra = intent.getIntExtra("BATTERY_PERCENT_DATA", 0);
            if (intExtra == batteryPercent) {
                skipUpdate = true;
            } else {
                batteryPercent = intent.getIntExtra("BATTERY_PERCENT_DATA", 0);
                // The charging state is refreshed from DeviceStatus together with the percent.
                isCharging = DeviceStatus.isCharging(context);
            }
        } else if ("com.android.launcher3.UPDATE_BATTERY_CHARGING_WIDGET".equals(action)) {
            // A missing extra reads as false and is compared with the stored flag.
            if (intent.getBooleanExtra("BATTERY_CHARGING_STATUS_DATA", false) == isCharging) {
                skipUpdate = true;
            } else {
                isCharging = intent.getBooleanExtra("BATTERY_CHARGING_STATUS_DATA", false);
            }
        }
        if (!skipUpdate) {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, BatteryWidgetProvider.class);
            // Redraws every instance of this provider, not a single id; with no placed widgets the
            // array is empty and onUpdate does nothing.
            onUpdate(context, instance, instance.getAppWidgetIds(componentName));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Carries two meanings in turn: first whether the API 31+ scaled sizing applies, then
        // whether the themed assets with black text are used.
        boolean isAlternate;
        Log.d("BANG", "onUpdate BatteryWidgetProvider");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remote = new RemoteViews(context.getPackageName(), R.layout.widget_battery);
            int currentPercent = batteryPercent;
            // Formats as a locale percentage, e.g. 57 becomes 0.57 and shows as "57%" in an
            // English locale.
            remote.setTextViewText((int) R.id.text_battery_percent, NumberFormat.getPercentInstance(LocaleUtils.getLocale(context)).format(((double) currentPercent) / 100.0d));
            // May be null, in which case the scale is 1; when present, index 1 is also used below
            // as the available height.
            int[] baseSizes = CompatUtils.sSizes;
            float density = context.getResources().getDisplayMetrics().density;
            // Scale relative to a 140dp widget, clamped to 0.6..1.3
            float textScale = Math.max(0.6f, Math.min(1.3f, baseSizes == null
                    ? 1.0f
                    : Math.min(baseSizes[0], baseSizes[1]) / (density * 140.0f)));
            // Example at density 3: a 420px smaller side gives 420/420 = 1.0 and text of 129px,
            // while 600px gives 1.43, which is clamped to 1.3 for 167.7px.
            float mainTextSize = density * 43.0f * textScale;
            remote.setTextViewTextSize(R.id.text_battery_percent, TypedValue.COMPLEX_UNIT_PX, mainTextSize);
            // Clears the outer padding; the inner group's padding is set below.
            remote.setViewPadding(R.id.widget_battery, 0, 0, 0, 0);
            // On API 31+ the ring, label and child views scale with textScale; below that they
            // keep fixed sizes.
            if (Build.VERSION.SDK_INT >= 31) {
                isAlternate = true;
            } else {
                isAlternate = false;
            }
            // 12dp of side padding, e.g. 36px at density 3.
            int padPx = Math.round(density * 12.0f);
            if (baseSizes != null) {
                float ringSize = (isAlternate ? textScale * 70.0f : 70.0f) * density;
                float labelSize = (isAlternate ? textScale * 16.0f : 16.0f) * density;
                // An off-screen TextView with the same text and size is measured unconstrained so
                // that its baseline matches the real label.
                TextView tempText = new TextView(context);
                tempText.setIncludeFontPadding(false);
                tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
                int currentBattery = batteryPercent;
                tempText.setText(NumberFormat.getPercentInstance(LocaleUtils.getLocale(context)).format(((double) currentBattery) / 100.0d));
                tempText.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                float baseline = tempText.getBaseline();
                // Centre the content vertically in the available height
                int space = Math.max(0, Math.round(((((float) baseSizes[1]) - ringSize - labelSize - baseline) - (0.02f * ringSize)) / 2.0f));
                // Example at height 420px, density 3, scale 1, API 31, baseline 100: ring 210,
                // label 48, (420-210-48-100-4.2)/2 = 28.9, rounded to 29px. A negative result is
                // clamped to 0.
                remote.setViewPadding(R.id.rGroup, padPx, space, padPx, 0);
            } else {
                // Without sizes the top padding is 6dp times the scale, e.g. 18px at density 3.
                remote.setViewPadding(R.id.rGroup, padPx, Math.round(6.0f * density * textScale), padPx, 0);
            }
            if (isAlternate) {
                // Both rings get the same size, because only one is visible at a time.
                int[] progressIds = {R.id.battery_round_progress2, R.id.battery_round_progress};
                for (int index = 0; index < 2; index++) {
                    int progressId = progressIds[index];
                    // The same 70 × textScale figure as ringSize, passed without the density
                    // factor.
                    float progressSize = 70.0f * textScale;
                    WidgetCompat.setViewWidthById(remote, progressId, progressSize);
                    WidgetCompat.setViewHeightById(remote, progressId, progressSize);
                }
                float circleSize = 30.0f * textScale;
                WidgetCompat.setViewWidth(remote, circleSize);
                WidgetCompat.setViewHeight(remote, circleSize);
                float altSize = 12.0f * textScale;
                WidgetCompat.setAltViewWidth(remote, altSize);
                WidgetCompat.setAltViewHeight(remote, altSize);
                WidgetCompat.setViewMargin(remote, 16.0f * textScale);
            }
            // Both bars get the same determinate progress out of 100, so switching which one is
            // visible needs no further update.
            remote.setProgressBar(R.id.battery_round_progress2, 100, batteryPercent, false);
            remote.setProgressBar(R.id.battery_round_progress, 100, batteryPercent, false);
            int iBatteryPercent = batteryPercent;
            // 19 shows battery_round_progress and 20 shows battery_round_progress2.
            if (iBatteryPercent < 20) {
                remote.setViewVisibility(R.id.battery_round_progress, View.VISIBLE);
                remote.setViewVisibility(R.id.battery_round_progress2, View.GONE);
            } else {
                remote.setViewVisibility(R.id.battery_round_progress, View.GONE);
                remote.setViewVisibility(R.id.battery_round_progress2, View.VISIBLE);
            }
            // The lightning icon shows only while charging.
            remote.setViewVisibility(R.id.battery_circle_charging, isCharging ? View.VISIBLE : View.GONE);
            // The theme colour is stored under this provider's flattened component name.
            String shortString = new ComponentName(context, BatteryWidgetProvider.class).flattenToShortString();
            try {
                // parseColor throws IllegalArgumentException for a string it cannot parse, which
                // falls through to the global theme flag below.
                int color = Color.parseColor(((LauncherPrefs) ThemeUtils.getPrefs(context)).getThemeColor(shortString));
                // For a colour with alpha below 96 out of 255, the global themeEnabled flag
                // decides instead of the colour.
                if (Color.alpha(color) < 96) {
                    isAlternate = ThemeHelper.themeEnabled;
                } else {
                    // Alpha is forced to full before measuring, so only the RGB counts; luminance
                    // below 0.5 selects the themed assets with black text.
                    isAlternate = ColorUtils.calculateLuminance(color | 0xff000000) < 0.5d;
                }
            } catch (IllegalArgumentException e) {
                isAlternate = ThemeHelper.themeEnabled;
            }
            if (isAlternate) {
                remote.setTextColor(R.id.text_battery_percent, ContextCompat.getColor(context, R.color.black));
                remote.setImageViewResource(R.id.rCircle, R.drawable.widget_circle_battery_themed);
                remote.setImageViewResource(R.id.battery_circle_charging, R.drawable.ic_lightning_curve_dark);
            } else {
                remote.setImageViewResource(R.id.rCircle, R.drawable.widget_circle_battery);
                remote.setImageViewResource(R.id.battery_circle_charging, R.drawable.ic_lightning_curve_light);
                remote.setTextColor(R.id.text_battery_percent, ContextCompat.getColor(context, R.color.white));
            }
            Intent batteryUsageIntent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            // NEW_TASK is needed to start an activity from a non-activity context.
            batteryUsageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT gives every instance the same PendingIntent;
            // FLAG_IMMUTABLE is required on API 31+.
            remote.setOnClickPendingIntent(R.id.rGroup, PendingIntent.getActivity(context, 0, batteryUsageIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            appWidgetManager.updateAppWidget(appWidgetId, remote);
        }
    }
}
