package app.allapps;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Kind 0 sizes an AllAppsController list (in SpanSizeProviderPending until that class exists), kind 1 a WidgetPageContainerView and any other kind a
 * WidgetPageAdapter. The owner must match the kind.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
   public final int kind;
   public final Object owner;

   public SpanSizeProvider(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final int getSpanSize(int position) {
      switch(this.kind) {
      case 1:
         int pageViewType = ((WidgetPageContainerView)this.owner).adapter.getItemViewType(position);
         // View types 2, 3, 5, 6 and 10 take one span, and the rest take two.
         return pageViewType == 2 || pageViewType == 3 || pageViewType == 5 || pageViewType == 6 || pageViewType == 10 ? 1 : 2;
      default:
         int adapterViewType = ((WidgetPageAdapter)this.owner).getItemViewType(position);
         return adapterViewType == 2 || adapterViewType == 3 || adapterViewType == 5 || adapterViewType == 6 || adapterViewType == 10 ? 1 : 2;
      }
   }
}
