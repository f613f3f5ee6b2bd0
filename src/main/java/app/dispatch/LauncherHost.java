package app.dispatch;

import android.content.ComponentName;
import android.os.UserHandle;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What the model (ItemInfoUpdater) tells the home screen; the Launcher implements it. Every call
 * comes on the main thread.
 */
public interface LauncherHost {
    /** A full bind starts: the pages and items shown so far are cleared. */
    void startBinding();

    /** The ids of the home screen pages, in page order. */
    void bindScreens(ArrayList<Long> orderedScreenIds);

    /** Items on the desktop (container -100) and in the hotseat (container -101). */
    void bindItems(ArrayList<ItemInfo> items);

    /** The full bind is done. */
    void finishBindingItems();

    /**
     * Items added while running: newScreens are pages to add first; animatedItems (those on the
     * last page written) are added with an animation; apps is for app lists and may be null.
     */
    void bindItemsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> items, ArrayList<ItemInfo> animatedItems,
            ArrayList<AppInfo> apps);

    /** Items of a changed package whose title or icon was reloaded, and items it no longer has. */
    void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, ArrayList<ShortcutInfo> removed, UserHandle user);

    /** Every item of packageNames, and every item of components, for that user is gone. */
    void bindComponentsRemoved(HashSet<String> packageNames, HashSet<ComponentName> components, UserHandle user);
}
