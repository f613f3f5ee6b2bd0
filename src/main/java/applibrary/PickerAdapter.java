/*
 * Shows the IconCategory in category as a grid of square ImageViews. Each cell's drawable is read
 * by resId from the icon pack's own resources, and the cell size comes from the section adapter's
 * thumbnailSize. Both fields are cast on use, so they must be set before the grid is shown. A null
 * category gives an empty grid.
 */
package applibrary;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.icon.EditWidgetAdapter;
import app.iconpicker.IconCategory;
import app.iconpicker.IconPickerItemHolder;
import app.iconpicker.IconResource;

/**
 * The grid of one icon-pack category in the icon picker; a cell's click returns its icon.
 */
public final class PickerAdapter extends RecyclerView.Adapter<IconPickerItemHolder> {

    /** The picker's section adapter (an EditWidgetAdapter of type 1). */
    public Object editAdapter;
    /** The IconCategory shown. */
    public Object category;

    @Override
    public int getItemCount() {
        return category == null ? 0 : ((IconCategory) category).entries.size();
    }

    @Override
    public IconPickerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = ((EditWidgetAdapter) editAdapter).thumbnailSize;
        ImageView cell = new ImageView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // An eighth of the size goes on each side: a size of 96 leaves a 72-pixel icon inside
        // 12-pixel padding.
        cell.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new IconPickerItemHolder(this, cell);
    }

    @Override
    public void onBindViewHolder(IconPickerItemHolder holder, int position) {
        IconResource resource = (IconResource) ((IconCategory) category).entries.get(position);
        Drawable drawable;
        try {
            Resources resources = resource.pack.context.getPackageManager()
                    .getResourcesForApplication(resource.pack.packPackageName);
            drawable = resources.getDrawable(resource.resId, null);
        } catch (Exception e) {
            drawable = null;
        }
        holder.icon.setImageDrawable(drawable);
    }
}
