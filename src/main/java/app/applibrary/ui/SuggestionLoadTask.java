/*
 * Builds the suggestions category for the app library in the background and swaps it into the
 * folder adapter when it differs from the one shown. In mode 0, doInBackground maps the given
 * component entries to apps through the data model's lookup table. onPostExecute then compares the
 * result with the container's current helper before touching the adapter. Other modes do nothing
 * in either step.
 */
package app.applibrary.ui;

import android.util.Log;

import com.android.launcher3.AppInfo;
import com.android.launcher3.applibrary.AppLibraryContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.library.db.AppCategory;
import app.library.db.CategoryWithApps;
import applibrary.AppFolderAdapter;
import asynctask.AsyncTask2;
import asynctask.ComponentEntry;
import app.suggestion.SuggestionSource;

public final class SuggestionLoadTask
        extends AsyncTask2
{
    public final int mode;
    public final Object container;
    public final Object argument;

    public SuggestionLoadTask(Object container, int mode, Object argument)
    {
        this.mode = mode;
        this.container = container;
        this.argument = argument;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (this.mode)
        {
            case 0:
            {
                SuggestionSource source = ((AppLibraryContainerView)this.container).dataModel;
                List components = (List)this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(components, "components");
                HashMap appsByComponent = (HashMap)source.appsByComponent;
                // An empty lookup table yields null, which onPostExecute treats as nothing to
                // show.
                if (!appsByComponent.isEmpty())
                {
                    ArrayList apps = new ArrayList<>();
                    for (ComponentEntry entry : (List<ComponentEntry>)components)
                    {
                        AppInfo appInfo = (AppInfo)appsByComponent.get(entry.component);
                        if (appInfo != null) {
                            apps.add(appInfo);
                        }
                        // Entries with no matching app are skipped, and collection stops at four
                        // apps. For example, seven components with one unknown give the first four
                        // known apps.
                        if (apps.size() == 4) {
                            break;
                        }
                    }
                    // The data model's first category becomes the suggestion's category, so that
                    // list must not be empty.
                    return new CategoryWithApps((AppCategory)((List)source.categories).get(0), apps);
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result)
    {
        switch (mode)
        {
            case 0:
            {
                CategoryWithApps suggestion = (CategoryWithApps)result;
                if (suggestion != null)
                {
                    AppLibraryContainerView view = (AppLibraryContainerView)container;
                    CategoryWithApps current = view.helper;
                    boolean changed = true;
                    // A missing current suggestion, or one with a different category id, counts as
                    // a change.
                    if (current != null && current.category.categoryId == suggestion.category.categoryId)
                    {
                        int currentCount = Math.min(current.apps.size(), 4);
                        ArrayList apps = suggestion.apps;
                        int newCount = Math.min(apps.size(), 4);
                        // Up to four apps on each side are compared by class name. For example,
                        // current [A,B,C] and new [A,B,C,D] match on three apps but differ in
                        // count, so the row is still updated.
                        boolean countChanged = currentCount != newCount;
                        int i = 0;
                        while (true) {
                            if (i >= Math.min(currentCount, newCount)) {
                                changed = countChanged;
                                break;
                            }
                            if (!((AppInfo)view.helper.apps.get(i)).componentName.getClassName()
                                    .equals(((AppInfo)apps.get(i)).componentName.getClassName()))
                            {
                                // A class-name mismatch leaves changed set to true.
                                break;
                            }
                            i++;
                        }
                    }
                    if (changed)
                    {
                        AppFolderAdapter adapter = view.adapter;
                        ArrayList items = adapter.items;
                        if (items != null) {
                            // -3 marks the suggestions category
                            if ((items.size() > 0) && (((CategoryWithApps)items.get(0)).category.categoryId == -3))
                            {
                                Log.d("Orlan", "update SuggestionApps");
                                // An existing suggestions row at index 0 is replaced in place, so
                                // only that item is redrawn.
                                items.remove(0);
                                items.add(0, suggestion);
                                adapter.notifyItemChanged(0);
                            }
                            else
                            {
                                Log.d("Orlan", "set SuggestionApps");
                                // Otherwise the suggestion is inserted at the front, which shifts
                                // every row, so the whole list is refreshed.
                                items.add(0, suggestion);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The new suggestion becomes the comparison base even when the adapter has
                        // no item list yet.
                        view.helper = suggestion;
                    }
                }
                return;
            }
        }
    }
}
