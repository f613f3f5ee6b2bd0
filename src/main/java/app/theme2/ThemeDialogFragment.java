/*
 * Dialog that lists the given theme entries in a RecyclerView, handing both the entries and the
 * callback to a ThemeAdapter. onCreate dismisses it when no callback is present. onCreateView
 * inflates the layout, attaches a ViewClickHandler to one child, and builds the adapter with the
 * icon pack package stored in preferences as the selected key. onStart gives the window a
 * transparent background and pins it to the bottom of the screen, and onActivityCreated sets its
 * window animation style.
 */
package app.theme2;

import app.callbacks.PairCallback;

import app.binding.ViewClickHandler;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ThemeDialogFragment extends DialogFragment {

    public final ArrayList items;
    public final Context context;
    public final PairCallback callback;

    public ThemeDialogFragment(Context context, ArrayList items, PairCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    /** Used when the system recreates the dialog; without its list and callback it closes. */
    public ThemeDialogFragment() {
        this(null, null, null);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog1 = getDialog();
        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (callback == null) {
            dismiss();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().requestFeature(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.l_themes, viewGroup);
        view.findViewById(2131361987).setOnClickListener(new ViewClickHandler(11, this));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362685);
        // The adapter compares each entry's packageName against this stored icon pack package to
        // decide which title to highlight.
        ThemeAdapter adapter = new ThemeAdapter(this, this.context, this.items, ((LauncherPrefs) ThemeUtils.getPrefs(this.context)).getIconPackPackage2(), this.callback);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

}
