/*
 * Drives the launcher through its accessibility actions. Thirty installed apps fill two workspace
 * pages. The second page is moved backwards, one icon is moved into a described free cell, and one
 * app is added through the accessibility delegate. Places are compared as strings such as
 * -100/0/3,5, which is cell 3,5 on screen 0. The activity is then destroyed and
 * LauncherApp.instance cleared, so a second startHome loads what was saved and the same places are
 * checked again.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.place;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dispatch.ItemInfo;
import app.dispatch.LauncherApp;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;

/** TalkBack moves a page, reads out and drops into cells, and adds an app to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {

    @Before
    public void freshModel() {
        // Drops the static LauncherApp singleton left by an earlier test, so each test starts from
        // its own model.
        LauncherApp.instance = null;
    }

    /**
     * Builds a fresh node info for the view and scans its action list. It returns true on the
     * first action with the id, and false when the view offers no such action.
     */
    private static boolean hasAction(View view, int id) {
        for (AccessibilityNodeInfo.AccessibilityAction action : view.createAccessibilityNodeInfo().getActionList()) {
            if (action.getId() == id) return true;
        }
        return false;
    }

    @Test
    public void talkBackMovesPagesAndItemsAndAddsAnApp() throws Exception {
        // 4 in the dock, 24 on the first page, 2 on the second.
        for (int i = 10; i < 40; i++) {
            // Apps a10 to a39 are installed. Four fill the dock, a14 to a37 fill page 0 and the
            // last two go to page 1, which is why a39 starts at 1,0 on screen 1.
            installApp("org.example.a" + i, "App " + i);
        }
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        Workspace workspace = launcher.workspace;
        // Two pages exist because the thirty apps overflow the first.
        assertEquals(2, workspace.getChildCount());
        BubbleTextView last = findIcon(launcher, "org.example.a39");
        assertEquals("-100/1/1,0", place(last));

        // Move page left: the second page comes first, and its items are saved on page 0.
        View page = workspace.getChildAt(1);
        // The action must be offered before it is performed; performAccessibilityAction returns
        // true only when the view handled it.
        assertTrue(hasAction(page, R.id.action_move_screen_backwards));
        assertTrue(page.performAccessibilityAction(R.id.action_move_screen_backwards, null));
        // After the move, a39 keeps cell 1,0 but its screen becomes 0. a14, which had been at 0,0
        // on page 0, now reads screen 1, so the screens were renumbered in the saved items.
        assertEquals(0, workspace.indexOfChild(page));
        assertEquals("-100/0/1,0", place(last));
        assertEquals("-100/1/0,0", place(findIcon(launcher, "org.example.a14")));

        // Move an item: the cells of the page become drop targets that describe what they hold.
        BubbleTextView moved = findIcon(launcher, "org.example.a38");
        assertTrue(hasAction(moved, R.id.action_move));
        assertTrue(moved.performAccessibilityAction(R.id.action_move, null));
        // The moved page is the CellLayout whose virtual node provider exposes one node per cell
        // while an item is being moved.
        CellLayout layout = (CellLayout) page;
        AccessibilityNodeProvider cells = layout.getAccessibilityNodeProvider();
        // Virtual node 1 is cell 1,0, which holds a39, so a drop there would make a folder.
        assertEquals("Create folder with: " + ((ItemInfo) last.getTag()).title, String.valueOf(cells.createAccessibilityNodeInfo(1).getContentDescription()));
        // Cell nodes are numbered row by row. Row index 5, column index 3 gives 5 * countX + 3,
        // which is described one-based as row 6 column 4 and saved as cell 3,5.
        int free = 5 * layout.getCountX() + 3;
        assertEquals("Move to row 6 column 4", String.valueOf(cells.createAccessibilityNodeInfo(free).getContentDescription()));
        assertTrue(cells.performAction(free, AccessibilityNodeInfo.ACTION_CLICK, null));
        // A finished drop clears the delegate's drag state.
        assertNull(launcher.accessibilityDelegate.dragInfo);
        assertEquals("-100/0/3,5", place(moved));
        // Cell 0,0 held a38 before it moved, so it is now empty.
        assertFalse(layout.isOccupied(0, 0));
        assertTrue(layout.isOccupied(3, 5));

        // Add to home screen: an app's shortcut goes to the first free cell of the current page.
        LauncherActivityInfoCompat activity = LauncherAppsCompat.getInstance(launcher)
                .getActivityList("org.example.a10", Process.myUserHandle()).get(0);
        AppInfo app = new AppInfo(launcher, activity, Process.myUserHandle(), LauncherApp.getInstance().iconCache);
        // With a null host view, the delegate adds a shortcut for a10, and it lands in the freed
        // first cell 0,0 of the current page.
        assertTrue(launcher.accessibilityDelegate.performAction(null, app, R.id.action_add_to_workspace));
        View added = layout.getChildAt(0, 0);
        assertEquals("org.example.a10", ((ItemInfo) added.getTag()).getTargetComponent().getPackageName());
        // Runs queued work before the activity is torn down.
        settle();
        first.pause().stop().destroy();

        // Everything comes back where it was put.
        LauncherApp.instance = null;
        // With the singleton cleared, this second start builds its workspace from what was saved,
        // and all four places set above must come back.
        Launcher again = (Launcher) startHome().get();
        assertEquals("-100/0/1,0", place(findIcon(again, "org.example.a39")));
        assertEquals("-100/0/3,5", place(findIcon(again, "org.example.a38")));
        assertEquals("-100/1/0,0", place(findIcon(again, "org.example.a14")));
        assertEquals("org.example.a10",
                ((ItemInfo) again.workspace.getScreenWithId(0).getChildAt(0, 0).getTag()).getTargetComponent().getPackageName());
    }
}
