/*
 * Handles the three buttons of the backup bottom sheet, with kind choosing the action: 0 deletes,
 * 1 opens and any other value shares. Each case first dismisses the dialog and then acts on
 * activity.selectedPosition, which the long-press handler sets before it shows the sheet.
 */
package app.backup;

import com.android.launcher3.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.backup.BackupListActivity;

public final class BackupActionClickListener implements View.OnClickListener {

	public final int kind;
	public final BackupListActivity activity;

	public BackupActionClickListener(BackupListActivity backupListActivity, int kind) {
		this.kind = kind;
		this.activity = backupListActivity;
	}

	@Override
	public final void onClick(View view) {
		BackupListActivity activity = this.activity;
		switch (kind) {
			case 0:
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				int position = activity.selectedPosition;
				BackupListAdapter adapter = activity.getAdapter();
				((BackupProvider) adapter.items.remove(position)).delete();
				// items and holders are kept parallel, so the same index is removed from both.
				adapter.holders.remove(position);
				// Adapter rows are offset by one for the header. When the last backup goes, the
				// count stays at two because the empty row takes its place, so row position+1 is
				// changed rather than removed; for example, deleting index 0 of one item changes
				// row 1.
				if (adapter.items.isEmpty()) {
					adapter.notifyItemChanged(position + 1);
				} else {
					adapter.notifyItemRemoved(position + 1);
				}
				break;
			case 1:
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				activity.openBackup(activity.selectedPosition);
				break;
			default:
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				String string = activity.getString(R.string.backup_share_subject);
				String string2 = activity.getString(R.string.backup_share_text);

				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("application/vnd.launcherios.backup");
				// The chosen backup's uri is attached as the shared stream.
				intent.putExtra("android.intent.extra.STREAM", activity.getAdapter().getItem(activity.selectedPosition).uri);
				intent.putExtra("android.intent.extra.SUBJECT", string);
				intent.putExtra("android.intent.extra.TEXT", string2);
				activity.startActivity(Intent.createChooser(intent, string));
				break;
		}
	}
}
