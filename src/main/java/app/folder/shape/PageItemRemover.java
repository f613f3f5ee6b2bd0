/*
 * Runnable that moves a folder item to a page: it leaves the folder's pending animations, takes
 * the given X translation and is re-added at pageIndex.
 */
package app.folder.shape;

import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.folder.FolderPagedView;

public final class PageItemRemover implements Runnable {
  public final FolderPagedView folder;
  public final View view;
  public final float translationX;
  public final int pageIndex;

  public PageItemRemover(FolderPagedView folder, View view, float translationX, int pageIndex) {
    this.folder = folder;
    this.view = view;
    this.translationX = translationX;
    this.pageIndex = pageIndex;
  }

  @Override
  public final void run() {
    folder.pendingAnimations.remove(view);
    view.setTranslationX(translationX);
    ((CellLayout) view.getParent().getParent()).removeView(view);
    // The tag must be a ShortcutInfo and the grandparent removed above a CellLayout, or the casts
    // throw.
    folder.addViewAt(view, (ShortcutInfo) view.getTag(), pageIndex);
  }
}
