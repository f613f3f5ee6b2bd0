package app.icon;

import android.appwidget.AppWidgetManager;
import android.view.View;

import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.widget.ImageWidget2x2Provider;

import app.ads2.StringUtils;


/**
 * Kind 0 opens a widget sheet for the item at position (in WidgetClickListenerPending until its
 * classes exist). Other kinds store position as the photo widget's interval and refresh the widget.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final int position;

    public WidgetClickListener(int position, int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                SelectImageActivity activity = (SelectImageActivity) this.owner;
                int widgetInterval = activity.appWidgetId;
                // The key combines the widget id with a prefix, so each photo widget keeps its own
                // interval.
                activity.getApplicationContext().getSharedPreferences("photo_widget", 0).edit().putInt(StringUtils.concat(widgetInterval, "interval_"), this.position).apply();
                activity.addDurationViews();
                // Pushes an update immediately so the widget reflects the new interval.
                ImageWidget2x2Provider.updateWidget(activity, AppWidgetManager.getInstance(activity), activity.appWidgetId);
                return;
        }
    }
}
