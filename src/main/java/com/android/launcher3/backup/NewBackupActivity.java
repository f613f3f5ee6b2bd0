/*
 * Reads a backup name and a bit mask of parts from three check boxes, validates them, then writes
 * the file on an AsyncTask through BackupProvider.create. While the write runs, the options and
 * the start button are hidden and the progress view is shown. A failed write brings them back and
 * shows a message. A successful one returns the file's Uri to the caller with RESULT_OK and
 * finishes.
 */
package com.android.launcher3.backup;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.backup.BackupProvider;
import app.backup.NewBackupViewFinder;
import app.binding.ViewClickHandler;
import app.feedback.MessageBar;

import com.android.launcher3.R;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Makes a backup: a name and the parts to include (1 = the launcher database, 2 = the
 * preferences, 4 = the wallpaper), written as a ".shed" file into Documents/launcherios/backup.
 */
public class NewBackupActivity extends AppCompatActivity {

    public static int stable;

    public final Lazy nameInput = LazyKt.lazy(new NewBackupViewFinder(this, 0));
    public final Lazy firstCheckBox = LazyKt.lazy(new NewBackupViewFinder(this, 1));
    public final Lazy secondCheckBox = LazyKt.lazy(new NewBackupViewFinder(this, 2));
    public final Lazy thirdCheckBox = LazyKt.lazy(new NewBackupViewFinder(this, 3));
    public final Lazy locationButton = LazyKt.lazy(new NewBackupViewFinder(this, 4));
    public final Lazy optionsView = LazyKt.lazy(new NewBackupViewFinder(this, 5));
    public final Lazy startButton = LazyKt.lazy(new NewBackupViewFinder(this, 6));
    public final Lazy progressView = LazyKt.lazy(new NewBackupViewFinder(this, 7));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_backup);
        ((View) startButton.getValue()).setOnClickListener(new ViewClickHandler(18, this));
    }

    public final void startBackup() {
        String name = ((EditText) nameInput.getValue()).getText().toString();
        // Each checked box sets its own bit, so flags ranges from 0 to 7; for example, checking
        // the first and third boxes gives 1 | 4 = 5.
        int flags = 0;
        if (((CheckBox) firstCheckBox.getValue()).isChecked()) {
            flags |= 1;
        }
        if (((CheckBox) secondCheckBox.getValue()).isChecked()) {
            flags |= 2;
        }
        if (((CheckBox) thirdCheckBox.getValue()).isChecked()) {
            flags |= 4;
        }
        // the same checks and messages as a restore (ViewClickHandler kind 19)
        int errorRes = name.equals("") ? 2132017264 : flags == 0 ? 2132017263 : 0;
        // errorRes is 0 only when the name is non-empty and at least one part is checked; an empty
        // name is reported ahead of an empty selection, so only one message shows.
        if (errorRes != 0) {
            // The message is shown against a view of this layout and nothing is written.
            MessageBar.make(errorRes, findViewById(2131362087)).show();
            return;
        }
        ((View) optionsView.getValue()).setVisibility(View.GONE);
        ((View) startButton.getValue()).setVisibility(View.GONE);
        ((View) progressView.getValue()).setVisibility(View.VISIBLE);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "launcherios/backup");
        // Slashes in the name become underscores so the name cannot add folders to the path; for
        // example, "home/a" becomes home_a followed by "." and BackupProvider.EXTENSION.
        File file = new File(folder, name.replace('/', '_') + "." + BackupProvider.EXTENSION);
        // A copy the anonymous task can capture, because flags is reassigned above and so is not
        // effectively final.
        int parts = flags;
        // Written off the main thread, as a restore is, so the progress view shows meanwhile.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // Runs off the main thread; a negative result means the write failed.
                return BackupProvider.create(NewBackupActivity.this, name, parts, file);
            }

            @Override
            protected void onPostExecute(Integer written) {
                // On failure the form comes back exactly as it was hidden, so the user can change
                // it and try again.
                if (written < 0) {
                    ((View) optionsView.getValue()).setVisibility(View.VISIBLE);
                    ((View) startButton.getValue()).setVisibility(View.VISIBLE);
                    ((View) progressView.getValue()).setVisibility(View.GONE);
                    MessageBar.make(R.string.backup_failed, findViewById(2131362087)).show();
                    return;
                }
                // The caller receives the new file's Uri as the result data.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
            }
        }.execute();
    }
}
