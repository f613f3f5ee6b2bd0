package app.dispatch;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** The view of a widget placed on the home screen, as LauncherAppWidgetHost creates it. */
public class PendingWidgetView extends AppWidgetHostView {
    public PendingWidgetView(Context context) {
        super(context);
    }
}
