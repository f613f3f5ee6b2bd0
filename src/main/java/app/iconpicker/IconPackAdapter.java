/*
 * RecyclerView adapter with two modes, fixed by the constructor used. Mode 0 lists one app's icon
 * as each icon pack renders it, starting with the system icon, and binds IconHolder cells. Mode 1
 * lists installed packs as PackageIconInfo rows bound to ResolveInfoHolder. Clicks in both holders
 * go through the editor field, which is separate from activity and starts null, so clicks have no
 * effect until it is assigned. The activity field is used for inflation, resources and icon
 * scaling.
 */
package app.iconpicker;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.iconpack.EditIconActivity;

import asynctask.GlassView;

import java.util.ArrayList;

public class IconPackAdapter extends RecyclerView.Adapter {
    public final EditIconActivity activity;
    public final ArrayList items;

    /**
     * 0 for per-pack icons of one app and 1 for the pack list; it selects both the holder type and
     * the binding.
     */
    public final int mode;
    public EditIconActivity editor;

    public IconPackAdapter(EditIconActivity activity, ArrayList list) {
        this.mode = 1;
        this.activity = activity;
        this.items = list;
    }

    public IconPackAdapter(EditIconActivity activity, LauncherActivityInfoCompat info, ArrayList packInfos, BitmapDrawable defaultIcon) {
        this.mode = 0;
        this.activity = activity;
        this.items = new ArrayList<>();

        // A pack with all-null fields that returns the app's own icon and an empty package name;
        // IconHolder records it as the "-1" choice.
        SystemIconPack systemPack = new SystemIconPack(null, null, null, null, null, null, null);
        // A supplied default icon takes precedence over the activity's own icon.
        Drawable systemIcon = defaultIcon == null ? info.getIcon(0) : defaultIcon;
        items.add(new IconPackEntry(systemPack, systemIcon));

        for (Object obj : packInfos) {
            PackageIconInfo iconInfo = (PackageIconInfo) obj;
            // Packs with no icon for this app are skipped, so item positions need not match
            // packInfos indices.
            Drawable icon = iconInfo.pack.loadIcon(info);
            if (icon != null) {
                items.add(new IconPackEntry(iconInfo.pack, icon));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                IconHolder iconHolder = (IconHolder) holder;
                IconPackEntry packEntry = (IconPackEntry) items.get(position);

                Drawable d = GlassView.scaledIcon(iconHolder.adapter.activity, packEntry.icon);
                iconHolder.icon.setImageDrawable(d);
                break;
            case 1:
                ResolveInfoHolder infoHolder = (ResolveInfoHolder) holder;
                PackageIconInfo iconInfo = (PackageIconInfo) items.get(position);

                View divider = ((View) (infoHolder.itemView)).findViewById(R.id.divider);
                // The divider is hidden on the first row only.
                divider.setVisibility(infoHolder.getAdapterPosition() > 0 ? View.VISIBLE : View.GONE);

                String pn = iconInfo.packageName;
                // A pack whose package is this app stands for the built-in icons and gets a fixed
                // icon and label.
                if (pn.equals(infoHolder.adapter.activity.getPackageName())) {
                    infoHolder.icon.setImageDrawable(infoHolder.adapter.activity.getDrawable(R.drawable.ic_sys_default));
                    infoHolder.label.setText(infoHolder.adapter.activity.getString(R.string.activity_iconpack_android));
                } else {
                    infoHolder.label.setText(iconInfo.label);

                    Drawable ic = iconInfo.icon;
                    ic = GlassView.scaledIcon(infoHolder.adapter.activity, ic);
                    infoHolder.icon.setImageDrawable(ic);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the mode alone picks the layout and holder.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;
        RecyclerView.ViewHolder holder;
        switch (mode) {
            case 0:
                view = inflater.inflate(R.layout.grid_iconpack_icon, parent, false);
                holder = new IconHolder(this, view);
                break;
            case 1:
            default:
                view = inflater.inflate(R.layout.item_resolveinfo, parent, false);
                holder = new ResolveInfoHolder(this, view);
                break;
        }
        return holder;
    }
}
