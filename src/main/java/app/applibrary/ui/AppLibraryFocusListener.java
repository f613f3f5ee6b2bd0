/*
 * Reacts to focus changes according to a mode fixed at construction. Only mode 0 does anything,
 * and it treats the target as the app library container.
 */
package app.applibrary.ui;

import android.view.View;

import com.android.launcher3.applibrary.AppLibraryContainerView;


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
    // Modes other than 0 ignore focus changes. In mode 0 the target must be an
    // AppLibraryContainerView, or the cast throws ClassCastException.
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
    }
  }
}
