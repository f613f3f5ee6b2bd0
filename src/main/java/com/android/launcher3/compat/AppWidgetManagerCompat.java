package com.android.launcher3.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Launcher3's access to the app widgets, one for the process (on the application context): the
 * provider info of a bound widget id.
 */
public class AppWidgetManagerCompat {
    private static AppWidgetManagerCompat instance;

    private final AppWidgetManager manager;

    private AppWidgetManagerCompat(Context context) {
        manager = AppWidgetManager.getInstance(context);
    }

    public static synchronized AppWidgetManagerCompat getInstance(Context context) {
        if (instance == null || instance.manager != AppWidgetManager.getInstance(context.getApplicationContext())) {
            instance = new AppWidgetManagerCompat(context.getApplicationContext());
        }
        return instance;
    }

    /** The provider of the widget; null when the id is not bound. */
    public AppWidgetProviderInfo getAppWidgetInfo(int appWidgetId) {
        return manager.getAppWidgetInfo(appWidgetId);
    }
}
