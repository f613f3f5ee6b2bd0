/*
 * Drives the launcher's App Library page under Robolectric, from the swipe that brings it in
 * through folders, launching, drag out, search and the settings screen that edits it. `fresh`
 * clears process-wide singletons before each test so none inherits another's apps or prefs.
 * `openLibrary` installs two categorised apps, starts home, launches one app and swipes the page
 * in. Loading runs off the main thread, so tests poll with `waitFor`, which keeps draining the
 * main looper until a condition holds. Recycler lists get an explicit measure and layout before
 * tests look up view holders, since only laid-out rows have them.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.applibrary.model.AppLibraryDatabase;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.dispatch.LauncherApp;
import app.library.db.CategoryWithApps;
import app.suggestion.SuggestionSource;

/** The App Library: the swipe brings in the folders, a folder opens, an app starts, search lists and falls back to the store. */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {

    /**
     * These statics outlive a single test, so each one is cleared for the next test to build anew.
     */
    @Before
    public void fresh() {
        LauncherApp.instance = null;
        SuggestionSource.instance = null;
        AppLibraryDatabase.instance = null;
        app.util.AppInstanceHolder.launcherPrefs = null;
        // The settings rows' click guard is process-wide; each test starts a new clock.
        app.click.ClickGuard.lastClickTime = 0;
    }

    /** The page's work runs on IO threads and comes back on the main thread: run that until cond holds. */
    static void waitFor(BooleanSupplier cond) throws Exception {
        // Polls at most 400 times, draining the main looper and sleeping 10 ms each round, which
        // is roughly 4 seconds in all.
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last drain, then an assert, so a condition that never holds fails the test instead
        // of passing silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cond.getAsBoolean());
    }

    static void install(String pkg, String label, int category) throws Exception {
        installApp(pkg, label);
        // Sets the category on the shadow package manager's stored info after the install, so the
        // library files the app under it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.category = category;
    }

    static CategoryWithApps folder(AppLibraryContainerView page, int categoryId) {
        return folder(page.adapter.items, categoryId);
    }

    /**
     * Linear scan that returns the first folder with the id, or null when none is loaded yet;
     * callers use null to mean "not there". Each item is cast to CategoryWithApps, so a list
     * holding any other type throws.
     */
    static CategoryWithApps folder(java.util.List<?> items, int categoryId) {
        for (Object item : items) {
            if (((CategoryWithApps) item).category.categoryId == categoryId) {
                return (CategoryWithApps) item;
            }
        }
        return null;
    }

    /** Home started, the library swiped in from the last page, its folders loaded. */
    static AppLibraryContainerView openLibrary() throws Exception {
        install("org.example.chat", "Chat", ApplicationInfo.CATEGORY_SOCIAL);
        install("org.example.game", "Game", ApplicationInfo.CATEGORY_GAME);
        Launcher launcher = (Launcher) startHome().get();
        // A launch from the home screen makes Chat a predicted app.
        LauncherTest.findIcon(launcher, "org.example.chat").performClick();
        // The swipe starts 10 px from the right edge and ends at 20% of the width, in 16 steps;
        // for a width of 1080 that runs from 1070 to 216.
        float w = launcher.dragLayer.getWidth();
        WidgetPageSwipeTest.swipe(launcher, w - 10, w * 0.2f, 16);
        AppLibraryContainerView page = launcher.appLibraryView;
        assertNotNull(page);
        assertTrue(launcher.getAppLibraryController().isOpen());
        // Waits for both folders, since they arrive on the main thread only after the background
        // load.
        waitFor(() -> folder(page, ApplicationInfo.CATEGORY_SOCIAL) != null && folder(page, ApplicationInfo.CATEGORY_GAME) != null);
        return page;
    }

    @Test
    public void swipeLeftOnTheLastPageShowsTheAppsInCategoryFolders() throws Exception {
        AppLibraryContainerView page = openLibrary();
        // Each installed app is the first, and here the only, app in its category's folder.
        assertEquals("org.example.chat", folder(page, ApplicationInfo.CATEGORY_SOCIAL).apps.get(0).componentName.getPackageName());
        assertEquals("org.example.game", folder(page, ApplicationInfo.CATEGORY_GAME).apps.get(0).componentName.getPackageName());
        // The suggestions folder leads the list, with the app launched from home.
        waitFor(() -> ((CategoryWithApps) page.adapter.items.get(0)).category.categoryId == -3);
        assertEquals("org.example.chat", ((CategoryWithApps) page.adapter.items.get(0)).apps.get(0).componentName.getPackageName());
        // Laid out in the window, each folder has room to draw.
        assertTrue(page.mainRecyclerView.getChildAt(0).getWidth() > 0);
        // A fixed 1080 by 1920 pass lays the list out again, and it must still bind at least one
        // folder view.
        page.mainRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.mainRecyclerView.layout(0, 0, 1080, 1920);
        assertTrue(page.mainRecyclerView.getChildCount() > 0);
    }

    @Test
    public void anAppWithNoCategoryIsInAFolderAndInTheList() throws Exception {
        // Installed before the page opens, so the first load already has an app with no category.
        install("org.example.tool", "Tool", ApplicationInfo.CATEGORY_UNDEFINED);
        AppLibraryContainerView page = openLibrary();
        waitFor(() -> folder(page, ApplicationInfo.CATEGORY_UNDEFINED) != null);
        assertEquals("org.example.tool", folder(page, ApplicationInfo.CATEGORY_UNDEFINED).apps.get(0).componentName.getPackageName());
        page.searchBar.performClick();
        // The whole list has four rows once Tool joins, and Tool is the row at index 3.
        waitFor(() -> page.searchResults.size() == 4);
        assertEquals("org.example.tool", ((AppInfo) page.searchResults.get(3)).componentName.getPackageName());
    }

    @Test
    public void swipeBackAndBackCloseThePage() throws Exception {
        AppLibraryContainerView page = openLibrary();
        Launcher launcher = page.launcher;
        float w = launcher.dragLayer.getWidth();
        // The reverse swipe, from 20% of the width to near the right edge, must close the library
        // without opening the widget page.
        WidgetPageSwipeTest.swipe(launcher, w * 0.2f, w - 10, 16);
        assertTrue(!launcher.getAppLibraryController().isOpen());
        assertTrue(!launcher.getWidgetTransitionController().isOpen());
        assertEquals(View.GONE, page.getVisibility());

        WidgetPageSwipeTest.swipe(launcher, w - 10, w * 0.2f, 16);
        assertTrue(launcher.getAppLibraryController().isOpen());
        launcher.onBackPressed();
        // Back press may post its hiding work, so the clock is advanced a second before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void tapAFolderShowsItsAppsAndTapAnAppStartsIt() throws Exception {
        AppLibraryContainerView page = openLibrary();
        RecyclerView list = page.mainRecyclerView;
        // Layout is needed first: `findViewHolderForAdapterPosition` only finds rows that are
        // bound, and 1920 px tall gives room for the Game folder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int position = page.adapter.items.indexOf(folder(page, ApplicationInfo.CATEGORY_GAME));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Tapping the folder card opens it. The page then shows the suggestions header, hides the
        // folder grid and reports state 3.
        holder.itemView.findViewById(R.id.card_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.suggestionsHeader.getVisibility());
        assertEquals(View.GONE, page.appsView.getVisibility());
        assertEquals(3, page.currentState);

        // The open folder's apps are shown in the suggestions list, which needs its own layout
        // before it has a child to tap.
        RecyclerView apps = page.suggestionsRecyclerView;
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        apps.getChildAt(0).performClick();
        // The shadow application records the launch intent, so the tapped app is checked by its
        // package.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.game", started.getComponent().getPackageName());

        // A tap on the open folder takes it back to the folders.
        page.suggestionsHeader.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.appsView.getVisibility());
        assertEquals(1, page.currentState);
    }

    @Test
    public void longPressDragsAnAppOutToTheHomeScreen() throws Exception {
        AppLibraryContainerView page = openLibrary();
        Launcher launcher = page.launcher;
        RecyclerView list = page.mainRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Each folder card holds its own app grid, the selections recycler, and its first child is
        // Game's icon.
        RecyclerView apps = list.findViewHolderForAdapterPosition(page.adapter.items.indexOf(folder(page, ApplicationInfo.CATEGORY_GAME)))
                .itemView.findViewById(R.id.selections_recycler_view);
        apps.getChildAt(0).performLongClick();
        assertTrue(launcher.dragController.isDragging());
        // The page makes way for the home screen, which takes the drop.
        assertTrue(!launcher.getAppLibraryController().isOpen());
        // Screen id 0, column 2 of the last row. `DragAndDropTest.cellCenter` turns the cell into
        // touch coordinates for the move and the release.
        CellLayout home = launcher.workspace.getScreenWithId(0);
        int lastRow = home.getCountY() - 1;
        int[] target = DragAndDropTest.cellCenter(launcher, home, 2, lastRow);
        DragAndDropTest.touch(launcher, android.view.MotionEvent.ACTION_MOVE, target[0], target[1]);
        DragAndDropTest.touch(launcher, android.view.MotionEvent.ACTION_UP, target[0], target[1]);
        assertTrue(!launcher.dragController.isDragging());
        // The icon dropped in that cell must carry Game's component as its tag.
        assertEquals("org.example.game", ((app.dispatch.ItemInfo) home.getChildAt(2, lastRow).getTag()).getTargetComponent().getPackageName());
    }

    @Test
    public void searchListsMatchesUnderLettersAndNoMatchSearchesTheStore() throws Exception {
        AppLibraryContainerView page = openLibrary();
        page.searchBar.performClick();
        // A second of clock lets the switch to the search list finish before its rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The whole list: a letter header before the apps under it.
        waitFor(() -> page.searchResults.size() == 3);
        // Three rows: one letter header first, with section name "O", and the apps under it. The
        // page reports state 5 while search is open.
        assertEquals(5, page.currentState);
        assertEquals("O", ((AppInfo) page.searchResults.get(0)).sectionName);

        // The list's scroll listener records how far it moved.
        RecyclerView results = page.searchRecyclerView;
        // Only 100 px tall, so the list has content to scroll and `scrollBy` really moves it by
        // 30.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 100);
        results.scrollBy(0, 30);
        assertEquals(30, page.searchRecyclerView.scrollDy);

        page.searchEditText.setText("cha");
        // Typing filters the list to the one match. The header label is hidden while there are
        // results and shown again when none match.
        waitFor(() -> page.searchResults.size() == 1);
        assertEquals("org.example.chat", ((AppInfo) page.searchResults.get(0)).componentName.getPackageName());
        assertEquals(View.GONE, page.headerLabel.getVisibility());
        // A tap on the result's row starts the app.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).performClick();
        assertEquals("org.example.chat", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        page.searchEditText.setText("zzz");
        waitFor(() -> page.searchResults.isEmpty());
        assertEquals(View.VISIBLE, page.headerLabel.getVisibility());
        // The search action with no match starts a store search that carries the typed text as the
        // query.
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://search?c=apps&q=zzz", store.getDataString());
    }

    /** The settings screen's list loaded and laid out, the Game folder's app tapped: the category picker it opens. */
    static app.library.dialog.SettingCategoryDialog openPickerForGame(AppLibrarySettingFragment screen) throws Exception {
        // Waits for more than two rows, so the category folders have loaded and not just the
        // screen's top rows.
        waitFor(() -> screen.items.size() > 2);
        RecyclerView list = screen.getBinding().recyclerView;
        // AT_MOST with 20000 lets the list grow to its full content height, so every folder row,
        // Game's included, gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView gameApps = list.findViewHolderForAdapterPosition(screen.items.indexOf(folder(screen.items, ApplicationInfo.CATEGORY_GAME)))
                .itemView.findViewById(R.id.selections_recycler_view);
        // The inner app grid is measured and laid out on its own so its first child exists to be
        // tapped.
        gameApps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        gameApps.layout(0, 0, 1080, 1920);
        gameApps.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is taken as the screen's first child fragment; the tap above is what adds it.
        return (app.library.dialog.SettingCategoryDialog) screen.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void settingsListAndMoveAppsAndSwitchThePageOff() throws Exception {
        AppLibraryContainerView page = openLibrary();
        Launcher launcher = page.launcher;
        com.android.launcher3.settings.ui.HomeSettingActivity activity = SettingsTest.openSettings();
        AppLibrarySettingFragment screen = (AppLibrarySettingFragment) SettingsTest.openFromHome(activity, R.id.setting_home_app_library);
        // Game's app is tapped and filed under Social: the picker's row, then the page shows it there.
        app.library.dialog.SettingCategoryDialog picker = openPickerForGame(screen);
        // The picker's root view is the RecyclerView of category rows.
        RecyclerView rows = (RecyclerView) picker.requireView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // The picker row is found at the same index Social has in the screen's list, so this
        // relies on both lists being in the same order. Social defaults to 0, and if the id
        // appears more than once the last match wins.
        int social = 0;
        for (int i = 0; i < screen.items.size(); i++) {
            if (((CategoryWithApps) screen.items.get(i)).category.categoryId == ApplicationInfo.CATEGORY_SOCIAL) {
                social = i;
            }
        }
        rows.findViewHolderForAdapterPosition(social).itemView.performClick();
        // The screen's own list shows the move.
        waitFor(() -> folder(screen.items, ApplicationInfo.CATEGORY_GAME).apps.isEmpty() && folder(screen.items, ApplicationInfo.CATEGORY_SOCIAL).apps.size() == 2);
        waitFor(() -> launcher.isAppLibraryDirty);
        // The controller is fetched once the dirty flag is set. The next wait expects the page to
        // have dropped the empty Game folder.
        launcher.getAppLibraryController();
        waitFor(() -> folder(page, ApplicationInfo.CATEGORY_GAME) == null && folder(page, ApplicationInfo.CATEGORY_SOCIAL).apps.size() == 2);

        // Switched off: the page no longer comes in.
        SettingsTest.click(activity, R.id.app_library_enable_row);
        assertTrue(!screen.getBinding().enableToggle.isChecked());
        // With the feature off, the controller keeps no panel, so the swipe has nothing to bring
        // in.
        assertNull(launcher.getAppLibraryController().panel);

        // Its back button goes back to the settings home.
        screen.getBinding().header.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsTest.currentScreen(activity) instanceof com.android.launcher3.settings.ui.home.SettingHomeFragment);
    }

    @Test
    public void aPickerOpenWhileTheSettingsAreRecreatedClosesAndTheListStays() throws Exception {
        openLibrary();
        // Built through an ActivityController so the same settings activity can later be
        // recreated.
        org.robolectric.android.controller.ActivityController<com.android.launcher3.settings.ui.HomeSettingActivity> settings =
                org.robolectric.Robolectric.buildActivity(com.android.launcher3.settings.ui.HomeSettingActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), com.android.launcher3.settings.ui.HomeSettingActivity.class)).setup();
        AppLibrarySettingFragment screen = (AppLibrarySettingFragment) SettingsTest.openFromHome(settings.get(), R.id.setting_home_app_library);
        assertNotNull(openPickerForGame(screen));

        // Recreating the activity must drop the open picker, leave no child fragment behind and
        // reload the list.
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AppLibrarySettingFragment again = (AppLibrarySettingFragment) SettingsTest.currentScreen(settings.get());
        assertTrue(again.getChildFragmentManager().getFragments().isEmpty());
        waitFor(() -> again.items.size() > 2);
    }
}
