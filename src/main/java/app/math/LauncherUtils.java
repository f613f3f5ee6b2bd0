package app.math;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.launcher3.Launcher;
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

    /** Floating views over the home screen, by type bit: the open folder, the app popup, the widgets sheet, the resize frame. */
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POPUP = 2;
    public static final int TYPE_WIDGETS_SHEET = 4;
    public static final int TYPE_RESIZE_FRAME = 8;

    /** The open floating view of that type, or null when none is open. */
    public static View getOpenView(Launcher launcher, int type) {
        if ((type & TYPE_FOLDER) != 0 && launcher.openFolder != null && launcher.openFolder.isOpen) {
            return launcher.openFolder;
        }
        if ((type & TYPE_POPUP) != 0 && launcher.openPopup != null) {
            return launcher.openPopup;
        }
        if ((type & TYPE_WIDGETS_SHEET) != 0 && launcher.widgetsSheet != null) {
            return launcher.widgetsSheet;
        }
        if ((type & TYPE_RESIZE_FRAME) != 0 && launcher.resizeFrame != null) {
            return launcher.resizeFrame;
        }
        return null;
    }

    /** Closes the open floating views whose type bits are in types, before an action takes the screen. */
    public static void prepareAction(Launcher launcher, int types) {
        if ((types & TYPE_FOLDER) != 0 && launcher.openFolder != null && launcher.openFolder.isOpen) {
            launcher.openFolder.close();
        }
        if ((types & TYPE_POPUP) != 0 && launcher.openPopup != null) {
            launcher.openPopup.close();
        }
        if ((types & TYPE_WIDGETS_SHEET) != 0 && launcher.widgetsSheet != null) {
            launcher.widgetsSheet.close();
        }
        if ((types & TYPE_RESIZE_FRAME) != 0 && launcher.resizeFrame != null) {
            launcher.resizeFrame.close();
        }
    }

    /** Closes every floating view before a widgets sheet opens. */
    public static void prepareWidgets(Launcher launcher, boolean animate) {
        prepareAction(launcher, TYPE_FOLDER | TYPE_POPUP | TYPE_WIDGETS_SHEET | TYPE_RESIZE_FRAME);
    }

    /** The navigation controller of the fragment's navigation host. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
