/*
 * Whenever the list scrolls while the container's search field has focus, hands focus to the next
 * view found by focusSearch(130) and hides the soft keyboard; scrolls with the field unfocused
 * change nothing.
 */
package app.allapps;

import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;

public final class AllAppsScrollListener implements View.OnScrollChangeListener {
   public final AllAppsContainerView container;

   public AllAppsScrollListener(AllAppsContainerView container) {
      this.container = container;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      AllAppsContainerView container = this.container;
      if (container.searchContainer.searchEditText.isFocused()) {
         View next = container.searchContainer.searchEditText.focusSearch(130);
         // With no next view, focus stays on the field, but the keyboard is still hidden.
         if (next != null) {
            next.requestFocus();
         }

         SearchContainer search = container.searchContainer;
         search.inputMethodManager.hideSoftInputFromWindow(search.searchEditText.getWindowToken(), 0);
      }

   }
}
