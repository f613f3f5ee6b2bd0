/*
 * Holds one launcher activity as a list row, with two flags fixed at construction. The constructor
 * rejects a null activity by throwing before any field is set.
 */
package app.launcher.tasks;

import com.android.launcher3.compat.LauncherActivityInfoCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem extends app.settings.ui.ListItem {
    public final LauncherActivityInfoCompat app;
    public final boolean allowed;
    public final boolean pinned;

    public AppItem(LauncherActivityInfoCompat app, boolean allowed, boolean pinned) {
        super();
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.allowed = allowed;
        this.pinned = pinned;
    }
}
