/*
 * Keeps a per-app count of the shown notifications as badges, and asks the home screen to redraw
 * its icon badges whenever they change. The static badges map is filled from the active
 * notifications when the listener connects, changed one notification at a time on post and on
 * removal, and emptied on disconnect. Each of these paths ends in notifyLauncher, which calls the
 * launcher on the main thread if one exists.
 */
package com.android.launcher3.notification;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.android.launcher3.Launcher;

import java.util.HashMap;

import app.badge.BadgeInfo;
import app.dispatch.LauncherApp;
import asynctask.WidgetSheetData;
import notification.CountedItem;

/**
 * The launcher's notification listener (on when the user gives it notification access): it counts
 * each app's notifications into a badge, and the home screen shows the badges on the app icons.
 */
public class NotificationListener extends NotificationListenerService {
    /**
     * Static so the rest of the launcher can reach the running listener and its state; set on
     * connect and cleared on disconnect.
     */
    public static NotificationListener instance;
    public static boolean isConnected;
    /** The badges by package and user; an app without notifications has none. */
    public static final HashMap<WidgetSheetData, BadgeInfo> badges = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        isConnected = true;
        // Clearing before the rebuild stops badges of notifications dismissed while disconnected
        // from lingering.
        badges.clear();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                add(sbn);
            }
        }
        notifyLauncher();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        isConnected = false;
        instance = null;
        badges.clear();
        notifyLauncher();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Only a post that changes a badge triggers a launcher refresh.
        if (add(sbn)) {
            notifyLauncher();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        WidgetSheetData key = new WidgetSheetData(sbn.getPackageName(), sbn.getUser());
        BadgeInfo badge = badges.get(key);
        // Removal passes the key with a count of 1; BadgeInfo decides what matches, and only a
        // change refreshes the launcher.
        if (badge != null && badge.removeItem(new CountedItem(sbn.getKey(), 1))) {
            if (badge.items.isEmpty()) {
                // An emptied badge is dropped, keeping the rule that an app without notifications
                // has no badge.
                badges.remove(key);
            }
            notifyLauncher();
        }
    }

    /** Group summaries and notifications with neither title nor text are not counted. */
    private static boolean isFilteredOut(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return true;
        }
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification with either a title or a text is enough to count.
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(text);
    }

    private static boolean add(StatusBarNotification sbn) {
        if (isFilteredOut(sbn)) {
            return false;
        }
        WidgetSheetData key = new WidgetSheetData(sbn.getPackageName(), sbn.getUser());
        BadgeInfo badge = badges.get(key);
        if (badge == null) {
            badge = new BadgeInfo(key);
            badges.put(key, badge);
        }
        // The notification's number is its count. A repost with the same key goes through
        // updateItem, whose result tells whether anything changed.
        return badge.updateItem(new CountedItem(sbn.getKey(), sbn.getNotification().number));
    }

    /** The badge of the app of that package and user, or null. */
    public static BadgeInfo getBadge(String packageName, android.os.UserHandle user) {
        // Each lookup builds a new key, so WidgetSheetData must compare by package and user for
        // the map to find it.
        return badges.get(new WidgetSheetData(packageName, user));
    }

    private void notifyLauncher() {
        // Posted to the main thread because the launcher updates views; with no app or no launcher
        // the update is skipped.
        mainHandler.post(() -> {
            LauncherApp app = LauncherApp.instance;
            Launcher launcher = app == null ? null : app.launcher;
            if (launcher != null) {
                launcher.updateIconBadges();
            }
        });
    }
}
