/*
 * Identifies a shortcut by package, user and shortcut id by placing the id in the class-name slot
 * of a ComponentName. fromIntent rebuilds the key from an intent's package and its "shortcut_id"
 * extra.
 */
package shortcuts;

import android.content.ComponentName;
import android.content.Intent;
import android.os.UserHandle;

import asynctask.Composition;

public final class ShortcutKey extends Composition {
    public ShortcutKey(String pkg, UserHandle userHandle, String shortcutId) {
        super(new ComponentName(pkg, shortcutId), userHandle);
    }

    public static ShortcutKey fromIntent(Intent intent, UserHandle user) {
        // Reads the same extra that ShortcutInfoCompat.getLaunchIntent writes.
        String stringExtra = intent.getStringExtra("shortcut_id");
        return new ShortcutKey(intent.getPackage(), user, stringExtra);
    }
}
