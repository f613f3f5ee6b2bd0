/*
 * Fills a RecyclerView with one row per theme entry, showing its label and icon and tinting the
 * title of the entry whose package matches the selected key. onCreateViewHolder inflates a row and
 * caches its child views in a ThemeViewHolder. onBindViewHolder then fills those views from the
 * list item at each position. Taps on a row's check view go to a GenericClickListener that carries
 * the adapter and the item.
 */
package app.theme2;

import app.callbacks.PairCallback;

import app.settings.ui.GenericClickListener;

import androidx.core.content.ContextCompat;

import com.android.launcher3.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter {

    public final ThemeDialogFragment owner;
    public final ArrayList items;
    public final Context context;
    public final String selectedKey;
    public final PairCallback listener;
    /**
     * Title colors taken from the first row created, before any binding changes them. Unselected
     * rows are reset to these colors.
     */
    private ColorStateList defaultTitleColors;

    public ThemeAdapter(ThemeDialogFragment owner, Context context, ArrayList items, String selectedKey, PairCallback listener) {
        this.owner = owner;
        this.items = items;
        this.context = context;
        this.selectedKey = selectedKey;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder base, int i) {
        ThemeItem themeItem = (ThemeItem) this.items.get(i);

        ThemeViewHolder holder = (ThemeViewHolder) base;

        holder.title.setText(themeItem.label);
        holder.icon.setImageDrawable(themeItem.icon);

        holder.check.setOnClickListener(new GenericClickListener(this, 4, themeItem));

        // Rows are recycled, so both branches set the color. Without the else branch, a reused row
        // could keep the highlight of the entry it showed before. A null packageName counts as not
        // selected.
        if (this.selectedKey.equals(themeItem.packageName)) {
            holder.title.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        } else {
            holder.title.setTextColor(this.defaultTitleColors);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View decorView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558570, viewGroup, false);

        ThemeViewHolder holder = new ThemeViewHolder(decorView);
        holder.check = decorView.findViewById(2131362086);
        holder.title = (TextView) decorView.findViewById(2131363006);
        // Captured only once, from the first holder; later holders leave it unchanged.
        if (this.defaultTitleColors == null) {
            this.defaultTitleColors = holder.title.getTextColors();
        }
        holder.icon = (ImageView) decorView.findViewById(2131362345);

        return holder;
    }

}
