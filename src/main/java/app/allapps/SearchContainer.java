/*
 * Filters the all-apps list as the user types. setup stores the container and field, then
 * registers this watcher. After that, each edit passes the field's full text to the container
 * adapter's setQuery.
 */
package app.allapps;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.launcher3.allapps.AllAppsContainerView;

/** The search field of the all-apps list: what is typed filters the list by app name. */
public class SearchContainer implements TextWatcher {
    public AllAppsContainerView container;
    public EditText searchEditText;
    public InputMethodManager inputMethodManager;

    public SearchContainer() {
    }

    public void setup(AllAppsContainerView container, EditText searchEditText) {
        this.container = container;
        this.searchEditText = searchEditText;
        inputMethodManager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each call to setup adds another registration, so calling it twice makes every edit set
        // the query twice.
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If setup was given a null container, edits are ignored instead of throwing.
        if (container != null) {
            // The whole current text becomes the query, not just the changed range; an emptied
            // field gives an empty query.
            container.adapter.setQuery(s.toString());
        }
    }
}
