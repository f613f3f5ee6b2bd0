/*
 * Pending item that carries the shortcut configuration activity info it was made from.
 */
package app.icon;

import app.dispatch.PendingItemInfo;

import com.android.launcher3.compat.ShortcutConfigActivityInfo;

public final class ShortcutItemInfo extends PendingItemInfo {
    public ShortcutConfigActivityInfo info;
}
