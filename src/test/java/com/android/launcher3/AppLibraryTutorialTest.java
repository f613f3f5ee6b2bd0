/*
 * Checks the dialog that introduces the App Library: it must appear when the page first opens, and
 * its two buttons must act as described. The first test reuses `AppLibraryTest`'s reset and
 * opening helpers; the second builds the dialog directly on a started launcher and presses each
 * button in turn.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.applibrary.ui.AppLibraryTutorialDialog;
import app.dispatch.ThemeUtils;
import com.android.launcher3.settings.ui.HomeSettingActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryTutorialTest {

    /** The page's first opening shows the tutorial while show_app_library_tutorial is on. */
    @Test
    public void firstOpeningShowsTheTutorial() throws Exception {
        // This class has no @Before, so the other test class's reset runs by hand; the opening
        // then counts as the page's first.
        new AppLibraryTest().fresh();
        AppLibraryTest.openLibrary();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppLibraryTutorialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** "Got it" only closes the tutorial; its settings button turns the tutorial off and opens the settings app. */
    @Test
    public void tutorialButtons() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        // Built directly, so the buttons are tested without swiping the page in.
        AppLibraryTutorialDialog dialog = new AppLibraryTutorialDialog(launcher);
        dialog.show();
        // Draining the looper lets the shown dialog finish setting up its views before they are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_got_it).performClick();
        assertFalse(dialog.isShowing());
        // "Got it" starts no activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_settings).performClick();
        assertFalse(dialog.isShowing());
        // The lookup defaults to true, so the test passes only if the button really wrote false.
        assertFalse(ThemeUtils.getPrefs(launcher).sharedPreferences.getBoolean("show_app_library_tutorial", true));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The settings button starts the home settings activity.
        assertEquals(HomeSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
