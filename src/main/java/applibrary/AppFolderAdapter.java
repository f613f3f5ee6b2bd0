package applibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.applibrary.AppLibraryContainerView;

import java.util.ArrayList;

import app.binding.FragmentHolder;
import app.binding.ViewClickHandler;
import app.helpers.CategoryLabels;
import app.library.db.CategoryWithApps;
import app.profileinstaller.DecorViewHolder;

/**
 * The App Library's grids. The page's list of folders (items: CategoryWithApps, one card each,
 * showing the first four apps; a tap on a card opens the folder), the apps inside a folder
 * (items: AppInfo; a tap starts the app through the launcher, a long press drags it out of the
 * page), and in the App Library settings the apps of one category (a tap picks another category
 * for the app).
 */
public final class AppFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The number of apps a folder card shows. */
    public static final int FOLDER_PREVIEW_APPS = 4;
    private static final int TYPE_FOLDER = 0;
    private static final int TYPE_APP = 1;
    private static final int TYPE_SETTING_APP = 2;

    public final Launcher launcher;
    /** The apps' click listener (the launcher). */
    public final Object hostLauncher;
    /** The App Library page: the apps' long-click listener and drag source. */
    public final Object container;
    public final ArrayList items;
    /** Run once the folder list is on its RecyclerView: it loads the folders. */
    public final DecorViewHolder callback;
    /** The settings screen's activity, its category and its click target. */
    public final FragmentActivity fragmentActivity;
    public final CategoryWithApps category;
    public final FragmentHolder listener;
    private final int type;

    /** The page's folders. */
    public AppFolderAdapter(Launcher launcher, ArrayList items, Launcher hostLauncher, AppLibraryContainerView container, DecorViewHolder callback) {
        this(launcher, items, hostLauncher, container, callback, null, null, null, TYPE_FOLDER);
    }

    /** The apps of one folder. */
    public AppFolderAdapter(Launcher launcher, ArrayList items, Launcher hostLauncher, AppLibraryContainerView container) {
        this(launcher, items, hostLauncher, container, null, null, null, null, TYPE_APP);
    }

    /** The apps of one category on the settings screen. */
    public AppFolderAdapter(Launcher launcher, FragmentActivity fragmentActivity, CategoryWithApps category, FragmentHolder listener) {
        this(launcher, category.apps, launcher, null, null, fragmentActivity, category, listener, TYPE_SETTING_APP);
    }

    private AppFolderAdapter(Launcher launcher, ArrayList items, Object hostLauncher, Object container, DecorViewHolder callback,
            FragmentActivity fragmentActivity, CategoryWithApps category, FragmentHolder listener, int type) {
        this.launcher = launcher;
        this.items = items;
        this.hostLauncher = hostLauncher;
        this.container = container;
        this.callback = callback;
        this.fragmentActivity = fragmentActivity;
        this.category = category;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_library_folder, parent, false);
            FolderViewHolder holder = new FolderViewHolder(this, view);
            holder.card.setOnClickListener(new ViewClickHandler(7, holder));
            return holder;
        }
        BubbleTextView icon = new BubbleTextView(parent.getContext());
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_SETTING_APP) {
            return new ClickableViewHolder(this, icon);
        }
        icon.setOnClickListener((View.OnClickListener) hostLauncher);
        icon.setOnLongClickListener((View.OnLongClickListener) container);
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folder = (FolderViewHolder) holder;
            CategoryWithApps categoryWithApps = (CategoryWithApps) items.get(position);
            folder.title.setText(CategoryLabels.getCategoryLabel(folder.itemView.getContext(),
                    categoryWithApps.category.categoryName, categoryWithApps.category.categoryId));
            folder.folderApps.clear();
            for (int i = 0; i < categoryWithApps.apps.size() && i < FOLDER_PREVIEW_APPS; i++) {
                folder.folderApps.add(categoryWithApps.apps.get(i));
            }
            folder.adapter.notifyDataSetChanged();
            return;
        }
        BubbleTextView icon = (BubbleTextView) holder.itemView;
        AppInfo app = (AppInfo) items.get(position);
        icon.applyFromApplicationInfo(app, false);
        icon.setTag(app);
        // Inside a folder the icons stand alone; the settings grid names them.
        icon.setTextVisibility(type == TYPE_SETTING_APP);
    }
}
