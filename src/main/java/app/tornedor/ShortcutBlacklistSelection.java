/*
 * Backs the shortcut blacklist selection list. Entries are keyed by package name, the initial
 * selection is read from the stored blacklist, and saving writes the chosen set back and refreshes
 * the shortcuts of each saved package. All three paths call requireContext on the owning fragment,
 * so they only work while the fragment is attached.
 */
package app.tornedor;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.AppInstanceHolder;
import app.dispatch.ItemInfoUpdater;
import app.prefs.LauncherPrefs;
import app.selectable.SelectableAppsAdapter;

import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutBlacklistSelection extends SelectableAppsAdapter {
    public final ShortcutBlacklistFragment fragment;

    public ShortcutBlacklistSelection(ShortcutBlacklistFragment shortcutBlacklistFragment, List list) {
        super(list, shortcutBlacklistFragment);
        this.fragment = shortcutBlacklistFragment;
    }

    @Override // app.selectable.SelectableAppsAdapter
    public final void saveSelections(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Fragment shortcutBlacklistFragment = this.fragment;
        Context contextRequireContext = shortcutBlacklistFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        LauncherPrefs launcherPrefs = AppInstanceHolder.launcherPrefs;
        // Falls back to a new LauncherPrefs built from the fragment context when no shared
        // instance is held.
        LauncherPrefs prefs = launcherPrefs == null ? new LauncherPrefs(contextRequireContext) : launcherPrefs;
        HashSet mSelections = this.mSelections;
        Intrinsics.checkNotNullExpressionValue(mSelections, "mSelections");
        // Replaces the whole stored set under the shortcut-blacklist key; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        prefs.sharedPreferences.edit().putStringSet("shortcut-blacklist", mSelections).apply();
        // The loop iterates this snapshot copy, so later changes to mSelections do not affect it.
        ArrayList arrayList = new ArrayList(mSelections);
        // refresh every selected package for each user profile
        for (UserHandle userHandle : UserManagerCompat.getInstance(shortcutBlacklistFragment.requireContext()).getUserProfiles()) {
            // Example: with 2 user profiles and 3 saved packages, updatePackageShortcuts runs 6
            // times; packages are visited in the HashSet's iteration order.
            Iterator it = arrayList.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                String packageName = (String) it.next();
                ItemInfoUpdater.updatePackageShortcuts(shortcutBlacklistFragment.requireContext(), userHandle, packageName);
            }
        }
    }

    @Override // app.selectable.SelectableAppsAdapter
    public final String getSelectionKey(ComponentName component) {
        Intrinsics.checkNotNullParameter(component, "component");
        String packageName = component.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return packageName;
    }

    @Override // app.selectable.SelectableAppsAdapter
    public final HashSet loadSelections() {
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        LauncherPrefs launcherPrefs = AppInstanceHolder.launcherPrefs;
        // Uses the same fallback as saveSelections, so loading and saving go through equivalent
        // preferences.
        return (launcherPrefs == null ? new LauncherPrefs(contextRequireContext) : launcherPrefs).getShortcutBlacklist();
    }
}
