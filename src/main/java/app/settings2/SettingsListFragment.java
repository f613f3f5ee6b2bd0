/*
 * Handles long presses on settings list rows by giving the pressed adapter item a chance to
 * consume them.
 */
package app.settings2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.launcher3.settings.SubPreference;
import com.android.launcher3.settings.ui.legacy.SettingsActivity;

import H0.n_2;

public abstract class SettingsListFragment extends n_2 implements AdapterView.OnItemLongClickListener {
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i10, long j10) {
        Object item = ((ListView) adapterView).getAdapter().getItem(i10);
        if (item instanceof SubPreference) {
            SubPreference subPreference = (SubPreference) item;
            // A SubPreference that accepts the long press, called with no view, is opened by the
            // hosting SettingsActivity. Other items that implement OnLongClickListener get the
            // pressed row view, and anything else returns false so the press is not consumed.
            if (subPreference.onLongClick(null)) {
                ((SettingsActivity) getActivity()).openSubPreference(subPreference);
                return true;
            }
        } else if (item != null && (item instanceof View.OnLongClickListener) && ((View.OnLongClickListener) item).onLongClick(view)) {
            return true;
        }
        return false;
    }
}
