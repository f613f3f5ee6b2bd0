/*
 * Feeds notifications straight into a NotificationListener service built by Robolectric and checks
 * the count badge on the matching home-screen icon. The test connects the listener, posts, settles
 * the launcher's loopers and reads badgeInfo. Removing a notification lowers the count, and
 * disconnecting clears the badge. Because isConnected and badges are static, the @After hook
 * resets them so later tests start with the listener off and no counts.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.android.launcher3.notification.NotificationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.LauncherApp;

@RunWith(RobolectricTestRunner.class)
public class NotificationDotsTest {

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    @After
    public void listenerOff() {
        NotificationListener.isConnected = false;
        NotificationListener.badges.clear();
    }

    /**
     * Builds a notification with the given title for the package and id. The flags argument is
     * ORed onto the built notification's flags, for example FLAG_GROUP_SUMMARY to make it a
     * summary.
     */
    static StatusBarNotification post(String pkg, int id, String title, int flags) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        n.flags |= flags;
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, n, Process.myUserHandle(), null, 0L);
    }

    @Test
    public void postedNotificationsShowAsACountOnTheAppIconWhileTheListenerIsOn() throws Exception {
        installApp("org.example.chat", "Chat");
        Launcher launcher = (Launcher) startHome().get();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

        // Before the listener is connected (notification access off) nothing is counted on the icon.
        assertNull(findIcon(launcher, "org.example.chat").badgeInfo);
        listener.onListenerConnected();
        StatusBarNotification first = post("org.example.chat", 1, "Hi", 0);
        listener.onNotificationPosted(first);
        listener.onNotificationPosted(post("org.example.chat", 2, "Hello", 0));
        // A group summary and one with no title or text add nothing.
        listener.onNotificationPosted(post("org.example.chat", 3, "Group", Notification.FLAG_GROUP_SUMMARY));
        listener.onNotificationPosted(post("org.example.chat", 4, null, 0));
        settle();
        // Four posts give a count of 2: the two titled notifications count, and the summary and
        // the empty one do not.
        assertEquals(2, findIcon(launcher, "org.example.chat").badgeInfo.getCount());

        // Removing the same StatusBarNotification that was posted lowers the count by one, from 2
        // to 1.
        listener.onNotificationRemoved(first);
        settle();
        assertEquals(1, findIcon(launcher, "org.example.chat").badgeInfo.getCount());
        listener.onListenerDisconnected();
        settle();
        assertNull(findIcon(launcher, "org.example.chat").badgeInfo);
    }
}
