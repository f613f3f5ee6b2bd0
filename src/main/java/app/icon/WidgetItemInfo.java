/*
 * Pending item that carries the launcher widget provider info it was made from.
 */
package app.icon;

import app.dispatch.PendingItemInfo;

import com.android.launcher3.LauncherAppWidgetProviderInfo;

public final class WidgetItemInfo extends PendingItemInfo {
    public LauncherAppWidgetProviderInfo info;
}
