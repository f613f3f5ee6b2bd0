package com.android.launcher3;

import android.content.Context;
import android.os.UserHandle;

import com.android.launcher3.compat.UserManagerCompat;

import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

/**
 * Tells the home screen model about settings that change which apps it shows.
 */
public class LauncherModelHelper {
    private static LauncherModelHelper instance;

    public static LauncherModelHelper getInstance() {
        if (instance == null) {
            instance = new LauncherModelHelper();
        }
        return instance;
    }

    /** The hidden apps changed: the model loads and binds everything again. */
    public void onHiddenAppsChanged() {
        LauncherApp.getInstance().model.reload();
    }

    /**
     * The shortcut blacklist changed: the blacklisted packages leave the home screen of every
     * user; unless removeOnly, the model then loads again, which brings back the apps that left
     * the blacklist.
     */
    public void onShortcutBlacklistChanged(boolean removeOnly) {
        Context context = LauncherApp.appContext;
        for (UserHandle user : UserManagerCompat.getInstance(context).getUserProfiles()) {
            for (String packageName : ThemeUtils.getPrefs(context).getShortcutBlacklist()) {
                ItemInfoUpdater.updatePackageShortcuts(context, user, packageName);
            }
        }
        if (!removeOnly) {
            LauncherApp.getInstance().model.reload();
        }
    }
}
