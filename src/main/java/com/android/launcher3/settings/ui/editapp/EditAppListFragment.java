/*
 * Builds the rows of an app editing list from apps. updateAppList filters by the trimmed search
 * query and splits the matches into customized and default sections using the stored alias and
 * alternate icon. It then refills filteredApps in place with header and app items before notifying
 * the adapter. onViewCreated attaches the adapter, the search listeners and the back handler, then
 * starts a coroutine built with this fragment. The result launcher is registered in the
 * constructor, ahead of fragment creation, as the activity result API requires.
 */
package com.android.launcher3.settings.ui.editapp;

import app.binding.HiltFragmentBase;
import app.binding.ViewClickHandler;

import app.settings.ui.AppListAdapter;
import app.settings.ui.SearchEditorActionListener;
import app.settings.ui.SearchTextWatcher;

import app.launcher.tasks.AppItem;
import app.launcher.tasks.EditAppListBinder;
import app.launcher.tasks.IndexItem;
import app.launcher.tasks.LoadEditAppsCoroutine;

import app.dispatch.ThemeUtils;

import app.util.CloseableUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

import ui.binding.FragmentEditAppListBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import app.contract.PickImageContract;

import app.actions.CallbackDispatcher;

import kotlin.Pair;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

public final class EditAppListFragment extends HiltFragmentBase {
    public static final KProperty[] bindingProperties;
    public AppInfo selectedApp;
    public final ViewFragment binding = CloseableUtils.viewBinding(this, EditAppListBinder.BINDER);
    /**
     * Source list that updateAppList filters; this class only reads it.
     */
    public final ArrayList apps = new ArrayList<>();
    /**
     * Display rows made of IndexItem headers and AppItem entries. It is cleared and refilled on
     * every updateAppList call, so the list object itself never changes.
     */
    public final ArrayList filteredApps = new ArrayList<>();
    /**
     * Raw search text, trimmed before matching, so a query of only spaces shows every app.
     */
    public String searchQuery = "";
    public Map labels = MapsKt.emptyMap();
    public final ActivityResultLauncher activityResultLauncher;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(EditAppListFragment.class, "binding",
                "getBinding()Lcom/android/launcher3/databinding/FragmentEditAppListBinding;", 0);
        bindingProperties = new KProperty[]{bindingProperty};
    }

    public EditAppListFragment() {
        super(4);
        ActivityResultLauncher launcher = registerForActivityResult(new PickImageContract(4), new CallbackDispatcher(5, this));
        activityResultLauncher = launcher;
    }

    public final void updateAppList() {
        String query = StringsKt.trim((CharSequence) searchQuery).toString();
        int length = query.length();
        ArrayList matchingApps = apps;
        if (length != 0) {
            ArrayList list = new ArrayList<>();
            for (Object o : matchingApps) {
                LauncherActivityInfoCompat app = (LauncherActivityInfoCompat) o;
                // Case-insensitive substring match against either the alias or the app's own
                // label. For example, the query "cam" keeps an app labelled "Camera" as well as
                // one whose alias is "My Cam".
                if (!StringsKt.contains(getCustomLabel(app), query, true) && !StringsKt.contains(app.getLabel().toString(), query, true)) {
                    continue;
                }
                list.add(o);
            }
            matchingApps = list;
        }
        ArrayList customizedApps = new ArrayList<>();
        ArrayList defaultApps = new ArrayList<>();
        for (Object o : matchingApps) {
            LauncherActivityInfoCompat app = (LauncherActivityInfoCompat) o;
            String componentName = app.getComponentName().flattenToString();
            LauncherPrefsBase prefsBase = ThemeUtils.getPrefs(requireContext());
            String label = app.getLabel().toString();
            LauncherPrefs launcherPrefs = (LauncherPrefs) prefsBase;
            // Apps with neither a custom label nor a custom icon
            if (launcherPrefs.getAlias(componentName, label).equals(app.getLabel().toString()) && launcherPrefs.getAlternateIcon(componentName) == null) {
                defaultApps.add(o);
                continue;
            }
            customizedApps.add(o);
        }
        ArrayList listItems = filteredApps;
        listItems.clear();
        // Customized apps are listed before default ones, and a section with no apps gets no
        // header.
        Pair[] sections = new Pair[2];
        sections[0] = new Pair(2132017371, customizedApps);
        sections[1] = new Pair(2132017243, defaultApps);
        Iterator iterator = CollectionsKt.listOf(sections).iterator();
        while (iterator.hasNext()) {
            Pair section = (Pair) iterator.next();
            int titleRes = ((Number) section.getFirst()).intValue();
            List sectionApps = (List) section.getSecond();
            if (!sectionApps.isEmpty()) {
                listItems.add(new IndexItem(titleRes));
                int index = 0;
                for (Object o : sectionApps) {
                    LauncherActivityInfoCompat app = (LauncherActivityInfoCompat) o;
                    // The flags mark the first and last app of a section. Three apps give (true,
                    // false), (false, false) and (false, true), and a single app gives (true,
                    // true).
                    listItems.add(new AppItem(app, index == 0, index == sectionApps.size() - 1));
                    index++;
                }
            }
        }
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        // The adapter is null until onViewCreated sets it, so a call before then only rebuilds the
        // rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Shown only when a search finds nothing
        getBinding().emptyView.setVisibility(query.length() <= 0 || !matchingApps.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the stored alias, looked up by the flattened component name with the app's own label
     * passed alongside.
     */
    public final String getCustomLabel(LauncherActivityInfoCompat app) {
        LauncherPrefsBase prefsBase = ThemeUtils.getPrefs(requireContext());
        String componentName = app.getComponentName().flattenToString();
        String label = app.getLabel().toString();
        return ((LauncherPrefs) prefsBase).getAlias(componentName, label);
    }

    public final FragmentEditAppListBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentEditAppListBinding) binding.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().toolbar.title.setText(getString(2132017261));
        getBinding().toolbar.actionLayout.setVisibility(View.GONE);
        View backButton = (LinearLayout) getBinding().toolbar.backButton;
        ViewClickHandler pressHandler = new ViewClickHandler(3, this);
        backButton.setOnClickListener(pressHandler);
        // The adapter is attached before the coroutine starts, so notifyDataSetChanged in
        // updateAppList has a target from here on.
        getBinding().recyclerView.setAdapter(new AppListAdapter(1, this));
        getBinding().searchInput.addTextChangedListener(new SearchTextWatcher(1, this));
        getBinding().searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadEditAppsCoroutine(this, null));
    }
}
