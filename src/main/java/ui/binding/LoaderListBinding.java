/*
 * Binds a list screen made of a progress bar, a recycler view and a nested action row. Each
 * required child is looked up in turn. The row's view is then handed to ActionRowBinding.bind, so
 * one call checks both layouts.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.Preconditions;
import base.LayoutBinding;

public final class LoaderListBinding implements LayoutBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ActionRowBinding switchRow;

    public LoaderListBinding(
            ProgressBar progressBar,
            RecyclerView recyclerView,
            ActionRowBinding switchRow
    ) {
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.switchRow = switchRow;
    }

    public static LoaderListBinding bind(View rootView) {
        int id = R.id.appListProgressBar;
        ProgressBar progressBar = (ProgressBar) Preconditions.findChildView(R.id.appListProgressBar, rootView);
        if (progressBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) Preconditions.findChildView(R.id.recyclerView, rootView);
            if (recyclerView != null) {
                id = R.id.placeholder;
                // The view under placeholder is the root of the nested action row, and only its
                // presence is checked here. ActionRowBinding.bind checks its children, and any
                // exception it throws passes straight out of this method.
                View actionRowView = Preconditions.findChildView(R.id.placeholder, rootView);
                if (actionRowView != null) {
                    ActionRowBinding actionRow = ActionRowBinding.bind(actionRowView);
                    // Reached only after the nested bind succeeds; the cast throws
                    // ClassCastException when the root is not a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new LoaderListBinding(progressBar, recyclerView, actionRow);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
