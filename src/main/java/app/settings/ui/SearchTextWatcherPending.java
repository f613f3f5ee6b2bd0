package app.settings.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.launcher3.settings.ui.applock.LockAppFragment;
import com.android.launcher3.widget.WidgetsContainerView;

import app.icon.WidgetListAdapter;
import app.icon.WidgetPreviewInfo;

import java.util.ArrayList;

/**
 * Own types of SearchTextWatcher whose screens are not in the build yet (WidgetsContainerView's
 * widgetsAdapter, WidgetListAdapter), moved out unchanged with their type numbers.
 */
public final class SearchTextWatcherPending implements TextWatcher {
    public final int type;
    public final Object target;

    public SearchTextWatcherPending(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 2: {
                // Refilters the adapter in place. The filtered list is cleared first, so repeated
                // edits never leave stale or duplicate entries.
                WidgetListAdapter adapter = ((WidgetsContainerView) target).widgetsAdapter;
                String text = editable.toString();
                ArrayList filtered = adapter.filteredWidgets;
                filtered.clear();
                // An empty query restores every widget, in the order of allWidgets.
                if ("".equals(text)) {
                    filtered.addAll(adapter.allWidgets);
                } else {
                    for (int i = 0; i < adapter.allWidgets.size(); i++) {
                        // Case-insensitive substring match on the widget label; for example, "clo"
                        // matches "Clock".
                        if (((WidgetPreviewInfo) adapter.allWidgets.get(i)).info.label.toString().toLowerCase().contains(text.toLowerCase())) {
                            filtered.add((WidgetPreviewInfo) adapter.allWidgets.get(i));
                        }
                    }
                }
                // Full refresh, since the filtered list can change at any position.
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int a, int b, int c) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int a, int b, int c) {
    }
}
