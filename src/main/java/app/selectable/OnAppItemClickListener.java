package app.selectable;

/**
 * Told which row of a SelectableAppsAdapter was tapped.
 */
public interface OnAppItemClickListener {
    void onItemClicked(int position);
}
