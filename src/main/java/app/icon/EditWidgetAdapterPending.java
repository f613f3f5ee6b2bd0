package app.icon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.binding.ViewClickHandler;

import com.android.launcher3.widget.EditWidgetActivity;

import java.util.ArrayList;

/**
 * Type 0 of EditWidgetAdapter (the widget colour rows of EditWidgetActivity), moved out unchanged
 * until EditWidgetActivity, ColorCircleDrawable and AlternateEventViewHolder are in the build.
 */
final class EditWidgetAdapterPending {

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
                AlternateEventViewHolder alternateEventViewHolder = (AlternateEventViewHolder) ((ArrayList) this.widgetEntries).get(position);
                EditWidgetAdapter editWidgetAdapter = colorViewHolder.adapter;
                int selected = editWidgetAdapter.thumbnailSize;
                ImageView imageView = colorViewHolder.checkView;
                // The check mark shows only on the selected row; 8 is GONE and 0 is VISIBLE.
                if (selected == -1) {
                    imageView.setVisibility(8);
                } else if (selected == colorViewHolder.getAdapterPosition()) {
                    imageView.setVisibility(0);
                } else {
                    imageView.setVisibility(8);
                }
                String str = alternateEventViewHolder.label;
                colorViewHolder.titleView.setText(str);
                // The swatch mode is the row position, so rows 0, 1 and 4 get special swatches and
                // other rows a solid color.
                colorViewHolder.colorView.setBackground(new ColorCircleDrawable((EditWidgetActivity) editWidgetAdapter.host, colorViewHolder.getAdapterPosition(), alternateEventViewHolder.color));
                // The last row hides its divider.
                colorViewHolder.dividerView.setVisibility(colorViewHolder.getAdapterPosition() == ((ArrayList) editWidgetAdapter.widgetEntries).size() + (-1) ? 8 : 0);
                colorViewHolder.itemView.setOnClickListener(new ViewClickHandler(24, colorViewHolder));
                break;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                View viewInflate = LayoutInflater.from((EditWidgetActivity) this.host).inflate(2131558585, viewGroup, false);
                return new ColorViewHolder(this, viewInflate);
        }
    }
}
