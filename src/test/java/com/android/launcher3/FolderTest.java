/*
 * Robolectric tests for home-screen folders, built by dropping one icon onto another with
 * DragAndDropTest's drag helpers. findFolder scans the shortcuts of each workspace layout for a
 * FolderIcon. The first test follows a folder through creation and a restart that reloads it. It
 * then opens the folder, lets go of a press in place, drags an app out to a free cell, and drops
 * the folder on an app, where it is refused. The second test checks that the icon shape pref
 * reaches the folder background's clip path.
 */
package com.android.launcher3;

import static com.android.launcher3.DragAndDropTest.cellCenter;
import static com.android.launcher3.DragAndDropTest.drag;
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

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.folder.FolderIcon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.folder.shape.FolderIconBackground;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    static FolderIcon findFolder(Launcher launcher) {
        // Layouts are scanned in getAllLayouts order and their children in index order; with
        // several folders only the first found is returned, and null means there is none.
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            for (int i = 0; i < layout.getShortcutsAndWidgets().getChildCount(); i++) {
                View child = layout.getShortcutsAndWidgets().getChildAt(i);
                if (child instanceof FolderIcon) {
                    return (FolderIcon) child;
                }
            }
        }
        return null;
    }

    @Test
    public void iconDroppedOnAnotherMakesAFolderThatOpensAndLetsAnIconOut() throws Exception {
        installApp("org.example.one", "One");
        installApp("org.example.two", "Two");
        installApp("org.example.three", "Three");
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        BubbleTextView two = findIcon(launcher, "org.example.two");
        String cellOfTwo = place(two);
        Rect target = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(two, target);
        // Aiming at two's centre drops one onto two rather than beside it, which makes the folder.
        drag(launcher, findIcon(launcher, "org.example.one"), target.centerX(), target.centerY());
        settle();

        FolderIcon folder = findFolder(launcher);
        assertNotNull(folder);
        // The folder's container, screen and cell, joined the way place joins them, must equal
        // two's former place, so the folder takes over two's cell.
        assertEquals(cellOfTwo, folder.info.container + "/" + folder.info.screenId + "/" + folder.info.cellX + "," + folder.info.cellY);
        assertEquals(2, folder.info.contents.size());
        assertNull(findIcon(launcher, "org.example.one"));
        // The preview background has the folder shape, sized to the cell.
        assertTrue(folder.background.iconSize > 0);

        // After a restart the folder comes back from launcher.db with both apps.
        first.pause().stop().destroy();
        LauncherApp.instance = null;
        launcher = (Launcher) startHome().get();
        folder = findFolder(launcher);
        assertEquals(2, folder.info.contents.size());

        // Open it: a press let go in place leaves the app inside.
        folder.performClick();
        // The open folder's content holds its pages as children; child 0 is the first page, and
        // the view in its cell 0,0 is the one pressed.
        View inside = ((CellLayout) launcher.openFolder.content.getChildAt(0)).getChildAt(0, 0);
        Rect pressed = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(inside, pressed);
        DragAndDropTest.touch(launcher, MotionEvent.ACTION_DOWN, pressed.centerX(), pressed.centerY());
        assertTrue(inside.performLongClick());
        // Down, long click and up at one point with no move between must leave the app inside, so
        // the folder still holds 2.
        DragAndDropTest.touch(launcher, MotionEvent.ACTION_UP, pressed.centerX(), pressed.centerY());
        settle();
        assertEquals(2, folder.info.contents.size());

        // Open again and drag an app out onto a free cell.
        folder.performClick();
        assertNotNull(launcher.openFolder);
        inside = ((CellLayout) launcher.openFolder.content.getChildAt(0)).getChildAt(0, 0);
        CellLayout page = launcher.workspace.getScreenWithId(0);
        int lastRow = page.getCountY() - 1;
        assertFalse(page.isOccupied(3, lastRow));
        int[] free = cellCenter(launcher, page, 3, lastRow);
        String pkg = ((ShortcutInfo) inside.getTag()).getTargetComponent().getPackageName();
        // Dragging to the free cell 3,lastRow must close the folder, put the app in that cell of
        // page 0, and leave one app inside.
        drag(launcher, inside, free[0], free[1]);
        settle();
        assertNull(launcher.openFolder);
        assertEquals("-100/0/3," + lastRow, place(findIcon(launcher, pkg)));
        assertEquals(1, folder.info.contents.size());

        // A folder dropped on an app is not taken: it goes back to its cell.
        String folderCell = folder.info.cellX + "," + folder.info.cellY;
        Rect app = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(findIcon(launcher, pkg), app);
        // No settle follows, so the checks read the state right after the drop: the folder is back
        // in its cell and visible again.
        drag(launcher, folder, app.centerX(), app.centerY());
        assertEquals(folderCell, folder.info.cellX + "," + folder.info.cellY);
        assertEquals(View.VISIBLE, folder.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFolderBackgroundTakesTheIconShapeSetting() throws Exception {
        installApp("org.example.one", "One");
        installApp("org.example.two", "Two");
        // The override is path data for a square from 0,0 to 100,100, with no rounded corners.
        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putString("pref_override_icon_shape", "M0,0 H100 V100 H0 Z").commit();
        FolderIconBackground.normalizedPath = null; // parsed once per process
        Launcher launcher = (Launcher) startHome().get();
        Rect target = new Rect();
        launcher.dragLayer.getDescendantRectRelativeToSelf(findIcon(launcher, "org.example.two"), target);
        drag(launcher, findIcon(launcher, "org.example.one"), target.centerX(), target.centerY());
        settle();

        // a square shape fills the corner of the background that the built-in rounded shape leaves clear
        FolderIconBackground background = findFolder(launcher).background;
        Region shape = new Region();
        // The region is the clip path cut to a 0..1000 square; contains(1, 1) tests a point one
        // pixel in from the top-left corner.
        shape.setPath(background.clipPath, new Region(0, 0, 1000, 1000));
        assertTrue(shape.contains(1, 1));
        // Clearing the cached path again keeps the square from carrying over into later tests in
        // the same process.
        FolderIconBackground.normalizedPath = null;
    }
}
