/*
 * Sets the container's state code according to the mode. Mode 2 also focuses the search field,
 * tries to show the keyboard and wires the search controller to that field. The controller gets
 * the search box, the launcher, a results action and a search helper built over the container's
 * app list. It then registers itself as the box's text, editor-action and back-key listener.
 */
package app.applibrary.ui;

import android.view.inputmethod.InputMethodManager;

import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.applibrary.AppLibraryContainerView;

import app.applibrary.AppLibraryAction;
import app.ui3.AppLibrarySearchController;
import app.ui3.AppSearchHelper;

public final class AppLibrarySearchSetup
{
    public final int mode;
    public final AppLibraryContainerView container;

    public AppLibrarySearchSetup(AppLibraryContainerView container, int mode)
    {
        this.mode = mode;
        this.container = container;
    }

    public final void run()
    {
        // Modes 0 and 1 both set state 1, and any value above 2 sets state 3.
        switch (this.mode) {
            case 0:
                container.currentState = 1;
                return;

            case 1:
                container.currentState = 1;
                return;

            case 2:
                container.currentState = 5;
                container.searchEditText.requestFocus();
                ExtendedEditText editText = container.searchEditText;
                // Show the keyboard later if it could not be shown right away
                editText.showImeAfterFirstLayout = !(editText.requestFocus()
                        && ((InputMethodManager) editText.getContext().getSystemService("input_method"))
                                .showSoftInput(editText, 1));
                // The helper is given the container's appsList, which AppLibraryUpdateContinuation
                // refills in its default mode.
                AppSearchHelper searchHelper = new AppSearchHelper(container.getContext(), container.appsList);
                ExtendedEditText searchInput = container.searchEditText;
                AppLibraryAction action = new AppLibraryAction(23, container);
                AppLibrarySearchController searchController = container.stateTracker;
                // All controller fields are assigned before the listeners are registered, so
                // callbacks from the box see a fully set controller.
                searchController.resultsView = action;
                searchController.launcher = container.launcher;
                searchController.searchBox = searchInput;
                // The text is cleared before the controller is added as a text listener, so this
                // reset does not reach the controller.
                searchInput.setText("");
                searchController.searchBox.addTextChangedListener(searchController);
                searchController.searchBox.setOnEditorActionListener(searchController);
                searchController.searchBox.setOnBackKeyListener(searchController);
                searchController.inputMethodManager = (InputMethodManager) searchController.searchBox.getContext()
                        .getSystemService("input_method");
                searchController.searchHelper = searchHelper;
                return;

            default:
                container.currentState = 3;
                return;
        }
    }
}
