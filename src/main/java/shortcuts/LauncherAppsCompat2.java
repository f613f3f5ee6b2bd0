/*
 * Gives the whole process a single shortcut backend, created lazily under a lock from the first
 * caller's application context. On Android O with the backport preference off it is the
 * platform-backed implementation, and otherwise the backport one. Once made, later changes to that
 * preference do not swap the instance. The abstract methods cover shortcut queries, pinning,
 * launching, icon loading and permission checks, all keyed by package, ShortcutKey or component,
 * and by user.
 */
package shortcuts;

import app.dispatch.ThemeUtils;

import app.prefs.LauncherPrefs;

import backport.LauncherAppsCompatBackport;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.List;

public abstract class LauncherAppsCompat2 {
    /**
     * Guards the lazy creation, so callers on different threads never build two instances.
     */
    public static final Object sLock = new Object();
    public static LauncherAppsCompat2 sInstance;


    public static LauncherAppsCompat2 getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                if (ThemeUtils.isAndroidO && (!((LauncherPrefs) ThemeUtils.getLauncherPrefs(context)).enableBackportShortcuts.getValue(LauncherPrefs.propertyDelegates[42]))) {
                    // Holding the application context keeps the long-lived singleton from pinning
                    // whichever activity asked first.
                    sInstance = new LauncherAppsCompatO(context.getApplicationContext());
                } else {
                    sInstance = new LauncherAppsCompatBackport(context.getApplicationContext());
                }
            }
            return sInstance;
        }
    }

    public abstract void pinShortcut(ShortcutKey shortcutKey);

    public abstract void unpinShortcut(ShortcutKey shortcutKey);

    public abstract Drawable getShortcutIcon(ShortcutInfoCompat shortcutInfoCompat, int i);

    public abstract boolean isAvailable();

    public abstract boolean hasShortcutPermission();

    public abstract void startShortcut(String packageName, String id, Rect rect, Bundle bundle, UserHandle userHandle);

    public abstract List<ShortcutInfoCompat> getShortcuts(int i, String str, ComponentName componentName, List<String> list, UserHandle userHandle);

    public abstract List<ShortcutInfoCompat> getShortcutsForPackage(String packageName, List<ShortcutInfoCompat> list, UserHandle userHandle);

    public abstract List<ShortcutInfoCompat> getShortcutsForActivity(ComponentName componentName, List<ShortcutInfoCompat> list, UserHandle userHandle);
}
