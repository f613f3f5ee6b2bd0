/*
 * Handles two search clicks on a WidgetsContainerView, chosen by mode. Mode 0 empties the search
 * field, hides the soft keyboard for that field's window and turns the search controller off. Any
 * other mode forwards the click by calling performClick on the search icon.
 */
package app.icon;

import android.view.View;

import com.android.launcher3.widget.WidgetsContainerView;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final WidgetsContainerView container;

    public SearchClickListener( WidgetsContainerView widgetsContainerView, int mode) {
        this.mode = mode;
        this.container = widgetsContainerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.container.searchInput.setText("");
                this.container.inputMethodManager.hideSoftInputFromWindow(this.container.searchInput.getWindowToken(), 0);
                this.container.searchController.setActive(false);
                break;
            default:
                this.container.searchIcon.performClick();
                break;
        }
    }
}
