/*
 * Row for one backup. bind shows a loading title under shimmer placeholders, makes this holder the
 * callback of the matching BackupState and starts a BackupRestoreTask on it. refresh, run later
 * through that callback, replaces the loading text with the entry's name. A click opens the
 * backup, and a long press fills and shows the activity's action sheet.
 */
package app.backup;

import com.android.launcher3.R;

import app.math.ViewFadeTracker;
import app.shimmer.PlaceholderEffect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.backup.BackupListActivity;

import java.util.Collection;
import java.util.HashMap;

public final class BackupItemViewHolder extends BaseViewHolder implements BackupItemBindable, View.OnClickListener, View.OnLongClickListener {

	public final BackupListAdapter adapter;
	public final View container;
	public final TextView title;
	/**
	 * The BackupState currently bound; its callback points back at this holder.
	 */
	public BackupState item;
	public ViewFadeTracker styler;

	public BackupItemViewHolder(BackupListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		title = itemView.findViewById(android.R.id.title);
		container = itemView.findViewById(R.id.container);
		container.setOnClickListener(this);
		container.setOnLongClickListener(this);
	}

	@Override
	public final void refresh() {
		// Runs animateAll on the tracker made in bind, then re-enables the row that bind disabled.
		if (styler != null) {
			styler.animateAll();
		}
		container.setEnabled(true);

		String str;
		// If there is no state, or its result is not set yet, the unknown-app-name text is shown.
		if (item == null || item.result == null) {
			str = adapter.context.getString(R.string.backup_unknown_app_name);
		} else {
			str = item.result.name;
		}
		title.setText(str);
	}

	@Override
	public final void bind(int position) {
		if (styler != null) {
			styler.animateAll();
		}
		BackupListAdapter adapter = this.adapter;
		Context context = adapter.context;

		ViewFadeTracker tracker = new ViewFadeTracker();
		// The map is created and assigned before track, so the loop below sees the effect
		// registered for the title.
		HashMap map = tracker.trackedViews = new HashMap<>();
		tracker.track(title);
		for (PlaceholderEffect effect : (Collection<PlaceholderEffect>) map.values()) {
			// Kind 1 effects also get text color 0, which is fully transparent, so the text is
			// hidden under the shimmer.
			switch (effect.kind) {
				case 1:
					effect.startShimmer();
					((TextView) effect.view).setTextColor(0);
					continue;
				default:
					effect.startShimmer();
					continue;
			}
		}
		styler = tracker;

		// Row 0 is the header, so adapter position p maps to holders index p-1.
		BackupState newItem = (BackupState) adapter.holders.get(position - 1);
		// Clearing the old state's callback stops a recycled holder from being refreshed by a task
		// for a different row.
		if (item != null) {
			item.callback = null;
		}
		if (newItem != null) {
			newItem.callback = this;
		}
		item = newItem;

		if (newItem != null) {
			new BackupRestoreTask(newItem).execute(new Void[0]);
		}

		// The row stays disabled with a loading title until refresh runs.
		container.setEnabled(false);
		title.setText(context.getString(R.string.backup_loading_backup_title));
	}

	@Override
	public void onClick(View v) {
		BackupListActivity activity = adapter.activity;
		if (activity != null) {
			// Subtract one for the header row.
			int position = getAdapterPosition() - 1;
			activity.openBackup(position);
		}
	}

	@Override
	public final boolean onLongClick(View view) {
		BackupListActivity activity = adapter.activity;
		if (activity != null) {
			int position = getAdapterPosition() - 1;
			activity.selectedPosition = position;

			// With no entry, the three action views are hidden and only the title remains.
			int visibility = activity.getAdapter().getItem(position).getEntry() == null ? View.GONE : View.VISIBLE;
			((View) activity.firstActionView.getValue()).setVisibility(visibility);
			((View) activity.secondActionView.getValue()).setVisibility(visibility);
			((View) activity.thirdActionView.getValue()).setVisibility(visibility);

			TextView title = activity.getDialogView().findViewById(android.R.id.title);
			BackupEntry entry = activity.getAdapter().getItem(position).getEntry();
			String string;
			if (entry == null) {
				string = activity.getString(R.string.backup_unknown_app_name);
			} else {
				string = entry.name;
			}
			title.setText(string);

			((com.google.android.material.bottomsheet.BottomSheetDialog) activity.dialog.getValue()).show();
		}
		return true;
	}

}
