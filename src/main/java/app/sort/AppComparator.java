package app.sort;

import android.content.Context;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.settings.ui.applock.LockAppFragment;

import java.util.Comparator;

/**
 * Orders the apps of the lock list (LoadLauncherAppsCoroutine) by the name the list shows, the
 * alias or else the label, ignoring case.
 */
public final class AppComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;
    public final Context context;

    public AppComparator(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(
                LockAppFragment.buildAppKey(context, (LauncherActivityInfoCompat) a),
                LockAppFragment.buildAppKey(context, (LauncherActivityInfoCompat) b));
    }
}
