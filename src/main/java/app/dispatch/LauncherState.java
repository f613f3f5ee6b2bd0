package app.dispatch;

/** The states of the home screen; widgetUpdates says whether hosted widgets update in it. */
public enum LauncherState {
    NORMAL(true),
    SPRING_LOADED(true),
    OVERVIEW(true),
    NORMAL_HIDDEN(false),
    OVERVIEW_HIDDEN(false);

    public final boolean widgetUpdates;

    LauncherState(boolean widgetUpdates) {
        this.widgetUpdates = widgetUpdates;
    }
}
