/*
 * Draws a calendar bitmap sized to each widget's current options and sets it on the widget layout,
 * with a tap that opens the calendar at the time of the update. onUpdate and
 * onAppWidgetOptionsChanged both route each id through updateWidget, so a resize redraws at the
 * new size. If rendering throws, the widget is still updated with its click action but no image.
 */
package com.android.launcher3.widget;

import kotlin.Pair;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.launcher3.R;

import kotlin.jvm.internal.Intrinsics;

import app.icon.WidgetUtils;

import org.joda.time.DateTime;

public final class HomeCalendarWidgetProvider extends AppWidgetProvider {
    /**
     * Despite its name, renderCalendar sets this to the day of the year, 1 to 366; volatile makes
     * the writes visible across threads.
     */
    public static volatile int lastUpdateMinute = -1;

    public static Bitmap renderCalendar(Context context, Bundle bundle) {
        // Width and height from the options bundle.
        Pair size = WidgetUtils.getWidgetSize(context, bundle);
        int width = ((Number) size.getFirst()).intValue();
        int height = ((Number) size.getSecond()).intValue();
        boolean darkTheme = WidgetUtils.isWidgetDark(context, HomeCalendarWidgetProvider.class);

        DateTime now = new DateTime();
        // Day of year from the Joda chronology, e.g. 1 February gives 32.
        lastUpdateMinute = now.getChronology().dayOfYear().get(now.getMillis());

        Bitmap bitmap = WidgetUtils.renderCalendarBitmap(context, width, height, darkTheme);

        return bitmap;
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_home_calendar);

        try {
            Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
            Bitmap calendarBitmap = renderCalendar(context, options);
            views.setImageViewBitmap(R.id.widget_calendar_image, calendarBitmap);
        } catch (Exception e) {
            // Any failure is logged and the views are sent without a bitmap.
            Log.w("HomeCalendarWidget", "Calendar widget not drawn", e);
        }

        // Builds the calendar provider's time URI with the current millis, so a tap opens the
        // calendar at the moment of this update, not the moment of the tap.
        Uri uri = ContentUris.withAppendedId(
                CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(),
                System.currentTimeMillis()
        );
        Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
        Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
        Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_UPDATE_CURRENT means every instance shares one PendingIntent,
        // whose data is replaced by the latest update.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        views.setOnClickPendingIntent(R.id.rGroup, pendingIntent);

        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        // A resize or other options change redraws this id at its new size.
        updateWidget(context, appWidgetManager, i);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");

        for (int widgetId : ids) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
