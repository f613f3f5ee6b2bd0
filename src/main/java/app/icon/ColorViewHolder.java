/*
 * Caches the title, check mark, color swatch and divider views of one color row, along with the
 * adapter that created it. onBindViewHolder reads that adapter for the selected index and the host
 * activity.
 */
package app.icon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final EditWidgetAdapter adapter;
    public final View colorView;
    public final View dividerView;
    public final ImageView checkView;
    public final TextView titleView;

    public ColorViewHolder(EditWidgetAdapter editWidgetAdapter, View view) {
        super(view);
        this.adapter = editWidgetAdapter;
        this.titleView = (TextView) view.findViewById(2131362890);
        this.checkView = (ImageView) view.findViewById(2131362319);
        this.colorView = view.findViewById(2131362858);
        this.dividerView = view.findViewById(2131362770);
    }
}
