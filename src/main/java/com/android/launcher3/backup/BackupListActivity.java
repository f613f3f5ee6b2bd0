/*
 * Lists the backups from CompatUtils.loadBackupList in a RecyclerView and sends the user's actions
 * on from there. The views, the adapter and the bottom-sheet dialog come from BackupViewSupplier
 * lazies on their first getValue, which here happens after setContentView in onCreate. Three
 * action views get BackupActionClickListener kinds. openBackup starts RestoreBackupActivity for
 * one list item, and onActivityResult either reloads the list or restores a document the user
 * picked.
 */
package com.android.launcher3.backup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupActionClickListener;
import app.backup.BackupListAdapter;
import app.backup.BackupProvider;
import app.backup.BackupViewSupplier;
import app.math.CompatUtils;

import com.android.launcher3.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The backups in Documents/launcherios/backup (and the local one): create one, restore one from
 * the list or through the document picker; a long press opens, deletes or shares one.
 */
public class BackupListActivity extends AppCompatActivity {

    public static int clinitTrigger;

    public final Lazy dialog = LazyKt.lazy(new BackupViewSupplier(this, 0));
    public final Lazy list = LazyKt.lazy(new BackupViewSupplier(this, 1));
    public final Lazy adapter = LazyKt.lazy(new BackupViewSupplier(this, 2));
    public final Lazy firstActionView = LazyKt.lazy(new BackupViewSupplier(this, 3));
    public final Lazy secondActionView = LazyKt.lazy(new BackupViewSupplier(this, 4));
    public final Lazy thirdActionView = LazyKt.lazy(new BackupViewSupplier(this, 5));
    public final Lazy dialogTitle = LazyKt.lazy(new BackupViewSupplier(this, 6));
    public final Lazy dialogView = LazyKt.lazy(new BackupViewSupplier(this, 7));
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_list);

        BackupListAdapter backupListAdapter = getAdapter();
        // Set before the adapter is bound, so the adapter can reach this activity from the first
        // bind.
        backupListAdapter.activity = this;
        RecyclerView recyclerView = (RecyclerView) list.getValue();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(backupListAdapter);

        // open, share and delete, as BackupActionClickListener numbers them
        ((View) firstActionView.getValue()).setOnClickListener(new BackupActionClickListener(this, 1));
        ((View) secondActionView.getValue()).setOnClickListener(new BackupActionClickListener(this, 2));
        ((View) thirdActionView.getValue()).setOnClickListener(new BackupActionClickListener(this, 0));
        ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog.getValue()).setContentView(getDialogView());

        // Fills the list only once the adapter is attached to the RecyclerView.
        loadBackups();
    }

    public final BackupListAdapter getAdapter() {
        return (BackupListAdapter) adapter.getValue();
    }

    public final View getDialogView() {
        return (View) dialogView.getValue();
    }

    public final void loadBackups() {
        BackupListAdapter backupListAdapter = getAdapter();
        // The adapter's holders are cleared before the new items go in, and the full
        // notifyDataSetChanged then rebinds every row.
        backupListAdapter.holders.clear();
        backupListAdapter.setItems(CompatUtils.loadBackupList(this));
        backupListAdapter.notifyDataSetChanged();
    }

    public final void openBackup(int position) {
        Intent intent = new Intent(this, RestoreBackupActivity.class);
        // position must be valid in the adapter's current items; a null uri leaves the "uri" extra
        // out of the intent.
        Uri uri = getAdapter().getItem(position).uri;
        if (uri != null) {
            intent.putExtra("uri", uri.toString());
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child activity leaves everything as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 1 reloads the list because a backup may have been added; request 2 passes the
        // chosen document's Uri to RestoreBackupActivity as intent data, not as openBackup's "uri"
        // extra.
        if (requestCode == 1) {
            loadBackups();
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            startActivity(new Intent(this, RestoreBackupActivity.class).setData(data.getData()));
        }
    }
}
