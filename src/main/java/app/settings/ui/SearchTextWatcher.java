/*
 * Pushes every edit of a search field to the screen that type selects. afterTextChanged converts
 * the Editable to a string, using an empty string when it is null. For the two fragments it stores
 * the text as searchQuery and calls updateAppList; for the activity it passes the text to
 * filterZones.
 */
package app.settings.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.launcher3.settings.ui.applock.LockAppFragment;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import com.android.launcher3.widget.clock.TalteRelActivity;

/**
 * Routes search text to one screen by type: 0 LockAppFragment, 1 EditAppListFragment, any other
 * TalteRelActivity (type 2, WidgetsContainerView, waits in SearchTextWatcherPending). Only
 * afterTextChanged does any work.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged; any value other than 0 or 1 takes the activity
     * branch.
     */
    public final int type;
    /**
     * Cast in afterTextChanged to the class that type implies, so a mismatched pair throws
     * ClassCastException on the first edit.
     */
    public final Object target;

    public SearchTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void beforeLockAppTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void onLockAppTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void beforeEditAppTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void onEditAppTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void beforeWidgetTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void onWidgetTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void beforeTalteRelTextChanged(int a, int b, int c, CharSequence sequence) {}
    private final void onTalteRelTextChanged(int a, int b, int c, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0: {
                String query = editable != null ? editable.toString() : "";
                LockAppFragment fragment = (LockAppFragment) target;
                // The query is stored before updateAppList runs, so a refresh that reads
                // searchQuery sees the new text rather than the previous one.
                fragment.searchQuery = query;
                fragment.updateAppList();
                break;
            }
            case 1: {
                String query = (editable != null ? editable.toString() : null);
                // The null check here gives the same result as the case-0 branch: an empty string
                // when there is no Editable.
                String str = query != null ? query : "";
                EditAppListFragment fragment = (EditAppListFragment) target;
                fragment.searchQuery = str;
                fragment.updateAppList();
                break;
            }
            default: {
                String query = editable != null ? editable.toString() : null;
                String str = query != null ? query : "";
                ((TalteRelActivity) target).filterZones(str);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int a, int b, int c) {
        // Reads type and does nothing else; the per-keystroke callbacks do no filtering.
        int checkThis = type;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int a, int b, int c) {
        int checkThis = type;
    }
}
