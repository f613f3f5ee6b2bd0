/*
 * Keeps the app list sorted by the device locale's collator and gives each app a section letter.
 * It rebuilds the shown items whenever the apps or the search query change. With no query, a row
 * of predicted apps comes first, followed by the full list. Each bound icon is tagged with its app
 * and registered with the grid's fast scroll highlighter.
 */
package com.android.launcher3.allapps;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

import app.allapps.AppEntry;
import app.allapps.FastScrollHighlighter;
import app.allapps.ItemViewHolder;

/**
 * The all-apps grid: every app sorted by name, each with its section (the name's first letter); a
 * search query keeps the apps whose name has a word starting with it.
 */
public class AppsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Launcher launcher;
    public final int numColumns;
    /** The apps shown, in order. */
    public final ArrayList<AppEntry> items = new ArrayList<>();
    private final ArrayList<AppInfo> apps = new ArrayList<>();
    private String query = "";

    public AppsAdapter(Launcher launcher, int numColumns) {
        this.launcher = launcher;
        this.numColumns = numColumns;
    }

    public void setApps(ArrayList<AppInfo> list) {
        apps.clear();
        apps.addAll(list);
        Collator collator = Collator.getInstance();
        apps.sort((a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title)));
        for (AppInfo app : apps) {
            String title = String.valueOf(app.title).trim();
            // A blank title gets "#". Otherwise the title's first character is upper-cased, so "
            // maps" becomes "M".
            app.sectionName = title.isEmpty() ? "#" : title.substring(0, 1).toUpperCase(Locale.getDefault());
        }
        update();
    }

    public void setQuery(String query) {
        // Null becomes "", and "  Ma " becomes "ma". This keeps the matching case-insensitive.
        this.query = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        update();
    }

    private boolean matches(AppInfo app) {
        if (query.isEmpty()) {
            return true;
        }
        String title = String.valueOf(app.title).toLowerCase(Locale.getDefault());
        // A prefix of the whole title is checked first, so a query with spaces such as "google ma"
        // can match "google maps". The word loop below handles single words: "ma" matches the word
        // "maps", but "aps" matches nothing.
        if (title.startsWith(query)) {
            return true;
        }
        for (String word : title.split("\\s+")) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return false;
    }

    private void update() {
        items.clear();
        // The predicted apps (most launched first, one row) go on top of the full list.
        if (query.isEmpty()) {
            for (String key : launcher.getAppsPredictor().getPredictions()) {
                for (AppInfo app : apps) {
                    // A prediction key is "component#user". The size check caps the predicted apps
                    // at one row of numColumns. Predicted apps also show up again in the full list
                    // below.
                    if (items.size() < numColumns && key.equals(app.componentName.flattenToString() + "#" + app.user)) {
                        AppEntry entry = new AppEntry();
                        entry.appInfo = app;
                        entry.label = app.sectionName;
                        entry.cellX = items.size();
                        entry.spanX = entry.spanY = 1;
                        items.add(entry);
                    }
                }
            }
        }
        for (AppInfo app : apps) {
            if (matches(app)) {
                AppEntry entry = new AppEntry();
                entry.appInfo = app;
                entry.label = app.sectionName;
                // Cells continue from the running count, including the predicted row. With 4
                // columns and 3 predictions, the first listed app gets index 3, which is cellX 3
                // and cellY 0, so it finishes the prediction row.
                entry.cellX = items.size() % numColumns;
                entry.cellY = items.size() / numColumns;
                entry.spanX = entry.spanY = 1;
                items.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BubbleTextView icon = new BubbleTextView(parent.getContext());
        icon.setOnClickListener(launcher);
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                launcher.deviceProfile.contentHeight + launcher.deviceProfile.edgeMarginPx * 2));
        return new ItemViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        BubbleTextView icon = (BubbleTextView) holder.rootView;
        icon.applyFromApplicationInfo(items.get(position).appInfo, false);
        icon.setTag(items.get(position).appInfo);
        // A bind can happen before the container or its highlighter exists, for example while the
        // grid is being built. In that case highlighting is skipped.
        if (launcher.appsView != null && launcher.appsView.recyclerView.fastScrollHighlighter != null) {
            FastScrollHighlighter highlighter = launcher.appsView.recyclerView.fastScrollHighlighter;
            highlighter.highlightedItems.add(icon);
            highlighter.updateItemHighlight(icon, position, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
