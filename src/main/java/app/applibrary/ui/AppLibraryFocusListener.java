package app.applibrary.ui;

import android.view.View;

import com.android.launcher3.applibrary.AppLibraryContainerView;

import controls.ListController;
import controls.SearchController;

/**
 * Focus listener whose target must match its mode. 0 expects an AppLibraryContainerView, 1 a
 * ListController, and anything else a SearchController. A mismatch throws ClassCastException.
 */
public final class AppLibraryFocusListener
  implements View.OnFocusChangeListener
{
  public final int mode;
  public final Object target;
  
  public AppLibraryFocusListener(int mode, Object target)
  {
    this.mode = mode;
    this.target = target;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    switch (this.mode)
    {
    case 0:
    {
      AppLibraryContainerView container = (AppLibraryContainerView)target;
      if (!hasFocus) {
        // The sizes are read but not used
        container.searchResults.size();
        container.displayedApps.size();
      }
      return;
    }
    case 1:
    {
      ListController listController = (ListController)target;
      // Any focus change makes the list re-apply its own current selected state.
      listController.setSelected(listController.isSelected());
      return;
    }
    default:
    {
      SearchController searchController = (SearchController)target;
      searchController.focused = hasFocus;
      searchController.refreshState();
      // Losing focus also deactivates search and drops any pending focus request.
      if (!hasFocus) {
        searchController.setActive(false);
        searchController.focusRequested = false;
      }
      return;
    }
    }
  }
}
