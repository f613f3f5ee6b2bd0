package app.settings.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The search field's keyboard action on the app list screens: kind 0 the app-lock list, 1 the edit-apps
 * list (the same kinds as SearchTextWatcher). The list already follows the typed text, so the search key
 * only closes the keyboard and leaves the field.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public SearchActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions keep their default handling.
        if (actionId != 3) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        textView.clearFocus();
        return true;
    }
}
