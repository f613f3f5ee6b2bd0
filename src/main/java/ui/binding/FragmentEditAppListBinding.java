package ui.binding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

/**
 * The edit-apps list screen (fragment_edit_app_list), bound by app.launcher.tasks.EditAppListBinder, under the
 * names EditAppListFragment reads: the "nothing found" text, the loading progress, the list, the search field
 * and the settings toolbar.
 */
public final class FragmentEditAppListBinding implements LayoutBinding {
    public final TextView emptyView;
    public final ProgressBar contentLayout;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ListFooterBinding toolbar;

    public FragmentEditAppListBinding(TextView emptyView, ProgressBar contentLayout, RecyclerView recyclerView,
            EditText searchInput, ListFooterBinding toolbar) {
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
