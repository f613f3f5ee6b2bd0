/*
 * Backs two different lists, picked by the constructor's type: type 0 lists color choices for the
 * widget editor, and other types show icon-pack sections. The untyped fields change meaning by
 * type. In type 0, host is the EditWidgetActivity, widgetEntries is the ArrayList of color entries
 * and thumbnailSize is the selected row (-1 for none). In type 1, host is a List of sections,
 * while onAttachedToRecyclerView puts the RecyclerView in widgetEntries and a pixel dimension in
 * thumbnailSize.
 */
package app.icon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewClickHandler;

import com.android.launcher3.widget.EditWidgetActivity;

import java.util.ArrayList;
import java.util.List;

public final class EditWidgetAdapter extends RecyclerView.Adapter {
    public int thumbnailSize;
    public Object host;
    public Object colorEntries;
    public final int type;
    public Object widgetEntries;

    public EditWidgetAdapter(int type) {
        super();
        this.type = type;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((ArrayList) this.widgetEntries).size();
            default:
                // Non-zero types report at least one row, so an empty section list still shows a
                // single placeholder.
                return Math.max(((List) this.host).size(), 1);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.type) {
            case 1:
                // The view type depends only on whether the list is empty, not on position: 1 when
                // it has items, otherwise 0 for the empty placeholder.
                return ((List) this.host).size() > 0 ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.type) {
            case 1:
                super.onAttachedToRecyclerView(recyclerView);
                this.widgetEntries = recyclerView;
                this.thumbnailSize = recyclerView.getResources().getDimensionPixelSize(2131165513);
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
                AlternateEventViewHolder alternateEventViewHolder = (AlternateEventViewHolder) ((ArrayList) this.widgetEntries).get(position);
                EditWidgetAdapter editWidgetAdapter = colorViewHolder.adapter;
                // thumbnailSize holds the selected index here. WidgetEditClickListener reads the
                // same field to find the chosen entry.
                int selected = editWidgetAdapter.thumbnailSize;
                ImageView imageView = colorViewHolder.checkView;
                // The check mark shows only on the selected row.
                if (selected == -1) {
                    imageView.setVisibility(View.GONE);
                } else if (selected == colorViewHolder.getAdapterPosition()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                String str = alternateEventViewHolder.label;
                colorViewHolder.titleView.setText(str);
                // The row's adapter position becomes the drawable's mode. Row 0 draws the split
                // swatch, row 1 the checkerboard, row 4 the sweep, and other rows the entry's own
                // color.
                colorViewHolder.colorView.setBackground(new ColorCircleDrawable((EditWidgetActivity) editWidgetAdapter.host, colorViewHolder.getAdapterPosition(), alternateEventViewHolder.color));
                // The divider is hidden under the last row: with 5 entries, only position 4 equals
                // size minus one.
                colorViewHolder.dividerView.setVisibility(colorViewHolder.getAdapterPosition() == ((ArrayList) editWidgetAdapter.widgetEntries).size() + (-1) ? View.GONE : View.VISIBLE);
                colorViewHolder.itemView.setOnClickListener(new ViewClickHandler(24, colorViewHolder));
                break;
            default:
                app.iconpicker.IconSectionHolder iconSectionHolder = (app.iconpicker.IconSectionHolder) viewHolder;
                iconSectionHolder.bind(position);
                break;
        }
   }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                View viewInflate = LayoutInflater.from((EditWidgetActivity) this.host).inflate(2131558585, viewGroup, false);
                return new ColorViewHolder(this, viewInflate);
            default:
                // viewType (1 or 0 from getItemViewType) picks the layout. The second
                // getItemViewType call ignores its argument for type 1 and again tests whether the
                // list has items.
                viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType == 1 ? 2131558551 : 2131558552, viewGroup, false);
                return getItemViewType(viewType) == 1 ? new app.iconpicker.IconPackHeaderHolder(this, viewInflate) : new app.iconpicker.EmptyIconSectionHolder(viewInflate);
        }
    }
}
