package widgetpage;

import com.android.launcher3.Launcher;

/**
 * Told when the widget page's cards were changed in edit mode: the cards the page now holds get their
 * data again (the suggestions from the launcher's predictions, the batteries from the device).
 */
public final class WidgetPageObserver {

    public void onWidgetsChanged(Launcher launcher, Object changed) {
        if (launcher.widgetPageView != null) {
            launcher.widgetPageView.refreshDateItems();
            launcher.requestPredictions();
        }
    }
}
