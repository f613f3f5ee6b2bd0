/*
 * Maps a list's scroll position to a view's elevation, rising linearly up to a scroll range and
 * staying flat beyond it. The list must be a ScrollTrackingRecyclerView and this listener a
 * ScrollElevationListener, or the casts throw.
 */
package app.allapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ScrollTrackingRecyclerView;

public abstract class ScrollElevationListenerBase extends RecyclerView.OnScrollListener {
   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int scrollY = ((ScrollTrackingRecyclerView)recyclerView).getCurrentScrollY();
      ScrollElevationListener listener = (ScrollElevationListener)this;
      float range = listener.scrollRange;
      // Example: a range of 100 with scrollY 50 gives half the maximum elevation, and scrollY 300
      // gives the full maximum.
      float fraction = Math.min((float)scrollY, range) / range;
      float elevation = listener.maxElevation * fraction;
      View view = listener.view;
      if (Float.compare(view.getElevation(), elevation) != 0) {
         view.setElevation(elevation);
      }

   }
}
