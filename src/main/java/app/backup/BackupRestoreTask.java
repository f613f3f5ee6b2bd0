package app.backup;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.prefs.LauncherPrefs;

import com.android.launcher3.backup.RestoreBackupActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * One AsyncTask serving three jobs picked by mode. Each constructor fixes both the mode and the
 * type of target, and every callback casts target by mode, so the pairing must stay as the
 * constructors set it.
 */
public final class BackupRestoreTask extends AsyncTask {

    // 0: load backup entry, 1: restore backup, 2: load icon pack categories
    public final int mode;
    public final Object target;

    public BackupRestoreTask(BackupState backupState) {
        this.mode = 0;
        this.target = backupState;
    }

    public BackupRestoreTask(RestoreBackupActivity activity, Context context) {
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public void onPreExecute() {
        // Only restore mode touches the UI before the background work. It hides the options and
        // the restore button (8 is View.GONE) and shows progress and status (0 is View.VISIBLE)
        // while the restore runs.
        switch (this.mode) {
            case 1: {
                super.onPreExecute();
                final int stable = RestoreBackupActivity.stable;
                final RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                ((View) restoreBackupActivity.optionsView.getValue()).setVisibility(8);
                ((FloatingActionButton) restoreBackupActivity.restoreButton.getValue()).setVisibility(8);
                ((View) restoreBackupActivity.progressView.getValue()).setVisibility(0);
                restoreBackupActivity.getStatusText().setVisibility(0);
                restoreBackupActivity.setLoading(true);
                break;
            }
            default: {
                super.onPreExecute();
            }
        }
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        // The default branch handles mode 1. Case order in a Java switch does not affect matching.
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter((Void[]) array, "params");
                final int stable = RestoreBackupActivity.stable;
                final RestoreBackupActivity activity = (RestoreBackupActivity) this.target;
                // Each checked option adds its bit to the restore flags
                int checked = ((CheckBox) activity.firstCheckBox.getValue()).isChecked() ? 1 : 0;
                if (((CheckBox) activity.secondCheckBox.getValue()).isChecked()) {
                    checked |= 2;
                }
                if (((CheckBox) activity.thirdCheckBox.getValue()).isChecked()) {
                    checked |= 4;
                }
                // Failure returns -1. Success returns the flags, which are never negative, so
                // onPostExecute treats n > -1 as success.
                return !activity.getBackup().restore(checked) ? -1 : checked;
            }
            case 0: {
                Intrinsics.checkNotNullParameter((Void[]) array, "params");
                // The entry is read off the main thread; mode 0 never touches the UI here.
                return ((BackupState) this.target).backup.readEntry();
            }
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        switch (this.mode) {
            case 1: {
                // n is either the restore flags or -1.
                final int n = ((Number) o).intValue();
                super.onPostExecute((Object) n);
                final RestoreBackupActivity restoreBackupActivity = (RestoreBackupActivity) this.target;
                if (n > -1) {
                    final int stable = RestoreBackupActivity.stable;
                    restoreBackupActivity.getStatusText().setText((CharSequence) restoreBackupActivity.getString(2132017276));
                    // The restore-success pref is written only when bit 2 (the second checkbox)
                    // was not part of the restore. commitEdits is on only around this one write.
                    if ((n & 0x2) == 0x0) {
                        final LauncherPrefs obj = (LauncherPrefs) ThemeUtils.getPrefs(restoreBackupActivity);
                        obj.commitEdits = true;
                        obj.setRestoreSuccess(true);
                        obj.commitEdits = false;
                    }
                    // After 500 ms, action 1 may reopen the activity and then ends the process, so
                    // the status text stays visible only for that delay.
                    new Handler().postDelayed((Runnable) new RestartOrExitRunnable(restoreBackupActivity, 1), 500L);
                }
                else {
                    final int stable2 = RestoreBackupActivity.stable;
                    restoreBackupActivity.setLoading(false);
                    restoreBackupActivity.showResult(2131231028, 2132017649);
                }
                break;
            }
            // Mode 0 stores the result before notifying. If no callback is set yet, the result
            // stays in BackupState to be read later.
            default: {
                final BackupEntry result = (BackupEntry) o;
                ((BackupState) this.target).result = result;
                final BackupItemBindable callback = ((BackupState) this.target).callback;
                if (callback != null) {
                    callback.refresh();
                }
            }
        }
    }
}
