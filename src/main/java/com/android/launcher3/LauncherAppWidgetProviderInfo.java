package com.android.launcher3;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Parcel;

import app.dispatch.IconLayoutConfig;
import app.dispatch.LauncherApp;

/** A widget provider's info with the cells its widget takes on the home grid. */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    /** The same provider info as a LauncherAppWidgetProviderInfo (a copy through a parcel). */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(AppWidgetProviderInfo info) {
        if (info instanceof LauncherAppWidgetProviderInfo) {
            return (LauncherAppWidgetProviderInfo) info;
        }
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        LauncherAppWidgetProviderInfo result = new LauncherAppWidgetProviderInfo(p);
        p.recycle();
        return result;
    }

    /** Spans from the provider's sizes and the cell size of the home grid: enough cells to hold them. */
    public void initSpans() {
        IconLayoutConfig profile = LauncherApp.getInstance().launcher != null
                ? LauncherApp.getInstance().launcher.deviceProfile
                : new IconLayoutConfig(LauncherApp.appContext);
        int cellWidth = Math.max(1, (profile.availableWidthPx - 2 * profile.edgeMarginPx) / profile.numColumns);
        int cellHeight = Math.max(1, (profile.availableHeightPx - profile.hotseatBarHeightPx) / profile.numRows);
        spanX = Math.max(1, Math.min(profile.numColumns, (int) Math.ceil(minWidth / (double) cellWidth)));
        spanY = Math.max(1, Math.min(profile.numRows, (int) Math.ceil(minHeight / (double) cellHeight)));
        int resizeWidth = minResizeWidth > 0 ? minResizeWidth : minWidth;
        int resizeHeight = minResizeHeight > 0 ? minResizeHeight : minHeight;
        minSpanX = Math.max(1, Math.min(spanX, (int) Math.ceil(resizeWidth / (double) cellWidth)));
        minSpanY = Math.max(1, Math.min(spanY, (int) Math.ceil(resizeHeight / (double) cellHeight)));
    }
}
