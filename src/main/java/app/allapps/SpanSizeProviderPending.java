/*
 * Span lookup for AllAppsController's grid: an entry whose cellY passes
 * AllAppsController.matchesType with 6 takes one column, and any other entry takes spanCount
 * columns.
 */
package app.allapps;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * SpanSizeProvider's AllAppsController kind (0), moved out unchanged until AllAppsController exists.
 */
public final class SpanSizeProviderPending extends GridLayoutManager.SpanSizeLookup {
   public final int kind;
   public final Object owner;

   public SpanSizeProviderPending(AllAppsController controller) {
      this.kind = 0;
      this.owner = controller;
      // Span indexes are cached, which holds only while a position's span size stays fixed.
      this.setSpanIndexCacheEnabled(true);
   }

   @Override
   public final int getSpanSize(int position) {
      switch(this.kind) {
      case 0:
         AllAppsController controller = (AllAppsController)this.owner;
         return AllAppsController.matchesType(((AppEntry)controller.adapter.items.get(position)).cellY, 6) ? 1 : controller.spanCount;
      }
      return 1;
   }
}
