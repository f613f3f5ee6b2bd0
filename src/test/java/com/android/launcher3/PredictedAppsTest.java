/*
 * Checks that apps launched from home-screen icons show as a row at the top of all apps, most
 * launched first, followed by every installed app sorted by name. A search replaces both with the
 * matching apps only. The launch counts are kept in prefs, so the model and the prefs holder are
 * cleared before and after the test.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;

import com.android.launcher3.allapps.AppsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.LauncherApp;
import app.util.AppInstanceHolder;

@RunWith(RobolectricTestRunner.class)
public class PredictedAppsTest {

    /**
     * Both annotations: launch counts written here are cleared before any other test reads the
     * prefs.
     */
    @Before
    @After
    public void freshModel() {
        LauncherApp.instance = null;
        AppInstanceHolder.launcherPrefs = null;
    }

    private static String title(AppsAdapter adapter, int position) {
        // The adapter's item at that position; the test compares these titles with package names.
        return adapter.items.get(position).appInfo.title.toString();
    }

    @Test
    public void appsLaunchedFromHomeShowOnTopOfAllAppsMostLaunchedFirst() throws Exception {
        installApp("org.example.alarm", "Alarm");
        installApp("org.example.mail", "Mail");
        installApp("org.example.maps", "Maps");
        Launcher launcher = (Launcher) startHome().get();
        findIcon(launcher, "org.example.maps").performClick();
        findIcon(launcher, "org.example.mail").performClick();
        findIcon(launcher, "org.example.mail").performClick();
        launcher.allAppsHandle.performClick();
        settle();
        AppsAdapter adapter = launcher.appsView.adapter;
        // Mail (a repeat launch counts 9) before Maps, then the full list sorted by name.
        assertEquals(5, adapter.getItemCount());
        assertEquals("org.example.mail", title(adapter, 0));
        assertEquals("org.example.maps", title(adapter, 1));
        // Alarm was never launched, so it appears only in the full list.
        assertEquals("org.example.alarm", title(adapter, 2));
        // A search shows only the matching apps, without the predicted row.
        launcher.appsView.searchView.setText("org.example.ma");
        settle();
        // The query matches mail and maps only: two items, with no predicted row.
        assertEquals(2, adapter.getItemCount());
    }
}
