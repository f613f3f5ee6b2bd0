/*
 * Robolectric UI tests that drive the launcher's drag layer with synthetic touch events and check
 * where icons end up. touch builds and dispatches one event. drag strings a down, a long click, a
 * halfway move, a final move and a lift into one full gesture, and asserts that the drag starts
 * and ends. cellCenter turns a page cell into the drag-layer point to aim at. Several tests then
 * destroy the activity and clear LauncherApp.instance, so a second start must show the same
 * placement. Places are compared as the container/screen/cellX,cellY strings that place returns.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.place;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;

@RunWith(RobolectricTestRunner.class)
public class DragAndDropTest {

    /**
     * LauncherApp.instance is static, so it outlives one test in the same JVM; clearing it before
     * each test makes the launcher build a new one rather than reuse the last test's items.
     */
    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    /** A removal writes the shortcut blacklist into the process-wide prefs: the next test reads its own. */
    @After
    public void freshPrefs() {
        app.util.AppInstanceHolder.launcherPrefs = null;
    }

    static void touch(Launcher launcher, int action, int x, int y) {
        // Down time and event time are both now, and metaState is 0; dispatch is synchronous, so
        // the event can go back to the MotionEvent pool as soon as dispatchTouchEvent returns.
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        launcher.dragLayer.dispatchTouchEvent(ev);
        ev.recycle();
    }

    /** Long-presses view, as a finger down on it, and moves the finger to (x, y) of the drag layer and lifts it. */
    static void drag(Launcher launcher, View view, int x, int y) {
        Rect from = new Rect();
        // Coordinates are taken in the drag layer's frame because touch dispatches to the drag
        // layer itself.
        launcher.dragLayer.getDescendantRectRelativeToSelf(view, from);
        touch(launcher, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        // performLongClick is called directly instead of waiting for a long-press timeout; it must
        // report the click handled and leave a drag in progress.
        assertTrue(view.performLongClick());
        assertTrue(launcher.dragController.isDragging());
        // The halfway point is the integer mean of start and target, e.g. from (100, 400) to (500,
        // 200) it is (300, 300); after this move no popup may be open.
        touch(launcher, MotionEvent.ACTION_MOVE, (from.centerX() + x) / 2, (from.centerY() + y) / 2);
        assertTrue(launcher.openPopup == null);
        touch(launcher, MotionEvent.ACTION_MOVE, x, y);
        touch(launcher, MotionEvent.ACTION_UP, x, y);
        // After the lift the drag must have ended, so callers can read the drop result straight
        // away.
        assertFalse(launcher.dragController.isDragging());
    }

    /** The centre of a cell of a page, in the drag layer's coordinates. */
    static int[] cellCenter(Launcher launcher, CellLayout page, int cellX, int cellY) {
        Rect r = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(page, r);
        // Adds the page's offset, its padding, the whole cells before, then half a cell: page left
        // 0, padding 20, cellWidth 200 and cellX 2 give 0 + 20 + 400 + 100 = 520; y is worked out
        // the same way with cellHeight.
        return new int[] {r.left + page.getPaddingLeft() + cellX * page.cellWidth + page.cellWidth / 2,
                r.top + page.getPaddingTop() + cellY * page.cellHeight + page.cellHeight / 2};
    }

    @Test
    public void draggedIconMovesToAFreeCellAndStaysThereAfterRestart() throws Exception {
        installApp("org.example.one", "One");
        installApp("org.example.two", "Two");
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        CellLayout page = launcher.workspace.getScreenWithId(0);
        int lastRow = page.getCountY() - 1;
        // The target cell must start out empty, so that the drop is a move into a free cell.
        assertFalse(page.isOccupied(2, lastRow));

        int[] target = cellCenter(launcher, page, 2, lastRow);
        drag(launcher, findIcon(launcher, "org.example.one"), target[0], target[1]);
        assertEquals("-100/0/2," + lastRow, place(findIcon(launcher, "org.example.one")));
        settle();

        // Destroying the activity and clearing the model makes the second start rebuild icons from
        // what was stored, so the same place afterwards shows the move was saved.
        first.pause().stop().destroy();
        LauncherApp.instance = null;
        Launcher again = (Launcher) startHome().get();
        assertEquals("-100/0/2," + lastRow, place(findIcon(again, "org.example.one")));
    }

    @Test
    public void iconHeldAtTheRightEdgeMovesOnToANewPageAndStaysThere() throws Exception {
        installApp("org.example.one", "One");
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        // Pages are numbered from 0, so a page added after them takes the index equal to this
        // count, e.g. 2 existing pages make the new one page 2.
        int pages = launcher.workspace.getChildCount();
        BubbleTextView icon = findIcon(launcher, "org.example.one");
        Rect from = new Rect();
        Rect workspace = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon, from);
        launcher.workspace.getHitRectRelativeToDragLayer(workspace);
        int y = workspace.centerY();
        touch(launcher, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        icon.performLongClick();
        // The finger is held one pixel inside the workspace's right edge while two seconds of
        // simulated time run on the main looper; that must turn the workspace to a page past the
        // existing ones.
        touch(launcher, MotionEvent.ACTION_MOVE, workspace.right - 1, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(pages, launcher.workspace.getNextPage());
        touch(launcher, MotionEvent.ACTION_MOVE, workspace.centerX(), y);
        touch(launcher, MotionEvent.ACTION_UP, workspace.centerX(), y);
        // Dropping at the workspace centre puts the icon on the new page, so its place must name
        // that page as its screen.
        assertTrue(place(icon).startsWith("-100/" + pages + "/"));
        settle();
        // The new screen's id must also appear in the stored workspace screens; after a restart
        // the icon keeps exactly the same place.
        assertTrue(ItemInfoUpdater.loadWorkspaceScreens(launcher).contains((long) pages));

        first.pause().stop().destroy();
        LauncherApp.instance = null;
        assertEquals(place(icon), place(findIcon((Launcher) startHome().get(), "org.example.one")));
    }

    @Test
    public void aPressLetGoInPlaceKeepsATopRowAppAndItsPopupAndTheRowTakesDrops() throws Exception {
        // The first four go to the dock; e and f to the top row, f's right part under the Remove target's place.
        for (char c = 'a'; c <= 'f'; c++) {
            installApp("org.example." + c, String.valueOf(c));
        }
        Launcher launcher = (Launcher) startHome().get();
        BubbleTextView icon = findIcon(launcher, "org.example.f");
        assertEquals("-100/0/1,0", place(icon));
        Rect r = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon, r);
        // Down and up at the same point, four pixels inside f's right edge, with no move in
        // between: the long press must leave its popup open and f still in cell 1,0.
        touch(launcher, MotionEvent.ACTION_DOWN, r.right - 4, r.centerY());
        assertTrue(icon.performLongClick());
        touch(launcher, MotionEvent.ACTION_UP, r.right - 4, r.centerY());
        settle();
        assertNotNull(launcher.openPopup);
        assertEquals("-100/0/1,0", place(findIcon(launcher, "org.example.f")));

        // e dropped on the top row below the Remove target stays in that row.
        Rect remove = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(launcher.findViewById(R.id.delete_target_text), remove);
        // Taking x from the Remove label's centre and y from row 0 of page 0 aims at the spot
        // where the two overlap; cellY 0 afterwards means the row took the drop.
        drag(launcher, findIcon(launcher, "org.example.e"), remove.centerX(),
                cellCenter(launcher, launcher.workspace.getScreenWithId(0), 0, 0)[1]);
        assertEquals(0, ((ItemInfo) findIcon(launcher, "org.example.e").getTag()).cellY);
    }

    @Test
    public void droppingOnRemoveTakesTheIconOffTheHomeScreen() throws Exception {
        installApp("org.example.one", "One");
        Launcher launcher = (Launcher) startHome().get();
        BubbleTextView icon = findIcon(launcher, "org.example.one");
        long id = ((ItemInfo) icon.getTag()).id;
        // The drop target bar is hidden while no drag runs, shown once the long click starts one,
        // and hidden again after the drop.
        assertEquals(View.INVISIBLE, launcher.dropTargetBar.getVisibility());

        Rect from = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon, from);
        touch(launcher, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        icon.performLongClick();
        assertEquals(View.VISIBLE, launcher.dropTargetBar.getVisibility());
        Rect remove = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(launcher.findViewById(R.id.delete_target_text), remove);
        touch(launcher, MotionEvent.ACTION_MOVE, remove.centerX(), remove.centerY());
        touch(launcher, MotionEvent.ACTION_MOVE, remove.centerX(), remove.centerY());
        touch(launcher, MotionEvent.ACTION_UP, remove.centerX(), remove.centerY());
        settle();

        // The removal must take away both the icon view and the item's id in
        // ItemInfoUpdater.itemsById.
        assertNull(findIcon(launcher, "org.example.one"));
        assertFalse(ItemInfoUpdater.itemsById.containsKey(id));
        assertEquals(View.INVISIBLE, launcher.dropTargetBar.getVisibility());
    }
}
