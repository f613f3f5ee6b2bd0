/*
 * Renders each clock widget. On API 31+ it applies the widget's saved time zone to the analog and
 * digital clock views. It draws a 440px dial bitmap, labelled with the zone when that zone differs
 * from the device's, and shows the digital clock in dark theme and the analog one otherwise. A tap
 * opens the alarm intent. onUpdate and options changes call updateClockWidget for each id.
 * onDeleted removes each deleted widget's "tz_<id>" entry from the clock_widget preferences, and
 * time zone change broadcasts are forwarded to WidgetUpdater.
 */
package com.android.launcher3.widget;

import app.math.WidgetUpdater;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.launcher3.R;
import com.android.launcher3.widgetpage.view.IosStyleClockView;

import kotlin.jvm.internal.Intrinsics;

import app.icon.WidgetUtils;

import app.talterel.TimeZoneFormatter;

import app.locale.LocaleUtils;

import kotlin.Pair;

import java.util.TimeZone;

public final class HomeClockWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;

    public static void updateClockWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_home_clock);

        boolean darkTheme = WidgetUtils.isWidgetDark(context, HomeClockWidgetProvider.class);

        // Stays null below API 31, so older devices get no zone labels and no setTimeZone calls.
        String timeZoneId = null;
        if (Build.VERSION.SDK_INT >= 31) {
            timeZoneId = app.talterel.TimeZoneFormatter.getSavedZoneId(context, widgetId);
        }

        if (Build.VERSION.SDK_INT >= 31) {
            views.setString(R.id.widget_clock_analog, "setTimeZone", timeZoneId);
            views.setString(R.id.widget_clock_digital, "setTimeZone", timeZoneId);
        }

        String abbreviation = null;
        String offsetText = null;

        if (timeZoneId != null) {
            String defaultTimeZoneId = TimeZone.getDefault().getID();
            if (!timeZoneId.equals(defaultTimeZoneId)) {
                // Canonical IDs are compared so that two aliases of the same zone produce no
                // label; getCanonicalID returns null for an unknown ID, and the raw ID is used
                // then.
                String timeZoneString = android.icu.util.TimeZone.getCanonicalID(timeZoneId);
                if (timeZoneString == null) {
                    timeZoneString = timeZoneId;
                }
                Intrinsics.checkNotNull(defaultTimeZoneId);
                String defaultTimeZone = android.icu.util.TimeZone.getCanonicalID(defaultTimeZoneId);
                if (defaultTimeZone == null) {
                    defaultTimeZone = defaultTimeZoneId;
                }
                // Only label the clock when the zone differs from the device's
                if (!timeZoneString.equals(defaultTimeZone)) {
                    abbreviation = app.talterel.TimeZoneFormatter.toAbbreviation(timeZoneId);
                    offsetText = app.talterel.TimeZoneFormatter.getOffsetLabel(timeZoneId, LocaleUtils.getLocale(context), 4);
                }
            }
        }

        try {
            Pair size = WidgetUtils.getWidgetSize(context, appWidgetManager.getAppWidgetOptions(widgetId));
            int widthPx = ((Number) size.getFirst()).intValue();
            int heightPx = ((Number) size.getSecond()).intValue();

            // Holds the qsb_host_view_height dimension in pixels.
            float density = context.getResources().getDimension(R.dimen.qsb_host_view_height);

            com.android.launcher3.widgetpage.view.IosStyleClockView renderer =
                    new IosStyleClockView(WidgetUtils.createLocalizedContext(context), null);

            int n = 440;
            float widthDp = (float) n;
            // Scales the dimension into the 440px bitmap, e.g. 60px on a widget whose smaller side
            // is 330px gives 60 × 440 / 330 = 80.
            float heightDp = density * widthDp / Math.min(widthPx, heightPx);
            Bitmap bitmap = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // The dial is drawn first and the labels on top; abbreviation and offsetText stay null
            // when no label applies.
            renderer.faceRenderer.drawDial(canvas, widthDp, darkTheme, heightDp, false);
            renderer.faceRenderer.drawLabels(canvas, widthDp, darkTheme, abbreviation, offsetText);

            views.setImageViewBitmap(R.id.widget_clock_face, bitmap);
        } catch (Exception e) {
            // On failure the update is sent without a face bitmap.
            Log.w("HomeClockWidget", "Clock face not drawn", e);
        }

        views.setInt(R.id.rGroup, "setBackgroundResource",
                darkTheme ? R.drawable.item_widget_bg : R.drawable.widget_bg);
        // Dark theme shows the digital clock; light theme shows the analog one.
        views.setViewVisibility(R.id.widget_clock_analog, darkTheme ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.widget_clock_digital, darkTheme ? View.VISIBLE : View.GONE);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every instance share the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, DEFAULT_VALUE,
                WidgetUtils.getAlarmIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        views.setOnClickPendingIntent(R.id.rGroup, pendingIntent);

        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        updateClockWidget(context, appWidgetManager, i);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences.Editor editor = context
                .getSharedPreferences("clock_widget", 0)
                .edit();
        int i = 0;
        for (int length = appWidgetIds.length; i < length; i++) {
            // Keys have the form "tz_" plus the widget id, e.g. "tz_17".
            editor.remove("tz_" + appWidgetIds[i]);
        }
        // apply writes asynchronously without blocking the receiver.
        editor.apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // super still dispatches the standard widget actions before the time zone check.
        super.onReceive(context, intent);

        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIMEZONE_CHANGED")) {
            // A system time zone change is passed to WidgetUpdater.
            WidgetUpdater.onTimeZoneChanged(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int widgetId : ids) {
            updateClockWidget(context, appWidgetManager, widgetId);
        }
    }
}
