/*
 * RecyclerView adapter for the backup list: row 0 is always the actions header, followed by one
 * row per backup, or by a single empty-state row when there are none. items holds the
 * BackupProvider objects and holders holds a BackupState per provider at the same index; the view
 * holders read both at position minus one.
 */
package app.backup;

import com.android.launcher3.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.backup.BackupListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BackupListAdapter extends RecyclerView.Adapter {

	public final Context context;
	/**
	 * items and holders must match in length and order.
	 */
	public final ArrayList items;
	public final ArrayList holders;
	public BackupListActivity activity;

	public BackupListAdapter(Context context) {
		this.context = context;

		items = new ArrayList();
		holders = new ArrayList();
	}

	public final BackupProvider getItem(int position) {
		return (BackupProvider) items.get(position);
	}

	public final void setItems(List list) {
		ArrayList arrayList = items;
		arrayList.clear();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			BackupProvider backupProvider = (BackupProvider) it.next();
			arrayList.add(backupProvider);
			holders.add(new BackupState(backupProvider));
		}
	}

	@Override
	public final int getItemCount() {
		ArrayList arrayList = this.items;
		if (arrayList.isEmpty()) {
			// An empty list still yields two rows, the header plus the empty row; otherwise it is
			// the header plus one row per item, so 3 items give 4.
			return 2;
		}
		return arrayList.size() + 1;
	}

	@Override
	public final int getItemViewType(int i) {
		// View type 0 is the header, 1 a backup row and 2 the empty row.
		if (i == 0) {
			return 0;
		}
		ArrayList arrayList = this.items;
		if (!arrayList.isEmpty()) {
			return 1;
		}
		return 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		BaseViewHolder viewHolder2 = (BaseViewHolder) viewHolder;
		viewHolder2.bind(i);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Type 0 inflates backup_manager_item_no_backup for ActionsViewHolder; type 2 gets a plain
		// BaseViewHolder, whose bind does nothing.
		int i = R.layout.backup_manager_item_no_backup;
		if (viewType != 0) {
			if (viewType != 1) {
				i = R.layout.backup_manager_item_empty;
			} else {
				i = R.layout.backup_manager_item_backup;
			}
		}

		final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
		if (viewType != 0) {
			if (viewType != 1) {
				return new BaseViewHolder(inflate);
			}
			return new BackupItemViewHolder(this, inflate);
		}
		return new ActionsViewHolder(this, inflate);
	}
}
