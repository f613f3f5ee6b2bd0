/*
 * Loads one backup's entry and lets the user restore the checked parts of it. onCreate makes this
 * activity the callback of a BackupState. If the state already holds a result, refresh runs at
 * once; otherwise a BackupRestoreTask is started on the state. refresh is this class's
 * BackupItemBindable callback: it fills the name, date and part boxes from the entry's flag bits,
 * or shows an error. The restore button gets ViewClickHandler kind 19 and stays disabled until
 * refresh accepts an entry.
 */
package com.android.launcher3.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.backup.BackupEntry;
import app.backup.BackupItemBindable;
import app.backup.BackupProvider;
import app.backup.BackupRestoreTask;
import app.backup.BackupState;
import app.backup.RestoreBackupViewProvider;
import app.binding.ViewClickHandler;

import com.android.launcher3.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows one backup (from the list, the "uri" extra, or the document picker's data) and restores
 * the checked parts of it; BackupRestoreTask mode 1 does the work, then the process restarts.
 */
public class RestoreBackupActivity extends AppCompatActivity implements BackupItemBindable {

    public static int stable;

    public final Lazy backup = LazyKt.lazy(new RestoreBackupViewProvider(this, 0));
    public final Lazy backupState = LazyKt.lazy(new RestoreBackupViewProvider(this, 1));
    public final Lazy optionsView = LazyKt.lazy(new RestoreBackupViewProvider(this, 2));
    public final Lazy restoreButton = LazyKt.lazy(new RestoreBackupViewProvider(this, 3));
    public final Lazy progressView = LazyKt.lazy(new RestoreBackupViewProvider(this, 4));
    public final Lazy<EditText> nameInput = LazyKt.lazy(new RestoreBackupViewProvider(this, 5));
    public final Lazy progressBar = LazyKt.lazy(new RestoreBackupViewProvider(this, 6));
    public final Lazy statusText = LazyKt.lazy(new RestoreBackupViewProvider(this, 7));
    public final Lazy resultIcon = LazyKt.lazy(new RestoreBackupViewProvider(this, 8));
    public final Lazy dateInput = LazyKt.lazy(new RestoreBackupViewProvider(this, 9));
    public final Lazy<CheckBox> firstCheckBox = LazyKt.lazy(new RestoreBackupViewProvider(this, 10));
    public final Lazy<CheckBox> secondCheckBox = LazyKt.lazy(new RestoreBackupViewProvider(this, 11));
    public final Lazy<CheckBox> thirdCheckBox = LazyKt.lazy(new RestoreBackupViewProvider(this, 12));
    /**
     * True only between onResume and onPause, that is, while this screen is in the foreground.
     */
    public boolean reopenOnSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_backup);

        // With the "success" extra this screen only shows the finished state: no listener is set,
        // no task runs and nothing is loaded.
        if (getIntent().getBooleanExtra("success", false)) {
            // started again by the restore before the process ended
            ((View) optionsView.getValue()).setVisibility(View.GONE);
            ((View) restoreButton.getValue()).setVisibility(View.GONE);
            ((View) progressView.getValue()).setVisibility(View.VISIBLE);
            // Hides the spinner and shows the result icon; this path sets no image on the icon, so
            // it keeps whatever the layout gives it.
            setLoading(false);
            getStatusText().setText(2132017276);
            return;
        }

        ((View) restoreButton.getValue()).setOnClickListener(new ViewClickHandler(19, this));
        ((View) restoreButton.getValue()).setEnabled(false);
        // The state holds the callback, so refresh can reach this activity once the entry is
        // known.
        BackupState state = (BackupState) backupState.getValue();
        state.callback = this;
        // A result that is already present is shown at once instead of reading the backup again.
        if (state.result != null) {
            refresh();
        } else {
            // Reads the entry off the main thread.
            new BackupRestoreTask(state).execute(new Void[0]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reopenOnSuccess = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        reopenOnSuccess = false;
    }

    public final BackupProvider getBackup() {
        return (BackupProvider) backup.getValue();
    }

    public final TextView getStatusText() {
        return (TextView) statusText.getValue();
    }

    /**
     * The spinner and the result icon are never visible together.
     */
    public final void setLoading(boolean loading) {
        ((View) progressBar.getValue()).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((View) resultIcon.getValue()).setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the form with the progress area showing the given icon and text; whether the
     * spinner shows is left to setLoading.
     */
    public final void showResult(int iconRes, int textRes) {
        ((View) optionsView.getValue()).setVisibility(View.GONE);
        ((View) restoreButton.getValue()).setVisibility(View.GONE);
        ((View) progressView.getValue()).setVisibility(View.VISIBLE);
        ((ImageView) resultIcon.getValue()).setImageResource(iconRes);
        getStatusText().setVisibility(View.VISIBLE);
        getStatusText().setText(textRes);
    }

    /** The backup's entry has been read: fill in its name, date and parts, or show the error. */
    @Override
    public final void refresh() {
        BackupEntry entry = ((BackupState) backupState.getValue()).result;
        // A null result means the backup could not be read, so the error is shown and the restore
        // button stays disabled.
        if (entry == null) {
            setLoading(false);
            showResult(2131231028, 2132017649);
            return;
        }
        ((EditText) nameInput.getValue()).setText(entry.name);
        ((EditText) dateInput.getValue()).setText(entry.date);
        CheckBox[] boxes = {(CheckBox) firstCheckBox.getValue(), (CheckBox) secondCheckBox.getValue(),
                (CheckBox) thirdCheckBox.getValue()};
        for (int i = 0; i < boxes.length; i++) {
            // Bit i of flags belongs to box i, the same bits NewBackupActivity sets; for example,
            // flags 5 (1 | 4) enables and checks the first and third boxes and disables the
            // second, so a part the backup lacks cannot be chosen.
            boolean included = (entry.flags & (1 << i)) != 0;
            boxes[i].setEnabled(included);
            boxes[i].setChecked(included);
        }
        ((View) restoreButton.getValue()).setEnabled(true);
    }
}
