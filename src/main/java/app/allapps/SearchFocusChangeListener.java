/*
 * When the watched view gains focus, passes focus straight on to the container's focusTarget;
 * losing focus does nothing.
 */
package app.allapps;

import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
   public final AllAppsContainerView container;

   public SearchFocusChangeListener(AllAppsContainerView container) {
      this.container = container;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         this.container.focusTarget.requestFocus();
      }

   }
}
