/*
 * Card holder for a folder tile in the app library. Each card contains a two-column grid of apps
 * driven by its own nested AppFolderAdapter. The outer adapter passed in supplies the launcher,
 * host launcher and container for the nested one, and is kept as parentData. folderApps starts
 * empty and is the list handed to the nested adapter. Corner radius and theme styling are applied
 * once at construction.
 */
package applibrary;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme3.ThemeHelper;
import launcher.wallpaper.CardShape;
import launcher.wallpaper.FeatureUtils;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.applibrary.AppLibraryContainerView;

import java.util.ArrayList;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final AppFolderAdapter parentData;
    public final ArrayList folderApps;
    public final CardView card;
    public final TextView title;
    public final AppFolderAdapter adapter;

    public FolderViewHolder(AppFolderAdapter adapter, View itemView) {
        super(itemView);
        this.folderApps = new ArrayList();
        this.parentData = adapter;
        this.card = (CardView) itemView.findViewById(R.id.card_view);
        this.title = (TextView) itemView.findViewById(R.id.category_title_view);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.selections_recycler_view);

        Launcher launcher = adapter.launcher;
        Launcher hostLauncher = (Launcher) adapter.hostLauncher;
        AppLibraryContainerView container = (AppLibraryContainerView) adapter.container;
        // The adapter field holds this nested adapter, while parentData holds the outer one; code
        // reaching into either must use the right field.
        this.adapter = new AppFolderAdapter(launcher, this.folderApps, hostLauncher, container);

        itemView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        recyclerView.setAdapter(this.adapter);

        float density = itemView.getResources().getDisplayMetrics().density;
        // 25 dp in pixels; for example, a density of 2.0 gives a radius of 50.
        float cornerRadius = 25.0f * density;

        boolean themeEnabled = ThemeHelper.themeEnabled;
        // Themed styling is requested only when theming is enabled and the bit with value 4 is set
        // in savedTheme.
        boolean exists = (ThemeHelper.savedTheme & 4) != 0;
        FeatureUtils.applyCardStyle(
                adapter.launcher,
                this.card,
                cornerRadius,
                CardShape.CARD,
                themeEnabled && exists);
    }
}
