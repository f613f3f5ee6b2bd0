/*
 * Shows the current user's launchable activities in a label-sorted list where the user picks which
 * ones to hide. onAttach titles the host activity from the saved hidden set, and onViewCreated
 * loads, sorts and binds the list. Taps and menu actions go through the shared adapter, whose
 * returned strings become the activity title. Selections are keyed by the full flattened component
 * name and are saved only when the apply action runs.
 */
package com.android.launcher3.preferences;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.LauncherModelHelper;
import com.ioslauncher.launcherios.R;

import adapter.SelectableAppsAdapter;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import prefs.HiddenAppsPrefs;

public final class HiddenAppsFragment extends Fragment implements SelectableAppsAdapter.OnItemClickListener {
    /**
     * Created in onViewCreated; onItemClicked and the menu actions use it without a null check, so
     * they depend on the view having been created first.
     */
    private SelectableAppsAdapter adapter;
    /**
     * The same list object handed to the adapter, so an adapter position indexes straight into it
     * to find the tapped app.
     */
    private List<? extends LauncherActivityInfoCompat> installedApps;

    /**
     * Queries only the calling process's own user profile, so apps in other profiles are not
     * offered.
     */
    private List<LauncherActivityInfoCompat> getAppsList(Context context) {
        return LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Set selectedApps = HiddenAppsPrefs.Companion.getInstance(context).getHiddenApps();
        Activity activity;
        // With a non-empty saved set the title is the count followed by the resource text, e.g. 3
        // hidden apps give "3" plus hidden_app_selected; an empty set falls through to the plain
        // hidden_app title.
        if (!selectedApps.isEmpty()) {
            activity = getActivity();
            activity.setTitle(selectedApps.size() + getString(R.string.hidden_app_selected));
            return;
        }
        activity = getActivity();
        activity.setTitle(getString(R.string.hidden_app));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the apply and reset actions.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_hide_apps, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectable_apps, container, false);
    }

    @Override
    public void onItemClicked(int index) {
        SelectableAppsAdapter selectableAppsAdapter = this.adapter;
        List list = this.installedApps;
        Activity activity = getActivity();
        // Keys the toggle by flattenToString of the component, so two activities from one package
        // are tracked separately; the string toggleItem returns replaces the activity title.
        activity.setTitle(selectableAppsAdapter.toggleItem(index, ((LauncherActivityInfoCompat) list.get(index)).getComponentName().flattenToString()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z = true;
        Activity activity;
        switch (item.getItemId()) {
            case R.id.action_apply:
                SelectableAppsAdapter selectableAppsAdapter = this.adapter;
                // Saving comes first so the selection is stored before the model is told it
                // changed and the screen is closed.
                selectableAppsAdapter.saveSelectedItems(getActivity());
                LauncherModelHelper.getInstance().onHiddenAppsChanged();
                ComponentActivity activity2 = getActivity();
                activity2.onBackPressed();
                break;
            case R.id.action_reset:
                activity = getActivity();
                SelectableAppsAdapter selectableAppsAdapter2 = this.adapter;
                // Reset saves nothing here; the title becomes whatever resetSelection returns.
                activity.setTitle(selectableAppsAdapter2.resetSelection());
                break;
            default:
                // Unhandled items fall back to the Fragment default, and its result is returned.
                z = super.onOptionsItemSelected(item);
                break;
        }
        return z;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        List appsList = getAppsList(context);
        // Sort apps by their label
        if (appsList.size() > 1) {
            // The comparator is case-sensitive, so labels starting with capitals sort ahead of
            // lowercase ones; lists of zero or one entry are left in the order returned.
            CollectionsKt.sortWith(appsList, new AppLabelComparator());
        }
        // Sorting happens before the list is stored and given to the adapter, so the field and the
        // adapter share one ordering.
        this.installedApps = appsList;
        this.adapter = new SelectableAppsAdapter(appsList, this);
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        SelectableAppsAdapter selectableAppsAdapter = this.adapter;
        recyclerView.setAdapter(selectableAppsAdapter);
    }
}
