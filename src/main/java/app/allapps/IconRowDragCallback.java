/*
 * On a cancelled drag, moves the icon row's current drag view to 0,0 with the flag true; a null
 * reference skips the move.
 */
package app.allapps;

import app.drag.DragCallback;

import com.android.launcher3.allapps.AllAppsIconRowView;
import com.android.launcher3.dragndrop.DragView;

public final class IconRowDragCallback extends DragCallback {
   public final AllAppsIconRowView iconRow;

   public IconRowDragCallback(AllAppsIconRowView iconRow) {
      this.iconRow = iconRow;
   }

   @Override
   public final void onDragCancelled() {
      DragView dragView = (DragView)this.iconRow.getDragView().get();
      if (dragView != null) {
         dragView.moveTo(0, 0, true);
      }

   }
}
