/*
 * Binds the app-selection screen by looking up its toolbar, list and progress bar under the root
 * view in that order, stopping at the first one that cannot be found. The toolbar is wrapped in
 * its own ListFooterBinding, and the progress bar is kept under two field names, so progressBar
 * and loadingView always refer to one view.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.Preconditions;
import base.LayoutBinding;

import com.android.launcher3.R;

/**
 * Views of the app-selection screen (fragment_selectable_apps): the toolbar, the list and the
 * progress bar shown while the apps load.
 */
public final class FragmentSelectableAppsBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final ListFooterBinding toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /** The same progress bar, under the name the list's refresh (RefreshInstalledAppsContinuation) uses. */
    public final ProgressBar loadingView;

    /**
     * loadingView is given the same reference as progressBar, so showing or hiding through either
     * name acts on the one view.
     */
    public FragmentSelectableAppsBinding(ConstraintLayout rootView, ListFooterBinding toolbar, RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
    }

    public static FragmentSelectableAppsBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the message below names the
        // missing one; if the list is absent, id is still selectable_apps_list when the exception
        // is built.
        int id = R.id.toolbar;
        View toolbar = Preconditions.findChildViewById(id, rootView);
        if (toolbar != null) {
            id = R.id.selectable_apps_list;
            RecyclerView recyclerView = (RecyclerView) Preconditions.findChildViewById(id, rootView);
            if (recyclerView != null) {
                id = R.id.selectable_apps_progress;
                ProgressBar progressBar = (ProgressBar) Preconditions.findChildViewById(id, rootView);
                if (progressBar != null) {
                    // The cast assumes rootView itself is a ConstraintLayout; any other root type
                    // fails here with ClassCastException rather than the NullPointerException
                    // below.
                    return new FragmentSelectableAppsBinding((ConstraintLayout) rootView, ListFooterBinding.bind(toolbar), recyclerView, progressBar);
                }
            }
        }
        // Reached only when a lookup yields null; the later lookups are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
