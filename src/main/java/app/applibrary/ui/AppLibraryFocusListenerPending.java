/*
 * Focus listener whose mode picks the target. Mode 1 reapplies a ListController's selected state
 * on any focus change. Any other mode records the focus on a SearchController and refreshes it. On
 * focus loss it also deactivates the SearchController and clears its focus request.
 */
package app.applibrary.ui;

import android.view.View;

import controls.ListController;
import controls.SearchController;

/**
 * The own cases of AppLibraryFocusListener (1: a ListController, other: a SearchController),
 * moved out unchanged until their classes exist.
 */
public final class AppLibraryFocusListenerPending
  implements View.OnFocusChangeListener
{
  public final int mode;
  public final Object target;

  public AppLibraryFocusListenerPending(int mode, Object target)
  {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    switch (this.mode)
    {
    case 1:
    {
      ListController listController = (ListController)target;
      // The current selection is set again unchanged, and hasFocus is not used in this case.
      listController.setSelected(listController.isSelected());
      return;
    }
    default:
    {
      SearchController searchController = (SearchController)target;
      searchController.focused = hasFocus;
      searchController.refreshState();
      if (!hasFocus) {
        searchController.setActive(false);
        searchController.focusRequested = false;
      }
      return;
    }
    }
  }
}
