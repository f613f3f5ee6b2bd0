/*
 * Launches the owning controller's itemInfo through its launcher on every click, passing the
 * clicked view and a null third argument.
 */
package app.allapps;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final AllAppsController owner;

   public ItemClickListener(AllAppsController owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      AllAppsController owner = this.owner;
      owner.launcher.launchItem(view, owner.itemInfo, null);
   }
}
