package app.settings.ui;

/**
 * A row of the app lists in settings: the lock list (BiometricHeader, TitleItem, AppEntry) and the
 * edit list (IndexItem, AppItem). AppListAdapter picks a row's view type by its subclass.
 */
public abstract class ListItem {
}
