/*
 * Tracks a highlighted app entry and applies it to the item views held in highlightedItems. A
 * highlight target is a section label plus a cellX value: a view whose adapter entry matches both
 * is FAST_SCROLL_HIGHLIGHTED, other views are FAST_SCROLL_UNHIGHLIGHTED, and every view is NORMAL
 * while no section is set. ScrollStepRunnable drives this class: kind 0 scrolls the list through
 * scrollOffsets one animation frame at a time, and kind 1 applies pendingSection and calls
 * refreshHighlights.
 */
package app.allapps;

import app.dispatch.HighlightableView;
import app.dispatch.ViewHighlightState;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.allapps.AppsAdapter;

import java.util.HashSet;
import java.util.Iterator;

public final class FastScrollHighlighter {
   public String highlightedSection;
   public final HashSet<HighlightableView> highlightedItems;
   /**
    * Compared with an entry's cellX; starts at -1.
    */
   public int highlightedPosition;
   public boolean hasPendingScroll;
   public final AllAppsRecyclerView recyclerView;
   public String pendingSection;
   public final AppsAdapter sections;
   public final int[] scrollOffsets;
   public boolean scrollPending;
   public final ScrollStepRunnable scrollRunnable;
   public final ScrollStepRunnable highlightRunnable;
   public int scrollStep;

   public FastScrollHighlighter(AllAppsRecyclerView recyclerView, AppsAdapter sections) {
      this.highlightedPosition = -1;
      this.highlightedItems = new HashSet<>();
      // Ten per-frame scroll distances, so one scroll run lasts at most ten frames.
      this.scrollOffsets = new int[10];
      this.scrollRunnable = new ScrollStepRunnable(this, 0);
      this.highlightRunnable = new ScrollStepRunnable(this, 1);
      this.recyclerView = recyclerView;
      this.sections = sections;
   }

   public final void refreshHighlights() {
      Iterator<HighlightableView> iterator = this.highlightedItems.iterator();

      while(iterator.hasNext()) {
         HighlightableView item = iterator.next();
         RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder((View)item);
         int position;
         if (holder != null) {
            position = holder.getLayoutPosition();
         } else {
            position = -1;
         }

         this.updateItemHighlight(item, position, true);
      }

   }

   public final void updateItemHighlight(HighlightableView item, int position, boolean animate) {
      ViewHighlightState state = ViewHighlightState.NORMAL;
      if (this.highlightedSection != null && position > -1) {
         AppEntry entry = (AppEntry)this.sections.items.get(position);
         // Example: section "B" with position 2 highlights the entry labelled "B" whose cellX is
         // 2, and dims the "B" entry with cellX 0 as well as entries of other sections.
         if (entry.label.equals(this.highlightedSection) && entry.cellX == this.highlightedPosition) {
            state = ViewHighlightState.FAST_SCROLL_HIGHLIGHTED;
         } else {
            state = ViewHighlightState.FAST_SCROLL_UNHIGHLIGHTED;
         }
      }

      item.setHighlightState(state, animate);
   }
}
