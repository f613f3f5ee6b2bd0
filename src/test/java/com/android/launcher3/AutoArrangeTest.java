/*
 * Checks that with auto-rearrange on, removing an app's package moves the later icons on the first
 * page back one cell, and that these cells survive a restart. firstPage reads the page grid row by
 * row into package names, with null for an empty cell, so two layouts compare as plain lists. The
 * model singleton is cleared before each test so that every start builds its model afresh.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.launcherApps;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.dispatch.ItemInfo;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class AutoArrangeTest {

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    /** The packages of the first page's icons in reading order (row by row). */
    static ArrayList<String> firstPage(Launcher launcher) {
        CellLayout page = launcher.workspace.getScreenWithId(0);
        ArrayList<String> packages = new ArrayList<>();
        for (int y = 0; y < page.getCountY(); y++) {
            for (int x = 0; x < page.getCountX(); x++) {
                // getChildAt takes column then row; an empty cell is kept as null, so each gap
                // keeps its position in the list.
                BubbleTextView icon = (BubbleTextView) page.getChildAt(x, y);
                packages.add(icon == null ? null
                        : ((ItemInfo) icon.getTag()).getTargetComponent().getPackageName());
            }
        }
        return packages;
    }

    @Test
    public void removingAnAppClosesTheGapAndTheNewCellsAreSaved() throws Exception {
        for (int i = 0; i < 10; i++) {
            installApp("org.example.app" + i, "App " + i);
        }
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        ThemeUtils.getPrefs(launcher).sharedPreferences.edit().putBoolean("pref_autoRearrange", true).commit();

        ArrayList<String> before = firstPage(launcher);
        String gone = before.get(1);
        // Cells 0 to 2 must all be filled, so removing the second icon leaves something after it
        // to move up.
        assertTrue(before.get(0) != null && gone != null && before.get(2) != null);
        launcherApps().notifyPackageRemoved(gone);
        settle();
        settle();
        assertNull(findIcon(launcher, gone));

        // The expected layout drops the removed entry, moves every later cell one step back and
        // adds an empty cell at the end to keep the length, e.g. [a, b, c, null] with b removed
        // becomes [a, c, null, null].
        ArrayList<String> expected = new ArrayList<>(before);
        expected.remove(1);
        expected.add(null);
        assertEquals(expected, firstPage(launcher));

        // After a restart the layout comes from launcher.db: the moved cells were saved. (The test's
        // LauncherApps still lists the removed app, so the loader may add it again after them.)
        first.pause().stop().destroy();
        LauncherApp.instance = null;
        // kept counts the cells before the first gap; e.g. [a, c, null, null] gives 2, so only a
        // and c are compared after the restart.
        int kept = expected.indexOf(null);
        assertEquals(expected.subList(0, kept), firstPage((Launcher) startHome().get()).subList(0, kept));
    }
}
