/*
 * Runs a deferred step for RestoreBackupActivity. Action 0 just finishes the activity, while any
 * other action may first relaunch the activity with a success extra and then ends the whole
 * process with System.exit(0).
 */
package app.backup;

import android.content.Intent;
import android.graphics.Rect;

import app.dispatch.ThemeUtils;

import com.android.launcher3.backup.RestoreBackupActivity;

public final class RestartOrExitRunnable implements Runnable {
    public final int action;
    public final RestoreBackupActivity activity;

    public RestartOrExitRunnable(RestoreBackupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RestoreBackupActivity activity = this.activity;
        switch (action) {
            case 0:
                int key = RestoreBackupActivity.stable;
                activity.finish();
                break;
            default:
                if (activity.reopenOnSuccess) {
                    // The relaunch is requested before exit, while the process is still running.
                    activity.startActivity(new Intent(activity, RestoreBackupActivity.class).putExtra("success", true));
                }
                Rect rect = ThemeUtils.tempRect;
                System.exit(0);
                break;
        }
    }
}
