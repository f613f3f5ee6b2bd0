/*
 * Robolectric tests for the settings list of apps to edit, and for how its edits reach the home
 * screen. openEditApps goes from settings home to the apps options and on to the edit list, then
 * waits on the main looper until labels load; row lays the list out so a row view exists to click.
 * One test searches, edits an app through the edit-icon activity, and follows the new label and
 * icon to the home screen and back to the list. The other seeds a customised app in prefs and
 * answers with a reset. The edit screen is built separately from the intent the list started, and
 * its result is handed back with receiveResult.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.dispatch.LauncherApp;
import app.launcher.tasks.AppItem;
import app.launcher.tasks.IndexItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAppsTest {

    @Before
    public void freshProcess() {
        // Static fields survive across tests in the same JVM, so the click time and the model are
        // reset here; running AsyncTask work on the calling thread makes loads finish within the
        // call that starts them, leaving only their results to the main looper.
        app.click.ClickGuard.lastClickTime = 0;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherApp.instance = null;
    }

    /** Settings home, "Apps", then "Edit apps"; waits until the list has its icons. */
    static EditAppListFragment openEditApps(HomeSettingActivity activity) throws Exception {
        AppsOptionsFragment options = (AppsOptionsFragment) SettingsTest.openFromHome(activity, R.id.setting_home_apps_options);
        // The first entry's root view on the apps options screen opens the edit list.
        options.getBinding().first.rootView.performClick();
        AdsTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        EditAppListFragment screen = (EditAppListFragment) SettingsTest.currentScreen(activity);
        // Polls at most 200 times, 20 ms apart (about 4 seconds), idling the main looper each
        // round; if labels are still empty after that, the screen is returned anyway and later
        // assertions fail.
        for (int i = 0; i < 200 && screen.labels.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static View row(EditAppListFragment screen, int position) {
        RecyclerView list = screen.getBinding().recyclerView;
        // The list is measured and laid out at 1000 by 3000 so RecyclerView creates and binds
        // holders; without a layout, findViewHolderForAdapterPosition has no holder to return.
        list.measure(1000, 3000);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchFindsAnAppAndItsNewLabelAndIconFromTheEditScreenShowOnTheHomeScreen() throws Exception {
        LauncherTest.installApp("org.example.maps", "Maps");
        LauncherTest.installApp("org.example.notes", "Notes");
        IconPackTest.installIconPack();
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        HomeSettingActivity activity = SettingsTest.openSettings();
        EditAppListFragment screen = openEditApps(activity);

        screen.getBinding().searchInput.setText("ma");
        // Two entries with Maps second; position 0 holds a different entry, which the later checks
        // show is an IndexItem section header.
        assertEquals(2, screen.filteredApps.size());
        assertEquals("org.example.maps", ((AppItem) screen.filteredApps.get(1)).app.getPackageName());
        screen.getBinding().searchInput.setText("zzz");
        // A query that matches nothing shows the empty view.
        assertEquals(View.VISIBLE, screen.getBinding().emptyView.getVisibility());
        screen.getBinding().searchInput.setText("maps");

        // The row opens the edit screen; the user picks the pack's icon, a new title, and saves.
        Object listedBefore = screen.labels.get(((AppItem) screen.filteredApps.get(1)).app.getComponentName());
        row(screen, 1).performClick();
        // Clicking the row only records a start-for-result; the edit activity is then built from
        // that recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditIconActivity.class.getName(), request.intent.getComponent().getClassName());
        EditIconActivity edit = Robolectric.buildActivity(EditIconActivity.class, request.intent).setup().get();
        RecyclerView icons = edit.findViewById(R.id.icons);
        // The icons grid is measured and laid out at 1080 by 400 so its children exist; child 1 is
        // the pack's icon, and the pack maps org.example.maps to blue, which the home icon shows
        // below.
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 1080, 400);
        icons.getChildAt(1).performClick();
        edit.titleEdit.setText("Atlas");
        edit.findViewById(R.id.button_save).performClick();
        // The edit screen's result intent is delivered to the settings activity as if the edit
        // screen had returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        LauncherTest.settle();

        BubbleTextView icon = LauncherTest.findIcon(launcher, "org.example.maps");
        assertEquals("Atlas", icon.getText().toString());
        Bitmap bitmap = ((ShortcutInfo) icon.getTag()).iconBitmap;
        // The centre pixel of the home icon's cached bitmap must be the pack's blue.
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        // The edited app now heads the list under the customised apps, with its new icon.
        screen.getBinding().searchInput.setText("");
        // With the search cleared, position 0 is the customised section header and Maps sits right
        // below it.
        assertEquals(R.string.edit_apps_customized, ((IndexItem) screen.filteredApps.get(0)).index);
        assertEquals("org.example.maps", ((AppItem) screen.filteredApps.get(1)).app.getPackageName());
        // its icon in the list was loaded again
        assertNotSame(listedBefore, screen.labels.get(((AppItem) screen.filteredApps.get(1)).app.getComponentName()));
        assertEquals("Atlas", ((android.widget.TextView) row(screen, 1).findViewById(R.id.app_row_label)).getText().toString());
        // Back from the edit list leads to the apps options screen.
        SettingsTest.click(activity, R.id.header_back);
        assertEquals(AppsOptionsFragment.class, SettingsTest.currentScreen(activity).getClass());
    }

    @Test
    public void resetAnswerGivesTheAppItsOwnLabelAndIconBack() throws Exception {
        LauncherTest.installApp("org.example.maps", "Maps");
        String key = "org.example.maps/org.example.maps.Main";
        // The alias_ and alternateIcon_ prefs, keyed by the flattened component, mark the app as
        // customised before the launcher starts, so it shows Atlas from the first frame.
        app.dispatch.ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putString("alias_" + key, "Atlas").putString("alternateIcon_" + key, "iconPacks/none").commit();
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        assertEquals("Atlas", LauncherTest.findIcon(launcher, "org.example.maps").getText().toString());
        HomeSettingActivity activity = SettingsTest.openSettings();
        EditAppListFragment screen = openEditApps(activity);
        assertEquals(R.string.edit_apps_customized, ((IndexItem) screen.filteredApps.get(0)).index);

        row(screen, 1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // "-1" is what the edit screen answers for a reset title and icon (EditIconClickListener)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("title", "-1").putExtra("alternateIcon", "-1"));
        LauncherTest.settle();

        // After the reset the home icon has its own label again, the alternate icon pref reads
        // null, and the list opens with the app_lock_unlocked_section header instead of the
        // customised one.
        assertEquals("Maps", LauncherTest.findIcon(launcher, "org.example.maps").getText().toString());
        assertNull(app.dispatch.ThemeUtils.getPrefs(activity).getAlternateIcon(key));
        assertEquals(R.string.app_lock_unlocked_section, ((IndexItem) screen.filteredApps.get(0)).index);
    }
}
