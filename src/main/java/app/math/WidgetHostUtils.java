package app.math;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.Locale;

/** Helpers for the app's own home-screen widgets: refresh broadcasts and colours as stored hex. */
public final class WidgetHostUtils {
    private WidgetHostUtils() {
    }

    /** The colour as stored in the widget prefs: #AARRGGBB with alpha, else #RRGGBB. */
    public static String colorToHex(int color, boolean withAlpha) {
        return withAlpha ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    public static String toHexColor(int color, boolean withAlpha) {
        return colorToHex(color, withAlpha);
    }

    /** Asks every widget of this app on the home screen to redraw (after a theme or colour change). */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), Process.myUserHandle())) {
            update(context, manager, info.provider);
        }
    }

    /** Asks the calendar widgets to redraw (date, time or time zone changed). */
    public static void updateCalendarWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            update(context, manager, new ComponentName(context, "com.android.launcher3.widget.HomeCalendarWidgetProvider"));
        }
    }

    private static void update(Context context, AppWidgetManager manager, ComponentName provider) {
        int[] ids = manager.getAppWidgetIds(provider);
        if (ids == null || ids.length == 0) {
            return;
        }
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
