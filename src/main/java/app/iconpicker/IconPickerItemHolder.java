/*
 * Holder for one icon in a category grid; clicking it ends the picker activity with the chosen
 * icon. It reads the category from its PickerAdapter and takes the IconResource at the clicked
 * position. If the edit adapter and its picker activity are set, it returns the pack's package
 * name and the resource's entry name as the result.
 */
package app.iconpicker;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.iconpack.IconPickerActivity;

import app.icon.EditWidgetAdapter;
import applibrary.PickerAdapter;

public class IconPickerItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PickerAdapter adapter;
    public final ImageView icon;

    public IconPickerItemHolder(PickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) view;
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // Clicks are ignored while the holder has no adapter position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PickerAdapter adapter = this.adapter;
        IconCategory category = (IconCategory) adapter.category;
        // The adapter position indexes directly into the category's entries.
        IconResource iconResource = (IconResource) category.entries.get(position);
        EditWidgetAdapter editWidget = (EditWidgetAdapter) adapter.editAdapter;
        if (editWidget != null) {
            IconPickerActivity i = (IconPickerActivity) editWidget.colorEntries;
            if (i != null) {
                String packageName = iconResource.pack.getPackageName();
                String resourceName = iconResource.resourceName;
                i.getClass();
                Intent intent = new Intent();
                intent.putExtra("packageName", packageName);
                intent.putExtra("resource", resourceName);
                // RESULT_OK with "packageName" and "resource" extras; the resource name is empty
                // if it could not be read.
                i.setResult(-1, intent);
                i.finish();
            }
        }
    }
}
