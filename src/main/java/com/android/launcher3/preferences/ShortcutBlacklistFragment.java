/*
 * Lets the user pick packages whose shortcuts are blacklisted, on a toolbar screen. onViewCreated
 * binds an empty list to a specialised adapter and starts AppLoadTask. That task loads the current
 * user's apps in the background, sorts blacklisted ones first, then on the main thread fills the
 * shared list in place and refreshes the adapter. Selections are keyed by package name. The apply
 * action or the done button stores them, blacklists each package's shortcuts for every user
 * profile, and notifies the model before leaving.
 */
package com.android.launcher3.preferences;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ShortcutHelper;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.LauncherModelHelper;
import com.android.launcher3.settings.ui.fragment.ToolbarFragment;
import com.ioslauncher.launcherios.R;

import adapter.SelectableAppsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import prefs.HiddenAppsPrefs;

public class ShortcutBlacklistFragment extends ToolbarFragment implements SelectableAppsAdapter.OnItemClickListener {
    /**
     * Built in onViewCreated before AppLoadTask is started, over the same list object as
     * installedApps.
     */
    private SelectableAppsAdapter adapter;
    /**
     * Replaced with a fresh empty list in onViewCreated and then mutated in place by AppLoadTask,
     * never reassigned by it, so the adapter keeps seeing the same list.
     */
    private List<LauncherActivityInfoCompat> installedApps;

    @SuppressLint("StaticFieldLeak")
    private class AppLoadTask extends AsyncTask<String, Void, List<LauncherActivityInfoCompat>> {
        Context context;

        AppLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(List<LauncherActivityInfoCompat> list) {
            // 8 is View.GONE, hiding the spinner made visible in onViewCreated.
            ShortcutBlacklistFragment.getProgressBar(ShortcutBlacklistFragment.this).setVisibility(8);
            // Clearing and refilling keeps the list object the adapter was built with, rather than
            // swapping in the task's list.
            ShortcutBlacklistFragment.getInstalledApps(ShortcutBlacklistFragment.this).clear();
            ShortcutBlacklistFragment.getInstalledApps(ShortcutBlacklistFragment.this).addAll(list);
            if (ShortcutBlacklistFragment.getAdapter(ShortcutBlacklistFragment.this) != null) {
                ShortcutBlacklistFragment.getAdapter(ShortcutBlacklistFragment.this).notifyDataSetChanged();
            }
        }

        // Blacklisted apps come first; within each group apps are ordered by label
        private static int compareApps(Set set, LauncherActivityInfoCompat application, LauncherActivityInfoCompat o2) {
            // Package names decide group membership, e.g. with blacklist {com.a}, an app in com.a
            // labelled "Zed" returns -1 against an unlisted "Alpha", so it sorts first; two listed
            // or two unlisted apps compare labels ignoring case.
            if ((set.contains(application.getComponentName().getPackageName()) && set.contains(o2.getComponentName().getPackageName())) || (!set.contains(application.getComponentName().getPackageName()) && !set.contains(o2.getComponentName().getPackageName()))) {
                return application.getLabel().toString().compareToIgnoreCase(o2.getLabel().toString());
            }
            // Reached only when exactly one of the two apps is listed; if it is the first one,
            // that app goes first, otherwise 1 puts the second first.
            if (set.contains(application.getComponentName().getPackageName()) && !set.contains(o2.getComponentName().getPackageName())) {
                return -1;
            }
            return 1;
        }

        @Override
        protected List<LauncherActivityInfoCompat> doInBackground(String... strings) {
            List<LauncherActivityInfoCompat> apps = ShortcutBlacklistFragment.queryAppsList(ShortcutBlacklistFragment.this, context);
            // Reads the stored blacklist at load time, so the sort reflects the saved set, not any
            // unsaved toggles.
            final Set blackList = HiddenAppsPrefs.Companion.getInstance(context).getShortcutBlacklist();
            // Sorts the queried list in place and hands that same list to onPostExecute.
            Collections.sort(apps, (first, second) -> ShortcutBlacklistFragment.AppLoadTask.compareApps(blackList, first, second));

            return apps;
        }
    }

