/*
 * Tests the popup a long press opens on a home-screen icon: its deep shortcut and action rows,
 * adding a shortcut to a page through its accessibility action, and removing the icon through a
 * confirmation dialog. Both tests go through longPress and row, and deepShortcut finds the placed
 * shortcut in ItemInfoUpdater.workspaceItems. Each persistence check keeps the same order: pause,
 * stop and destroy the first activity, clear LauncherApp.instance, then call startHome again so
 * the result comes from the stored model. The static instance is cleared before each test and the
 * prefs holder after it, so neither leaks between tests.
 */
package com.android.launcher3;

import static com.android.launcher3.DragAndDropTest.touch;
import static com.android.launcher3.LauncherTest.findIcon;
import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.launcherApps;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;
import app.dispatch.ShortcutDialog;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Before
    public void freshModel() {
        // Clears the static instance an earlier test in the same JVM may have left, so this test's
        // launcher starts without it.
        LauncherApp.instance = null;
    }

    /** A removal writes the shortcut blacklist into the process-wide prefs: the next test reads its own. */
    @After
    public void freshPrefs() {
        app.util.AppInstanceHolder.launcherPrefs = null;
    }

    /** Long-presses the icon and lifts the finger where it went down. */
    static PopupContainerWithArrow longPress(Launcher launcher, View icon) {
        Rect r = new Rect();
        // The icon's bounds in drag-layer coordinates, so the DOWN and UP land on the icon's
        // centre as the launcher sees it.
        launcher.dragLayer.getDescendantRectRelativeToSelf(icon, r);
        // The DOWN goes in before performLongClick and the UP at the same point after it, so
        // nothing moves between them; the first test then checks that no drag started.
        touch(launcher, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        icon.performLongClick();
        touch(launcher, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        // Whatever popup the launcher records as open, or null if the long press opened none.
        return launcher.openPopup;
    }

    /** The popup's built-in action row with that label. */
    static View row(PopupContainerWithArrow popup, CharSequence text) {
        // Only direct children are scanned; the first DeepShortcutView whose bubble text equals
        // the label wins, and null means no row had it.
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (popup.getChildAt(i) instanceof DeepShortcutView
                    && text.equals(((DeepShortcutView) popup.getChildAt(i)).getBubbleText().getText().toString())) {
                return popup.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void longPressShowsTheDeepShortcutsAndTalkBackPutsOneOnTheHomeScreen() throws Exception {
        installApp("org.example.mail", "Mail");
        // A context for the mail package, so the dynamic shortcut built from it belongs to that
        // package.
        Context mail = RuntimeEnvironment.getApplication().createPackageContext("org.example.mail", 0);
        // The shortcut is registered before startHome, so it already exists when the launcher
        // loads and the popup is built.
        launcherApps().addDynamicShortcut(new android.content.pm.ShortcutInfo.Builder(mail, "compose")
                .setShortLabel("Compose").setLongLabel("Compose")
                .setIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
                .setActivity(new ComponentName("org.example.mail", "org.example.mail.Main"))
                .setIntent(new Intent(Intent.ACTION_SEND)).build());
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();

        PopupContainerWithArrow popup = longPress(launcher, findIcon(launcher, "org.example.mail"));
        assertNotNull(popup);
        assertFalse(launcher.dragController.isDragging());
        // Exactly one shortcut row: the single dynamic shortcut added above.
        assertEquals(1, popup.shortcutsItemView.getChildCount());
        DeepShortcutView shortcut = (DeepShortcutView) popup.shortcutsItemView.getChildAt(0);
        assertEquals("Compose", shortcut.getBubbleText().getText().toString());
        // ORing in 0xFF000000 sets alpha to 255; ColorUtils.calculateContrast rejects a
        // translucent background, and the text colour is made opaque the same way.
        int background = ((android.graphics.drawable.ColorDrawable) popup.getBackground()).getColor() | 0xFF000000;
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(
                shortcut.getBubbleText().getCurrentTextColor() | 0xFF000000, background) > 4.5);
        // The built-in App info row sits beside the shortcut rows.
        assertNotNull(row(popup, launcher.getString(R.string.app_info_drop_target_label)));

        // TalkBack's "Add to Home screen" on the shortcut puts it on a page.
        assertTrue(shortcut.getBubbleText().performAccessibilityAction(R.id.action_add_to_workspace, null));
        settle();
        // Every child of every page is checked; |= keeps the flag true once any child matches.
        boolean onPage = false;
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            for (int i = 0; i < layout.getShortcutsAndWidgets().getChildCount(); i++) {
                Object tag = layout.getShortcutsAndWidgets().getChildAt(i).getTag();
                // A match needs the item type, the title and the shortcut_id extra together, so
                // another item with the same title does not count.
                onPage |= tag instanceof ShortcutInfo && ((ShortcutInfo) tag).itemType == 6
                        && "Compose".contentEquals(((ShortcutInfo) tag).title)
                        && "compose".equals(((ShortcutInfo) tag).intent.getStringExtra("shortcut_id"));
            }
        }
        assertTrue(onPage);

        // After a restart the shortcut is back in its cell, with the shortcut's icon.
        View placed = launcher.workspace.getViewForItem(deepShortcut(launcher));
        // The cell is recorded before teardown so the reloaded shortcut can be compared with it.
        String place = LauncherTest.place((BubbleTextView) placed);
        // A full teardown and a cleared instance make the second startHome load the page from
        // storage.
        first.pause().stop().destroy();
        LauncherApp.instance = null;
        Launcher again = (Launcher) startHome().get();
        ShortcutInfo loaded = deepShortcut(again);
        assertEquals(place, LauncherTest.place((BubbleTextView) again.workspace.getViewForItem(loaded)));
        assertEquals("Compose", loaded.title);
        // A non-null bitmap shows the shortcut's icon came back with it.
        assertNotNull(loaded.iconBitmap);
    }

    /**
     * Returns the first workspace item whose itemType is 6, or null when there is none.
     */
    private static ShortcutInfo deepShortcut(Launcher launcher) {
        for (ItemInfo item : ItemInfoUpdater.workspaceItems) {
            if (item.itemType == 6) return (ShortcutInfo) item;
        }
        return null;
    }

    @Test
    public void removeInThePopupAsksThenTakesTheIconOffTheHomeScreen() throws Exception {
        installApp("org.example.mail", "Mail");
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        View icon = findIcon(launcher, "org.example.mail");
        PopupContainerWithArrow popup = longPress(launcher, icon);
        // Remove opens a dialog instead of removing at once; the icon is still found after it
        // shows.
        row(popup, launcher.getString(R.string.remove_drop_target_label)).performClick();
        settle();
        ShortcutDialog dialog = (ShortcutDialog) ShadowDialog.getLatestDialog();
        // The message is formatted with the tapped icon's title.
        assertEquals(launcher.getString(R.string.shortcut_dialog_remove, ((ShortcutInfo) icon.getTag()).title),
                ((TextView) dialog.findViewById(R.id.shortcut_dialog_message)).getText().toString());
        assertNotNull(findIcon(launcher, "org.example.mail"));
        // Only the confirm button takes the icon off.
        dialog.findViewById(R.id.shortcut_dialog_confirm).performClick();
        settle();
        assertNull(findIcon(launcher, "org.example.mail"));
        // Confirming also closes the popup and dismisses the dialog.
        assertNull(launcher.openPopup);
        assertFalse(dialog.isShowing());

        // The start-up load leaves it off after a restart.
        first.pause().stop().destroy();
        LauncherApp.instance = null;
        // The restarted launcher reads the removal back from storage.
        assertNull(findIcon((Launcher) startHome().get(), "org.example.mail"));
    }
}
