package app.icon;

import android.appwidget.AppWidgetManager;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.widget.ImageWidget2x2Provider;
import com.android.launcher3.widget.WidgetsBottomSheet;

import app.ads2.StringUtils;

import app.model.WidgetPackage;

import asynctask.WidgetSheetData;

/**
 * Kind 0 opens a widget sheet for the item at position. Other kinds store position as the photo
 * widget's interval and refresh the widget.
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
            case 0:
                WeatherViewHolder adapter = (WeatherViewHolder) this.owner;
                Launcher launcher = Launcher.getLauncher(adapter.context);
                WidgetsBottomSheet contents = (WidgetsBottomSheet) launcher.getLayoutInflater().inflate(2131558759, launcher.rootLayout, false);
                WidgetPackage entry = ((WidgetPreviewInfo) adapter.items.get(this.position)).info;
                WidgetSheetData info = new WidgetSheetData(entry.packageName, entry.user);
                contents.getClass();
                contents.bindAndShow(info, entry.widgets);
                return;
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
