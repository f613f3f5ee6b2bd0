package app.math;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.android.launcher3.widget.HomeClockWidgetProvider;

/**
 * Redraws placed home-screen widgets when something they show changes outside their own update.
 */
public final class WidgetUpdater {

    private WidgetUpdater() {
    }

    /** The device zone changed: every clock widget redraws its dial and zone captions. */
    public static void onTimeZoneChanged(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, HomeClockWidgetProvider.class))) {
            HomeClockWidgetProvider.updateClockWidget(context, manager, id);
        }
    }
}
