/*
 * Applies coroutine results to the app library container, choosing the work by the mode given at
 * construction. Modes 0 and 2 reload every category's apps and then pass the launcher's current
 * predictions to the container. Mode 1 rebuilds the folder adapter's category list. Any other mode
 * rebuilds the flat app list, the letter section headers and the search adapter's data. getContext
 * reports the main dispatcher.
 */
package app.applibrary.ui;

import android.util.Log;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.applibrary.AppLibraryContainerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.library.db.CategoryWithApps;
import pool.FileComparator;
import applibrary.AppFolderAdapter;
import asynctask.ComponentEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class AppLibraryUpdateContinuation
  implements Continuation
{
  public final int mode;
  public final AppLibraryContainerView container;
  
  public AppLibraryUpdateContinuation(AppLibraryContainerView container, int mode)
  {
    this.mode = mode;
    this.container = container;
  }
  
  @Override
  public final CoroutineContext getContext()
  {
    // Reads M_2 so that it is initialized before the dispatcher is returned
    kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
    return kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
  }
  
  @Override
  public final void resumeWith(Object result)
  {
    switch (this.mode)
    {
    // Does the same work as mode 2, plus a debug log line.
    case 0:
    {
      Log.d("AppLibraryUpdate", "setAppLibrary: DONE");
      AppLibraryContainerView appLibraryContainerView = this.container;
      AppLibraryContainerView.loadAllCategoryApps(appLibraryContainerView);
      Launcher launcher = appLibraryContainerView.launcher;
      ArrayList predictedApps = ComponentEntry.fromKeys(launcher.getAppsPredictor().getPredictions());
      appLibraryContainerView.setPredictedApps(predictedApps);
      return;
    }
    case 1:
    {
      // The result must be a mutable list of CategoryWithApps. It is sorted in place, so the
      // caller's list is reordered.
      List categories = (ArrayList) result;
      Collections.sort(categories, new FileComparator(11));
      AppFolderAdapter adapter = this.container.adapter;
      ArrayList items = adapter.items;
      if (items != null)
      {
        boolean empty = items.isEmpty();
        int i = 0;
        CategoryWithApps suggestion;
        // A category id of -3 at the head of the adapter list marks the suggestions category,
        // which is saved here before the list is cleared.
        if (!empty && ((CategoryWithApps) items.get(0)).category.categoryId == -3) {
          suggestion = (CategoryWithApps) items.get(0);
        } else {
          suggestion = null;
        }
        items.clear();
        // Keep the current suggestions category in front
        int j = 0;
        // Finds the first -3 category in the new results. If a suggestion was saved, that entry is
        // replaced by it at index 0, so [A, S', B] becomes [S, A, B]. With no saved suggestion,
        // the incoming -3 entry stays where sorting put it.
        while (j < categories.size())
        {
          if (((CategoryWithApps) categories.get(j)).category.categoryId != -3)
          {
            j++;
            continue;
          }
          if (suggestion != null)
          {
            categories.remove(j);
            categories.add(0, suggestion);
          }
          break;
        }
        // Categories with no apps are dropped, so an empty suggestions category never becomes a
        // row.
        for (; i < categories.size(); i++)
        {
          if (!((CategoryWithApps) categories.get(i)).apps.isEmpty()) {
            items.add((CategoryWithApps) categories.get(i));
          }
        }
        adapter.notifyDataSetChanged();
        return;
      }
      return;
    }
    case 2:
    {
      AppLibraryContainerView appLibraryContainerView = this.container;
      AppLibraryContainerView.loadAllCategoryApps(appLibraryContainerView);
      Launcher launcher = appLibraryContainerView.launcher;
      ArrayList predictedApps = ComponentEntry.fromKeys(launcher.getAppsPredictor().getPredictions());
      appLibraryContainerView.setPredictedApps(predictedApps);
      return;
    }
    default:
    {
      ArrayList categories = (ArrayList) result;
      AppLibraryContainerView view = this.container;
      ArrayList apps = view.appsList;
      apps.clear();
      for (CategoryWithApps category : (ArrayList<CategoryWithApps>) categories)
      {
        int id = category.category.categoryId;
        // Categories with ids -3 and -2 contribute nothing to the flat list.
        if (id != -3 && id != -2) {
          apps.addAll(category.apps);
        }
      }
      ArrayList searchResults = view.searchResults;
      searchResults.clear();
      searchResults.addAll(apps);
      // Collect the first letters of the app titles as section headers
      HashSet letters = new HashSet<>();
      int i = 0;
      for (int j = 0; j < apps.size(); j++)
      {
        // A title whose first character is not A–Z after uppercasing, such as a digit, is grouped
        // under #. For example, "maps" goes to M.
        String letter = Character.toString(((String) ((AppInfo) apps.get(j)).title).charAt(0)).toUpperCase();
        if (!letter.matches("[A-Z]")) {
          letter = "#";
        }
        letters.add(letter);
      }
      // One header AppInfo is added per distinct letter, and the sort that follows places the
      // headers among the apps using FileComparator mode 10.
      for (String letter : (HashSet<String>) letters)
      {
        AppInfo header = new AppInfo(0);
        header.sectionType = 0;
        header.sectionFlags = 0;
        header.title = letter;
        header.sectionName = letter;
        searchResults.add(header);
      }
      Collections.sort(searchResults, new FileComparator(10));
      // Records the first index at which each section name appears in the sorted list. The map is
      // not cleared here, so a name already present keeps its earlier index.
      for (; i < searchResults.size(); i++)
      {
        if (((AppInfo) searchResults.get(i)).sectionName != null)
        {
          String sectionName = ((AppInfo) searchResults.get(i)).sectionName;
          HashMap sectionedApps = view.sectionedApps;
          if (sectionedApps.get(sectionName) == null) {
            sectionedApps.put(sectionName, i);
          }
        }
      }
      // displayedApps receives the full sorted list, headers included, before the search adapter
      // is told to redraw.
      ArrayList displayedApps = view.displayedApps;
      displayedApps.clear();
      displayedApps.addAll(searchResults);
      view.searchAdapter.notifyDataSetChanged();
      return;
    }
    }
  }
}
