/*
 * Supplies ScrollElevationListenerBase with the view to raise and its limits: the maximum
 * elevation and the scroll distance that reaches it, both read from dimension resources.
 */
package app.allapps;

import android.content.res.Resources;
import android.view.View;

import app.outline.IndicatorOutlineProvider;

public final class ScrollElevationListener extends ScrollElevationListenerBase {
   public final float maxElevation;
   public final float scrollRange;
   public final View view;

   public ScrollElevationListener(View view) {
      this.view = view;
      Resources resources = view.getContext().getResources();
      this.maxElevation = resources.getDimension(2131165281);
      this.scrollRange = resources.getDimension(2131165282);
      // The view's outline comes from an IndicatorOutlineProvider of kind 1 built on this
      // listener.
      view.setOutlineProvider(new IndicatorOutlineProvider(1, this));
   }
}
