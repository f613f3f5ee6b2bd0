package app.dispatch;

/** An app widget on the home screen (item type 4): its widget id, bound to the launcher's widget host. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public static final int ITEM_TYPE_APPWIDGET = 4;

    public int appWidgetId;

    public LauncherAppWidgetInfo(int appWidgetId) {
        itemType = ITEM_TYPE_APPWIDGET;
        this.appWidgetId = appWidgetId;
    }
}
