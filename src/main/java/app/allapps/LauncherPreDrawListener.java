/*
 * Runs before every frame of one view. Kind 0 lifts an AllAppsContainerView's search bar above the
 * on-screen keyboard and widens the app list's bottom margin by the same amount. Any other kind
 * hands the frame to Folder.updateOnPreDraw. Both branches return true, so drawing always goes
 * ahead.
 */
package app.allapps;

import app.dispatch.ThemeUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.folder.Folder;

import java.util.WeakHashMap;

public final class LauncherPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final int kind;
   public final ViewGroup target;

   public LauncherPreDrawListener(ViewGroup target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onPreDraw() {
      ViewGroup target = this.target;
      switch(this.kind) {
      case 0:
         AllAppsContainerView container = (AllAppsContainerView)target;
         if (container.searchBarContainer != null) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(container);
            int offset = 0;
            if (insets != null) {
               // This is the bottom inset of type 8 from the root window insets. Missing insets or
               // a zero inset leave offset at 0, which undoes an earlier lift.
               int imeBottom = insets.getInsets(8).bottom;
               if (imeBottom > 0) {
                  Launcher launcher = container.launcher;
                  int insetBottom = launcher.rootContainer.getInsets().bottom;
                  // Only the part of that inset beyond 28dp plus the root container's bottom inset
                  // counts, and 8dp of gap is added. Example at 3 px per dp: with an inset of 900
                  // and a root bottom of 63, overlap is 900 - (84 + 63) = 753, and offset is 24 +
                  // 753 = 777.
                  int overlap = imeBottom - (ThemeUtils.dpToPx(launcher, 28) + insetBottom);
                  offset = Math.max(0, ThemeUtils.dpToPx(launcher, 8) + overlap);
               }
            }

            // move the bar above the keyboard and keep the list clear of it
            if (offset != container.imeOffset) {
               container.imeOffset = offset;
               container.searchBarContainer.setTranslationY((float)(-offset));
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)container.appsList.getLayoutParams();
               layoutParams.bottomMargin = container.listBottomMargin + offset;
               container.appsList.setLayoutParams(layoutParams);
            }
         }

         return true;
      default:
         Rect tempRect = Folder.sTempRect;
         ((Folder)target).updateOnPreDraw();
         return true;
      }
   }
}
