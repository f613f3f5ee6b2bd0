/*
 * Header row of the backup list: it wires the create and restore buttons so that a tap starts
 * either the new-backup screen or the system document picker. Both go through
 * startActivityForResult on the adapter's activity, so its result handler can tell them apart by
 * request code 1 or 2.
 */
package app.backup;

import com.android.launcher3.R;

import androidx.activity.ComponentActivity;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.backup.NewBackupActivity;

public final class ActionsViewHolder extends BaseViewHolder implements View.OnClickListener {

	public final BackupListAdapter adapter;

	public ActionsViewHolder(BackupListAdapter adapter, View layout) {
		super(layout);
		this.adapter = adapter;
		layout.findViewById(R.id.button_create_backup).setOnClickListener(this);
		layout.findViewById(R.id.button_restore_backup).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		BackupListAdapter adapter = this.adapter;
		if (id == R.id.button_create_backup) {
			ComponentActivity activity = adapter.activity;
			// The adapter's activity field may be unset, and taps then do nothing.
			if (activity != null) {
				activity.startActivityForResult(new Intent(activity, NewBackupActivity.class), 1);
			}
		} else if (id == R.id.button_restore_backup) {
			ComponentActivity activity = adapter.activity;
			if (activity != null) {
				Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
				intent.addCategory("android.intent.category.OPENABLE");
				intent.setType("application/vnd.launcherios.backup");
				// The extra MIME types widen the picker beyond the single type set just above.
				intent.putExtra("android.intent.extra.MIME_TYPES", BackupProvider.MIME_TYPES);
				activity.startActivityForResult(intent, 2);
			}
		}
	}
}
