/*
 * Runnable whose kind picks a single launcher action. The choices are refreshing workspace pages,
 * toggling the panel, focusing the root layout, prebuilding page layers, a deferred update,
 * running the pending callback or dialog, and, for any other kind, the pending action.
 */
package app.dispatch;

import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;

public final class LauncherRunnable implements Runnable {
	public final Launcher launcher;
	public final int kind;
	public LauncherRunnable(Launcher launcher, int kind){
		this.kind=kind;
		this.launcher = launcher;
	}
	@Override
	public final void run() {
		switch (kind){
            case 0:
                Workspace workspace= launcher.workspace;
                if (workspace!=null) {
                    workspace.updatePages(true);
                }
                break;
            case 1:
                // Kind 1 calls togglePanel with true and 500, and kind 7 below uses false and 0.
                launcher.togglePanel(true, 500, null);
                break;
            case 2:
                launcher.rootLayout.requestFocus();
                break;
            case 3:{
                Workspace workspace1= launcher.workspace;
                if (workspace1!=null) {
                    // The building flag brackets the loop and is cleared even when no layer is
                    // built.
                    workspace1.setBuildingLayers(true);
                    // View.buildLayer throws when the view is not attached to a window, hence the
                    // window token check; every child must be a CellLayout for the cast to
                    // succeed.
                    if (workspace1.getWindowToken() != null) {
                        int childCount = workspace1.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            CellLayout cellLayout = (CellLayout) workspace1.getChildAt(i);
                            View shortcutsAndWidgets = cellLayout.shortcutsAndWidgets;
                            // Pages that are not visible are skipped.
                            if (shortcutsAndWidgets.getVisibility() == View.VISIBLE) {

                                shortcutsAndWidgets.buildLayer();
                                
                            }
                        }
                    }

                    workspace1.setBuildingLayers(false);



                }
            }
                break;
            case 4:
                launcher.onDeferredUpdate();
                break;
            case 5:
                Launcher launcher1 = launcher;
                Runnable runnable = launcher1.pendingCallback;
                launcher1.runCallback(runnable);
                // Cleared after the call, so running kind 5 again passes null.
                launcher1.pendingCallback = null;
                break;
        
            case 6:
                Launcher launcher2 = launcher;
                // When tryShowDialog returns false, the panel found with 31 is closed if one is
                // open.
                if (!launcher2.tryShowDialog(launcher2.pendingDialog, true)) {
                    FloatingPanel overlay=FloatingPanel.getOpenPanel(launcher2,31);
                    
                    if (overlay!=null){
                        overlay.close();
                    }
                }
                
                break;
            case 7:
                launcher.togglePanel(false, 0, null);
                break;
        
            default:
                // Any kind outside 0 to 7 lands here; return ends run() just as break would.
                launcher.handlePendingAction(launcher.pendingAction);
                return;
        }
        
    }
}
