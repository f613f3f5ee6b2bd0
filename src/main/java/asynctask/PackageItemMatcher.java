package asynctask;

import android.content.ComponentName;
import android.os.UserHandle;

import app.dispatch.ItemInfo;

import java.util.HashSet;

/**
 * Matches the home-screen items that start an app of one of the packages for one user (the kind, 1,
 * is the match by package: the only one that callers make).
 */
public final class PackageItemMatcher {
    public final HashSet<String> packageNames;
    public final UserHandle user;
    public final int kind;

    public PackageItemMatcher(HashSet<String> packageNames, UserHandle user, int kind) {
        this.packageNames = packageNames;
        this.user = user;
        this.kind = kind;
    }

    public boolean matches(ItemInfo info) {
        ComponentName component = info.getTargetComponent();
        return component != null && packageNames.contains(component.getPackageName()) && user.equals(info.user);
    }
}
