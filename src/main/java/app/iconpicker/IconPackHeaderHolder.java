/*
 * Section holder that shows one IconCategory as a title above a nested grid of its icons. The
 * nested PickerAdapter is created once per holder and pointed at the new category on each bind,
 * and the column count is recomputed from the host's width each time.
 */
package app.iconpicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

import app.icon.EditWidgetAdapter;
import applibrary.PickerAdapter;

import java.util.List;

public class IconPackHeaderHolder extends IconSectionHolder {

    public final TextView title;
    public final EditWidgetAdapter host;
    public final PickerAdapter iconAdapter;
    public final GridLayoutManager layoutManager;

    public IconPackHeaderHolder(EditWidgetAdapter adapter, View itemView) {
        super(itemView);
        this.host = adapter;
        title = itemView.findViewById(android.R.id.title);
        RecyclerView grid = itemView.findViewById(R.id.grid);

        iconAdapter = new PickerAdapter();
        iconAdapter.editAdapter = adapter;
        itemView.getContext();
        // Starts with one column; bind sets the measured count.
        layoutManager = new GridLayoutManager(itemView.getContext(), 1);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(iconAdapter);
    }

    @Override
    public void bind(int position) {
        EditWidgetAdapter adapter = this.host;
        GridLayoutManager mgr = layoutManager;
        RecyclerView gridView = (RecyclerView) adapter.widgetEntries;
        // Columns are how many thumbnails fit across the host view, with integer division dropping
        // the remainder; e.g. 1080 px / 200 px gives 5.
        int spanCount = gridView.getWidth() / adapter.thumbnailSize;
        mgr.setSpanCount(spanCount);

        // The host's item list must hold an IconCategory at this position, or the cast fails.
        Object item = ((List) adapter.host).get(position);
        IconCategory iconEntry = (IconCategory) item;

        String title = iconEntry.title;
        this.title.setText(title);

        iconAdapter.category = iconEntry;
        // Full refresh, because the whole category may have changed.
        iconAdapter.notifyDataSetChanged();
    }
}
