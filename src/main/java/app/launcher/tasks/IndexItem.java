/*
 * List row carrying only an integer index, fixed at construction.
 */
package app.launcher.tasks;

public final class IndexItem extends app.settings.ui.ListItem {

    public final int index;

    public IndexItem(int index) {
        this.index = index;
    }
}
