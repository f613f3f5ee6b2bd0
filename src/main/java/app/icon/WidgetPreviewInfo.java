/*
 * Groups a WidgetPackage with its list of widgets and a title that callers may set later.
 */
package app.icon;

import app.model.WidgetPackage;

import java.util.ArrayList;

public final class WidgetPreviewInfo {
    public final WidgetPackage info;
    public final ArrayList widgets;
    public String title;

    public WidgetPreviewInfo( WidgetPackage widgetPackage, ArrayList arrayList) {
        this.info = widgetPackage;
        this.widgets = arrayList;
    }
}
