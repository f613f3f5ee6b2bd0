package app.math;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.android.launcher3.widget.HomeClockWidgetProvider;

/**
 * Launcher-wide helpers called from the settings and widget screens.
 */
public final class LauncherUtils {

    private LauncherUtils() {
    }

    /** Redraws every placed clock widget, e.g. after its time zone was picked. */
    public static void refreshClockWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, HomeClockWidgetProvider.class))) {
            HomeClockWidgetProvider.updateClockWidget(context, manager, id);
        }
    }
}
