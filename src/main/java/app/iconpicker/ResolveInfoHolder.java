/*
 * Row holder for one icon pack in the pack list; its see-all button opens IconPickerActivity for
 * that pack. The row's PackageIconInfo is looked up by adapter position, and its ResolveInfo and
 * package name are passed as extras.
 */
package app.iconpicker;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.iconpack.IconPickerActivity;

import androidx.activity.ComponentActivity;

public class ResolveInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final IconPackAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public ResolveInfoHolder(IconPackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Only the see-all button is clickable, not the whole row.
        View button = view.findViewById(R.id.see_all);
        button.setOnClickListener(this);

        icon = view.findViewById(android.R.id.icon);
        label = view.findViewById(android.R.id.title);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        IconPackAdapter adapter = this.adapter;
        ComponentActivity activity = adapter.editor;
        // Nothing happens until the adapter's editor is assigned, or while the row has no
        // position.
        if (activity == null || position == RecyclerView.NO_POSITION) {
            return;
        }

        PackageIconInfo info = (PackageIconInfo) adapter.items.get(position);
        Intent intent = new Intent(activity, IconPickerActivity.class);
        intent.putExtra("resolveInfo", info.resolveInfo);
        intent.putExtra("packageName", info.packageName);

        // Request code 0; the picker's result, with the package and resource extras set by
        // IconPickerItemHolder, comes back to the editor.
        activity.startActivityForResult(intent, 0);
    }
}
