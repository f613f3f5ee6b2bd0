/*
 * Grid cell holder for one candidate icon in the editor; clicking it records the choice in the
 * editor and updates its preview. The choice is stored as iconType "alternateIcon" with the
 * entry's toString name, or "-1" for the system pack, and the editor's save action later returns
 * it.
 */
package app.iconpicker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.iconpack.EditIconActivity;

import asynctask.GlassView;

public class IconHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final IconPackAdapter adapter;
    public final ImageView icon;

    public IconHolder(IconPackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) view;
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int position = getAdapterPosition();
        EditIconActivity activity = adapter.editor;
        // Clicks are ignored until the adapter's editor is set, and while the holder has no
        // adapter position.
        if (activity == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        IconPackEntry entry = (IconPackEntry) adapter.items.get(position);
        String value = entry.pack instanceof SystemIconPack
                ? "-1"
                : entry.toString();
        activity.iconType = "alternateIcon";
        activity.iconName = value;
        Drawable d = entry.icon;
        if (d != null) {
            // The preview is shown scaled; a null icon leaves the old preview in place, though the
            // choice is still recorded.
            activity.iconPreview.setImageDrawable(GlassView.scaledIcon(activity, d));
        }
    }
}