    private List<LauncherActivityInfoCompat> getAppsList(Context context) {
        return LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle());
    }

    /**
     * Package-level accessors let AppLoadTask reach the fragment's private fields.
     */
    static SelectableAppsAdapter getAdapter(ShortcutBlacklistFragment fragment) {
        return fragment.adapter;
    }

    static List getInstalledApps(ShortcutBlacklistFragment fragment) {
        return fragment.installedApps;
    }

    private ProgressBar mProgressbar;

    static ProgressBar getProgressBar(ShortcutBlacklistFragment fragment) {
        return fragment.mProgressbar;
    }

    static List queryAppsList(ShortcutBlacklistFragment fragment, Context context) {
        return fragment.getAppsList(context);
    }

    /**
     * Attaches an empty argument Bundle to the new fragment.
     */
    public static ShortcutBlacklistFragment newInstance() {
        ShortcutBlacklistFragment fragment = new ShortcutBlacklistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Set<String> hiddenApps = HiddenAppsPrefs.Companion.getInstance(context).getShortcutBlacklist();
        // The title shows the stored blacklist size followed by blacklist_app_selected, or
        // hidden_app_title when nothing is blacklisted.
        if (!hiddenApps.isEmpty()) {
            getActivity().setTitle(hiddenApps.size() + getString(R.string.blacklist_app_selected));
        } else {
            getActivity().setTitle(getString(R.string.hidden_app_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the apply and reset menu from menu_hide_apps is inflated.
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
    public void onItemClicked(int position) {
        // Keys by package name, matching getItemKey below, so every activity of one package shares
        // a single selection entry.
        getActivity().setTitle(
            adapter.toggleItem(position, installedApps.get(position).getComponentName().getPackageName())
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_apply:
                // Saves before notifying and closing, the same order the done button uses.
                adapter.saveSelectedItems(getActivity());
                LauncherModelHelper.getInstance().onShortcutBlacklistChanged(false);
                getActivity().onBackPressed();
                return true;
            case R.id.action_reset:
                // Reset saves nothing; the title becomes the string resetSelection returns.
                getActivity().setTitle(adapter.resetSelection());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mProgressbar = view.findViewById(R.id.load_all_app_progress);
        // 0 is View.VISIBLE; the spinner stays until AppLoadTask's onPostExecute hides it.
        mProgressbar.setVisibility(0);
        installedApps = new ArrayList();
        // The adapter starts over an empty list and is overridden to read and write the shortcut
        // blacklist and to key items by package.
        adapter = new SelectableAppsAdapter(
            installedApps,
            this
        ) {
            @Override
            protected Set<String> loadSelectedItems() {
                // Supplies the initial selection from the stored shortcut blacklist instead of the
                // hidden-apps set.
                return HiddenAppsPrefs.Companion.getInstance(adapterContext).getShortcutBlacklist();
            }

            @Override
            public void saveSelectedItems(Context context) {
                // Stores the selection, then calls blacklistShortcuts once per package per user
                // profile, e.g. 2 profiles and 3 packages give 6 calls.
                HiddenAppsPrefs.Companion.getInstance(context).setShortcutBlacklist(selectedItems);
                // Iterates a copy of selectedItems rather than the set itself.
                ArrayList arrayList = new ArrayList(selectedItems);
                List<UserHandle> userList = UserManagerCompat.getInstance(ShortcutBlacklistFragment.this.getContext().getApplicationContext()).getUserProfiles();
                for (UserHandle handle : userList) {
                    for (String packageName : (ArrayList<String>) arrayList) {
                        ShortcutHelper.blacklistShortcuts(ShortcutBlacklistFragment.this.getContext().getApplicationContext(), packageName, handle);
                    }
                }
            }

            @Override
            public String getTitle(Context context, int state) {
                // State 0 maps to blacklist_app, 1 to blacklist_app_selected, and any other value
                // to null.
                if (state == 0) {
                    return context.getString(R.string.blacklist_app);
                }
                if (state != 1) {
                    return null;
                }
                return context.getString(R.string.blacklist_app_selected);
            }

            @Override
            public String getItemKey(ComponentName componentName) {
                return componentName.getPackageName();
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(this.adapter);
        // Started after the adapter is attached, so onPostExecute can refresh it when the apps
        // arrive.
        new AppLoadTask(context).execute();

        LinearLayout doneBtn = view.findViewById(R.id.btn_done);
        // Saves and notifies like action_apply, but leaves through popBackStack on the support fragment
        // manager instead of onBackPressed.
        doneBtn.setOnClickListener(v -> {
            this.adapter.saveSelectedItems(getActivity());
            LauncherModelHelper.getInstance().onShortcutBlacklistChanged(false);
            this.getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public int setToolbarTitle() {
        return R.string.hidden_app_title;
    }
}
