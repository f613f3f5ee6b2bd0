/*
 * Function0 factory in which kind picks what invoke builds or looks up for BackupListActivity: the
 * bottom sheet dialog, the list RecyclerView, a new adapter, buttons or the title from the dialog
 * view, and by default the inflated dialog layout. Each instance serves one kind.
 */
package app.backup;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function0;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.backup.BackupListActivity;

public final class BackupViewSupplier implements Function0 {

	public final int kind;
	public final BackupListActivity activity;

	public BackupViewSupplier(BackupListActivity backupListActivity, int i) {
		this.kind = i;
		this.activity = backupListActivity;
	}

	@Override
	public final Object invoke() {
		BackupListActivity activity = this.activity;
		switch (kind) {
			case 0:
				// The clinitTrigger value read in every case is unused. Reading a static field
				// initializes its class if that has not happened yet, unless the field is a
				// compile-time constant.
				int i = BackupListActivity.clinitTrigger;
				return new BottomSheetDialog(activity);
			case 1:
				int i2 = BackupListActivity.clinitTrigger;
				return (RecyclerView) activity.findViewById(R.id.list);
			case 2:
				int i3 = BackupListActivity.clinitTrigger;
				return new BackupListAdapter(activity);
			case 3:
				int i4 = BackupListActivity.clinitTrigger;
				// Cases 3 to 6 search the view from getDialogView, not the activity's own layout.
				return activity.getDialogView().findViewById(R.id.button_restore_backup);
			case 4:
				int i5 = BackupListActivity.clinitTrigger;
				return activity.getDialogView().findViewById(R.id.button_share_backup);
			case 5:
				int i6 = BackupListActivity.clinitTrigger;
				return activity.getDialogView().findViewById(R.id.button_rename_backup);
			case 6:
				int i7 = BackupListActivity.clinitTrigger;
				return activity.getDialogView().findViewById(R.id.dialog_title);
			default:
				int i8 = BackupListActivity.clinitTrigger;
				// The dialog layout is inflated with the content view as parent for layout params
				// but is not attached to it.
				return activity.getLayoutInflater().inflate(R.layout.backup_manager_dialog, (ViewGroup) activity.findViewById(android.R.id.content), false);
		}
	}
}
