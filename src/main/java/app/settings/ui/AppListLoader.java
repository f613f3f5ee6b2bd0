package app.settings.ui;

import android.content.Context;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.List;

/**
 * Loads the apps of the lock list off the main thread: the body of LoadLauncherAppsCoroutine, one
 * launcher activity per package of the current user except this app, sorted by shown name.
 */
public final class AppListLoader {
    private AppListLoader() {
    }

    public static List<LauncherActivityInfoCompat> load(Context context) {
        return (List<LauncherActivityInfoCompat>) new LoadLauncherAppsCoroutine(context, null, null)
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
