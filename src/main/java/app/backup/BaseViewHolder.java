/*
 * Base holder for backup-list rows; bind does nothing here, and subclasses override it per
 * position.
 */
package app.backup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	public BaseViewHolder(View view) {
		super(view);
	}

	public void bind(int position) {

	}
}
