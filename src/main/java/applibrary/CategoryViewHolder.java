/*
 * Holder for one category row: it finds the title, empty-state view and app grid. It sets the grid
 * to four columns with spacing that follows the layout direction.
 */
package applibrary;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ThemeUtils;
import app.ui.decoration.SpacingItemDecoration;

import com.android.launcher3.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final TextView title;
    public final TextView emptyView;
    public final RecyclerView appsList;

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.title = view.findViewById(R.id.descriptionTextView);
        this.emptyView = view.findViewById(R.id.empty_category_view);
        this.appsList = view.findViewById(R.id.selections_recycler_view);

        // The layout manager and decoration are set once here rather than on bind, so rebinding a
        // recycled row does not stack extra decorations. Spacing is 10 dp converted through the
        // launcher.
        int itemSpacing = ThemeUtils.dpToPx(adapter.launcher, 10);
        appsList.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        Resources resources = view.getResources();
        appsList.addItemDecoration(new SpacingItemDecoration(
                itemSpacing,
                0,
                ThemeUtils.isRtl(resources)));
    }
}
