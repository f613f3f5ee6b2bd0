package app.launcher.tasks;

import app.dispatch.IconCache;
import android.os.Handler;
import android.os.UserHandle;
import com.android.launcher3.AppInfo;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import kotlin.reflect.KProperty;

/**
 * Own kind 0 of DispatchRunnable (edit-app icon reload), moved out unchanged until EditAppListFragment and TaskRunnable are in the build.
 */
public final class DispatchRunnablePending implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnablePending(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                {
                    KProperty[] properties = EditAppListFragment.bindingProperties;
                    AppInfo appInfo = (AppInfo) second;
                    String packageName = appInfo.componentName.getPackageName();
                    UserHandle userHandle = appInfo.user;
                    IconCache iconCache = (IconCache) first;
                    // The package's cached icons are dropped first so that getTitleAndIcon reloads
                    // them instead of returning the stale cached entries.
                    iconCache.removeIconsForPackage(packageName, userHandle);
                    iconCache.getTitleAndIcon(appInfo, null, false);
                    EditAppListFragment fragment = (EditAppListFragment) fourth;
                    // The fragment update is posted to the given handler rather than run here, so
                    // it executes on that handler's thread.
                    TaskRunnable runnable = new TaskRunnable(fragment, 0, appInfo);
                    ((Handler) third).post(runnable);
                    return;
                }
        }
    }
}
