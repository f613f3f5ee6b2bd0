/*
 * On every focus move in the window, sets the launcher window's soft input mode to 48 while the
 * container's searchView holds focus, and to 32 otherwise, including when focus is cleared to
 * null.
 */
package app.allapps;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.launcher3.allapps.AllAppsContainerView;

public final class SearchFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
   public final AllAppsContainerView container;

   public SearchFocusListener(AllAppsContainerView container) {
      this.container = container;
   }

   @Override
   public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
      AllAppsContainerView container = this.container;
      boolean searchFocused = newFocus != null && newFocus == container.searchView;
      container.launcher.getWindow().setSoftInputMode(searchFocused ? 48 : 32);
   }
}
