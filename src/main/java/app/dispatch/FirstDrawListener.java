/*
 * Draw listener that acts only once. The first onDraw schedules the launcher's postDrawRunnable
 * 500 ms later and posts a PostedTask built with this listener.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.android.launcher3.Launcher;

import app.tasks.PostedTask;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Launcher launcher;
    public boolean drawn=false;
    public FirstDrawListener(Launcher launcher) {
        this.launcher=launcher;
        drawn=false;
    }
    
    @Override
    public final void onDraw() {
        // only the first draw is handled
        if (drawn) {
            return;
        }
        drawn = true;
        Launcher launcher = this.launcher;
        // Both actions go through the workspace's message queue, so neither runs inside the draw
        // pass.
        launcher.workspace.postDelayed(launcher.postDrawRunnable, 500L);
        launcher.workspace.post(new PostedTask(12, this, this, false));
    }
}
