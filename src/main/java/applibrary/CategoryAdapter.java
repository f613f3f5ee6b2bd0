/*
 * RecyclerView adapter over a list of CategoryWithApps, one row per category. Each row is a
 * CategoryViewHolder that gets a localized title from CategoryLabels and a grid backed by a fresh
 * AppFolderAdapter. Each row also gets an empty-state view toggled by whether the category has
 * apps. The launcher, activity and click listener given here are passed on to every nested
 * adapter.
 */
package applibrary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentHolder;
import app.helpers.CategoryLabels;
import app.library.db.CategoryWithApps;

import com.android.launcher3.Launcher;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Launcher launcher;
    public final FragmentActivity fragmentManager;
    public final ArrayList items;
    public final FragmentHolder clickListener;

    public CategoryAdapter(Launcher launcher,
                           FragmentActivity fragmentManager,
                           ArrayList items,
                           FragmentHolder clickListener) {
        this.launcher = launcher;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        // Values are read through holder.adapter, which is this same adapter because
        // onCreateViewHolder passes this to each holder.
        int categoryId = ((CategoryWithApps) holder.adapter.items.get(position)).category.categoryId;
        ArrayList items = holder.adapter.items;
        String categoryName = ((CategoryWithApps) items.get(position)).category.categoryName;
        String categoryLabel = CategoryLabels.getCategoryLabel(context, categoryName, categoryId);

        holder.title.setText(categoryLabel);

        CategoryWithApps categoryWithApps = (CategoryWithApps) items.get(position);
        FragmentHolder fragmentHolder = holder.adapter.clickListener;
        Launcher launcher = holder.adapter.launcher;
        FragmentActivity fragmentManager = holder.adapter.fragmentManager;
        // A new AppFolderAdapter is built on every bind, so a recycled row's grid shows the
        // current category's apps, not those of the row it last displayed.
        AppFolderAdapter folderAdapter = new AppFolderAdapter(
                launcher,
                fragmentManager,
                categoryWithApps,
                fragmentHolder);

        holder.appsList.setAdapter(folderAdapter);

        View emptyView = holder.emptyView;
        // The empty-state view is VISIBLE only when the category has no apps, and GONE
        // otherwise. The grid still gets an adapter.
        if (((CategoryWithApps) items.get(position)).apps.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FragmentActivity fragmentManager = this.fragmentManager;
        // attachToRoot is false because RecyclerView attaches the row itself. The inflated layout
        // must contain the views that CategoryViewHolder looks up.
        View view = fragmentManager
                .getLayoutInflater()
                .inflate(2131558562, viewGroup, false);
        return new CategoryViewHolder(this, view);
    }
}
