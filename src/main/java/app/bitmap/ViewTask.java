/*
 * Runnable that, depending on action, either initializes the view if it is not yet initialized or
 * detaches it from its parent.
 */
package app.bitmap;

import launcher.wallpaper.ContentView;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.android.launcher3.folder.Folder;

public final class ViewTask implements Runnable {

    public final ContentView view;
    public final int action; // 0 = initialize if needed; otherwise remove the view from its parent
    public ViewTask(ContentView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        if (action == 0) {
            if (!view.isInitialized()) view.initialize();
        } else {
            Rect rect = Folder.W;
            // Removal happens only when the parent is a ViewGroup; otherwise the view is left
            // where it is.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
