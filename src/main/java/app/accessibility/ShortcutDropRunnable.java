package app.accessibility;

import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Workspace;

import java.util.ArrayList;

/**
 * Puts a shortcut on a home screen page at the cell found for it, saves it and announces it.
 * kind says where the shortcut comes from: 0 an app (the "add to home screen" action of an app),
 * 1 a deep shortcut of an app's shortcut menu.
 */
public final class ShortcutDropRunnable implements Runnable {
    public final LauncherAccessibilityDelegate delegate;
    public final ShortcutInfo info;
    public final long screenId;
    public final int[] coordinates;
    public final int kind;

    public ShortcutDropRunnable(LauncherAccessibilityDelegate delegate, ShortcutInfo info, long screenId,
            int[] coordinates, int kind) {
        this.delegate = delegate;
        this.info = info;
        this.screenId = screenId;
        this.coordinates = coordinates;
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher launcher = delegate.launcher;
        ItemInfoUpdater.addItemToDatabase(launcher, info, Workspace.CONTAINER_DESKTOP, screenId,
                coordinates[0], coordinates[1]);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(info);
        launcher.bindItems(items);
        delegate.announceConfirmation(launcher.getString(R.string.item_added_to_workspace));
    }
}
