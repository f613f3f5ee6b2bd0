/*
 * Observes adapter changes and turns them into a refresh of one target chosen by kind: kind 0
 * clears an AllAppsRecyclerView's scroll position cache, and every other kind asks a
 * MaxLifecycleEnforcer to update fragment visibility. Kind 1 refreshes on any change and kind 0
 * only on a whole-data change. For kinds other than 1, range changes go to the base class and
 * insertions, removals and moves are ignored.
 */
package app.allapps;

import app.pager.MaxLifecycleEnforcer;
import app.recycler.DataObserverBase;

import com.android.launcher3.allapps.AllAppsRecyclerView;

public final class AdapterDataObserver extends DataObserverBase {
   public final int kind;
   public final Object target;

   public AdapterDataObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void refreshTarget() {
      // The target's type must match the kind; a kind other than 0 with a recycler view target
      // fails the cast with ClassCastException.
      switch(this.kind) {
      case 0:
         ((AllAppsRecyclerView)this.target).scrollPositionCache.clear();
         return;
      default:
         ((MaxLifecycleEnforcer)this.target).updateFragmentVisibility(true);
      }
   }

   @Override
   public void onChanged() {
      // Kind 1 refreshes on every change. Kind 0 refreshes on a full change, and its range changes
      // go to the base class.
      switch(this.kind) {
      case 0:
      case 1:
         this.refreshTarget();
         return;
      default:
      }
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      switch(this.kind) {
      case 1:
         this.refreshTarget();
         return;
      default:
         super.onItemRangeChanged(positionStart, itemCount, payload);
      }
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      // Insertions, like removals and moves, refresh only kind 1, so kind 0 keeps its scroll cache
      // until onChanged.
      switch(this.kind) {
      case 1:
         this.refreshTarget();
         return;
      default:
      }
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      switch(this.kind) {
      case 1:
         this.refreshTarget();
         return;
      default:
      }
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition) {
      switch(this.kind) {
      case 1:
         this.refreshTarget();
         return;
      default:
      }
   }
}
