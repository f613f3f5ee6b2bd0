package app.selectable;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.HashSet;
import java.util.List;

/**
 * A list of apps, each with a check mark, that keeps a set of selected keys (what getSelectionKey
 * gives for an app). The subclass says where the selection is loaded from and saved to; a tap goes
 * to the listener, which toggles the row.
 */
public abstract class SelectableAppsAdapter extends RecyclerView.Adapter<SelectableAppsAdapter.Holder> {
    public final List<LauncherActivityInfoCompat> apps;
    public final OnAppItemClickListener listener;
    /** Loaded on first use: subclasses read their prefs through state set after this constructor. */
    public HashSet<String> mSelections;
    private Context context;

    public SelectableAppsAdapter(List<LauncherActivityInfoCompat> apps, OnAppItemClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    public abstract HashSet<String> loadSelections();

    public abstract void saveSelections(FragmentActivity activity);

    public abstract String getSelectionKey(ComponentName component);

    private HashSet<String> selections() {
        if (mSelections == null) {
            mSelections = new HashSet<>(loadSelections());
        }
        return mSelections;
    }

    /** Selects or unselects the row's app; returns the screen title for the new count. */
    public String toggleSelection(int position, String packageName) {
        String key = getSelectionKey(apps.get(position).getComponentName());
        if (!selections().remove(key)) {
            selections().add(key);
        }
        notifyItemChanged(position);
        int count = selections().size();
        return count == 0 ? context.getString(R.string.hide_apps_from_shortcuts)
                : String.format(context.getString(R.string.blacklist_x_apps), count);
    }

    public void saveSelection(FragmentActivity activity) {
        selections();
        saveSelections(activity);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectable_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LauncherActivityInfoCompat app = apps.get(position);
        holder.label.setText(app.getLabel());
        holder.icon.setImageDrawable(app.getIcon(0));
        holder.check.setChecked(selections().contains(getSelectionKey(app.getComponentName())));
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(holder.getBindingAdapterPosition()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox check;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.selectable_app_icon);
            label = itemView.findViewById(R.id.selectable_app_label);
            check = itemView.findViewById(R.id.selectable_app_check);
        }
    }
}
