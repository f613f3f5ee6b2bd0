/*
 * Supplies the rows of the category picker. Each element of items becomes a padded, full-width
 * TextView whose label CategoryLabels builds from the category's name and id. Tapping a row calls
 * a GenericClickListener of kind 3 that holds this adapter and that row's category.
 */
package app.library.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.FragmentHolder;
import app.helpers.CategoryLabels;
import app.library.db.CategoryWithApps;
import app.settings.ui.GenericClickListener;

/** The rows of the category picker: one category each, a tap picks it (GenericClickListener kind 3). */
public final class CategoryPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SettingCategoryDialog dialog;
    public final FragmentHolder listener;
    /**
     * A raw list: every element must be a CategoryWithApps, or onBindViewHolder fails with a
     * ClassCastException.
     */
    public final ArrayList items;

    public CategoryPickerAdapter(SettingCategoryDialog dialog, FragmentHolder listener, ArrayList items) {
        this.dialog = dialog;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 16 dp to pixels. For example, at density 2.75 this gives 44 px on each side.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryWithApps category = (CategoryWithApps) items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(CategoryLabels.getCategoryLabel(row.getContext(), category.category.categoryName, category.category.categoryId));
        // A new listener is set on every bind, so a recycled row never keeps the previous row's
        // category.
        row.setOnClickListener(new GenericClickListener(this, 3, category));
    }
}
