/*
 * Wraps a shortcut that comes either from the platform ShortcutInfo or from plain fields filled in
 * directly. Each getter reads the platform object when isValid holds, meaning Android O and a
 * non-null ShortcutInfo, and otherwise falls back to the matching field. getLaunchIntent builds a
 * deep-shortcut launch intent from the same getters. It stores the user's serial number and the
 * shortcut id as extras, and the id is the one ShortcutKey.fromIntent reads back.
 */
package shortcuts;

import app.dispatch.ThemeUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.android.launcher3.compat.UserManagerCompat;

public final class ShortcutInfoCompat {
    public ShortcutInfo shortcutInfo;
    public UserHandle user;
    public String id;
    public String fallbackId;
    public String packageName;
    public String shortLabel;
    public String label;
    public ComponentName componentName;
    public Intent intent;
    public boolean pinned;
    public Drawable icon;

    public ShortcutInfoCompat(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    public final ComponentName getComponentName() {
        // The same pattern holds in every getter here: platform values on O with a wrapped
        // ShortcutInfo, and the stored field otherwise, which may be null if never set.
        return isValid() ? shortcutInfo.getActivity() : componentName;
    }

    public final UserHandle getUserHandle() {
        return isValid() ? shortcutInfo.getUserHandle() : user;
    }

    public final String getId() {
        return isValid() ? shortcutInfo.getId() : id;
    }

    public final String getPackageName() {
        return isValid() ? shortcutInfo.getPackage() : packageName;
    }

    public final CharSequence getShortLabel() {
        return isValid() ? shortcutInfo.getShortLabel() : shortLabel;
    }

    public final Intent getLaunchIntent(Context context) {
        UserManagerCompat userManager = UserManagerCompat.getInstance(context);
        long serialNumberForUser = userManager.getSerialNumberForUser(getUserHandle());
        // On the platform path a new MAIN intent targets the shortcut's activity. Otherwise the
        // stored intent is changed in place by the chained setters and must not be null.
        return (isValid() ? new Intent(Intent.ACTION_MAIN).setComponent(shortcutInfo.getActivity()) : intent)
                .addCategory("com.android.launcher3.DEEP_SHORTCUT")
                .setPackage(getPackageName())
                .setFlags(270532608)
                .putExtra("profile", serialNumberForUser)
                .putExtra("shortcut_id", getId());
    }

    public final boolean isValid() {
        return ThemeUtils.isAndroidO && shortcutInfo != null;
    }

    public final boolean isDeclaredInManifest() {
        // Shortcuts without a platform object are treated as declared in the manifest.
        return isValid() ? shortcutInfo.isDeclaredInManifest() : true;
    }

    @Override
    public final String toString() {
        if (isValid()) {
            return shortcutInfo.toString();
        }
        return super.toString();
    }

    /**
     * Leaves shortcutInfo null, so every getter reads the plain fields.
     */
    public ShortcutInfoCompat() {}
}
