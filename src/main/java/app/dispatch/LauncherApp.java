package app.dispatch;

import android.content.Context;

import com.android.launcher3.Launcher;

/**
 * The launcher's app-wide state, created once for the process. appContext must be set to the
 * application context before the first getInstance() call.
 */
public class LauncherApp {
    public static Context appContext;
    public static LauncherApp instance;

    /** The running home screen, or null while there is none. */
    public Launcher launcher;
    /** The device profile: the running home screen's (set as it starts), until then one of its own. */
    public IconLayoutConfig profile = new IconLayoutConfig(appContext);
    /** Titles and icons of the apps of every user. */
    public final IconCache iconCache = new IconCache(appContext);
    /** The home screen model: the items on the pages and in the hotseat, and launcher.db. */
    public final ItemInfoUpdater model = new ItemInfoUpdater(this);
    /** Puts the apps that are not on the home screen yet onto it (DispatchTask kind 20): the model. */
    public final ItemInfoUpdater workspaceMover = model;

    public static LauncherApp getInstance() {
        if (instance == null) {
            instance = new LauncherApp();
        }
        return instance;
    }
}
