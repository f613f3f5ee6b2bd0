/*
 * Dispatches a click to one of three container actions, chosen by the mode fixed at construction,
 * so one listener class serves several buttons.
 */
package app.applibrary.ui;

import android.view.View;

import com.android.launcher3.applibrary.AppLibraryContainerView;

public final class AppLibraryClickListener
  implements View.OnClickListener
{
  public final int mode;
    public final AppLibraryContainerView container;
  
  public AppLibraryClickListener(AppLibraryContainerView container, int mode)
  {
    this.mode = mode;
    this.container = container;
  }
  
  @Override
  public final void onClick(View view)
  {
      AppLibraryContainerView c = container;
    // Mode 0 opens search and mode 1 expands the container; mode 2 and any other value close
    // search.
    switch (this.mode)
    {
    case 0: 
     AppLibraryContainerView.openSearch(c);
     return;
    case 1: 
     c.setExpanded(true);
     return;
    case 2: 
     c.closeSearch();
     return;
    default: 
     c.closeSearch();
     return;
    }
  }
}
