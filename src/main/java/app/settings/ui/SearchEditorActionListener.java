package app.settings.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The search key of a settings list's search field (type 0: LockAppFragment, 1: EditAppListFragment): the list already
 * follows the text (SearchTextWatcher), so the key only hides the keyboard and drops the focus.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int type;

    public SearchEditorActionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
        return true;
    }
}
