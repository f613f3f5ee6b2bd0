package app.backup;

import com.android.launcher3.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.backup.BackupListActivity;

public final class BackupActionClickListener implements View.OnClickListener {

	public final int kind;
	public final BackupListActivity activity;

	public BackupActionClickListener(BackupListActivity backupListActivity, int i) {
		this.kind = i;
		this.activity = backupListActivity;
	}

	@Override
	public final void onClick(View view) {
		BackupListActivity activity = this.activity;
		switch (kind) {
			case 0:
				int i2 = BackupListActivity.clinitTrigger;
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				int i3 = activity.selectedPosition;
				BackupListAdapter adapter = activity.getAdapter();
				((BackupProvider) adapter.items.remove(i3)).delete();
				adapter.holders.remove(i3);
				if (adapter.items.isEmpty()) {
					adapter.notifyItemChanged(i3 + 1);
				} else {
					adapter.notifyItemRemoved(i3 + 1);
				}
				break;
			case 1:
				int i4 = BackupListActivity.clinitTrigger;
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				activity.openBackup(activity.selectedPosition);
				break;
			default:
				int i5 = BackupListActivity.clinitTrigger;
				((BottomSheetDialog) activity.dialog.getValue()).dismiss();
				int i6 = activity.selectedPosition;
				String string = activity.getString(R.string.backup_share_subject);
				String string2 = activity.getString(R.string.backup_share_text);

				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("application/vnd.launcherios.backup");
				intent.putExtra("android.intent.extra.STREAM", activity.getAdapter().getItem(i6).uri);
				intent.putExtra("android.intent.extra.SUBJECT", string);
				intent.putExtra("android.intent.extra.TEXT", string2);
				activity.startActivity(Intent.createChooser(intent, string));
				break;
		}
	}
}
