/*
 * Drives the setup wizard under Robolectric from its permission page to its wallpaper page and out
 * to the legacy settings menu. Each test checks the stored completion flag, the next started
 * activity and that the wizard is finishing. Each test starts from the reset state of the @Before
 * method and builds the activity with startWizard. Every page is read through page, which drains
 * the main looper first. A WallpaperManager shadow records the resource id the wizard sets, so the
 * wallpaper result can be checked without the real service.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.android.launcher3.settings.ui.legacy.SetupWizardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.settings2.PermissionSetupFragment;
import app.settings2.WallpaperSetupFragment;
import app.util.AppInstanceHolder;

/** The legacy setup wizard (settings.ui.legacy.SetupWizardActivity with app.settings2's two pages). */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    /** Robolectric's WallpaperManager shadow fails on SDK 35 (see OnboardingTest): this one keeps the resource set. */
    @Implements(WallpaperManager.class)
    public static class ResourceRecorder {
        /**
         * Static so the test body can read what the shadow saw; reset to 0 before each test so an
         * id from an earlier test cannot satisfy the final assertion.
         */
        static int resId;

        @Implementation
        protected int setResource(int resid) {
            resId = resid;
            return 1;
        }
    }

    @Before
    public void freshProcess() {
        // Nulls the statically held prefs and app instance and zeroes the recorded wallpaper id,
        // so each test sees a fresh process.
        AppInstanceHolder.launcherPrefs = null;
        LauncherApp.instance = null;
        ResourceRecorder.resId = 0;
    }

    /**
     * setup() takes the activity through create, start and resume with an explicit intent naming
     * it, and returns the live instance.
     */
    static SetupWizardActivity startWizard() {
        return Robolectric.buildActivity(SetupWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetupWizardActivity.class)).setup().get();
    }

    static Fragment page(SetupWizardActivity wizard) {
        // Fragment commits are posted, so the looper is idled before the lookup; without it the
        // container could still hold the previous page.
        shadowOf(Looper.getMainLooper()).idle();
        return wizard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the permission row as the user reads it, by its label; the toggle shown in that row turns on. */
    static void tapRow(View screen, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the label string; get(0) throws if no view carries it,
        // and the row is the first match's parent.
        screen.findViewsWithText(found, screen.getContext().getString(label), View.FIND_VIEWS_WITH_TEXT);
        ViewGroup row = (ViewGroup) found.get(0).getParent();
        row.performClick();
        // The toggle is taken as the row's third child (index 2), so this helper depends on the
        // row's child order.
        assertTrue(((ToggleButton) row.getChildAt(2)).isChecked());
    }

    @Test
    @Config(shadows = ResourceRecorder.class)
    public void wizardPagesFromPermissionsToWallpaperAndFinishesInTheLegacyMenu() throws Exception {
        SetupWizardActivity wizard = startWizard();
        PermissionSetupFragment permissions = (PermissionSetupFragment) page(wizard);
        // No row is switched on, so nothing is asked and Next goes straight to the wallpaper page.
        permissions.nextButton.performClick();
        WallpaperSetupFragment wallpaper = (WallpaperSetupFragment) page(wizard);
        // A count of 2 means the permission page and the page reached through Next were each
        // pushed.
        assertEquals(2, wizard.getSupportFragmentManager().getBackStackEntryCount());
        // The launcher's wallpaper is chosen at first; the two rows stay exclusive.
        assertTrue(wallpaper.wallpaperCheckBox.isChecked());
        wallpaper.wallpaperRow.performClick();
        assertTrue(wallpaper.defaultCheckBox.isChecked());
        // The second tap restores the launcher wallpaper choice, so Done below sets the built-in
        // resource checked at the end.
        wallpaper.wallpaperRow.performClick();

        wallpaper.doneButton.performClick();
        assertTrue(ThemeUtils.getPrefs(wizard).sharedPreferences.getBoolean("setup_wizard_complete", false));
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(SettingsiOSActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
        // The built-in wallpaper is set off the main thread, then a message says so.
        String done = wizard.getString(R.string.wallpaper_set_successfully);
        // Bounded wait: at most 300 rounds, each sleeping 10 ms of real time for the background
        // thread and advancing the paused looper 100 ms to run what it posted, so about 3 s of
        // real time before the assertion fails.
        for (int i = 0; i < 300 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // The shadow holds the id passed to setResource, which must be the first default wallpaper
        // drawable.
        assertEquals(R.drawable.wallpaper_default_0, ResourceRecorder.resId);
    }

    @Test
    public void askedPermissionsOnARestrictedBuildSkipTheWallpaperPage() {
        SetupWizardActivity wizard = startWizard();
        PermissionSetupFragment permissions = (PermissionSetupFragment) page(wizard);
        // Turns on three rows by label; tapRow itself asserts that each toggle is checked.
        for (int label : new int[] {R.string.perm_storage, R.string.perm_calendar, R.string.perm_contacts}) {
            tapRow(permissions.getView(), label);
        }
        permissions.nextButton.performClick();

        // SDK 35 restricts storage (ThemeUtils.storageRestricted): calendar and contacts are asked, with code 100.
        ShadowActivity.PermissionsRequest request = shadowOf(wizard).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS),
                Arrays.asList(request.requestedPermissions));

        // Two denials are fed straight into the activity's callback; setup still completes and the
        // legacy menu starts.
        wizard.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ThemeUtils.getPrefs(wizard).sharedPreferences.getBoolean("setup_wizard_complete", false));
        assertEquals(SettingsiOSActivity.class.getName(),
                shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wizard.isFinishing());
        // The wallpaper page was never pushed, so the permission page is still the one shown while
        // the activity finishes.
        assertTrue(page(wizard) instanceof PermissionSetupFragment);
    }

    @Test
    public void aRecreatedWizardKeepsTheWallpaperStepAndDoneStillWorks() {
        // The controller is kept so the same activity can be recreated as on a configuration
        // change.
        org.robolectric.android.controller.ActivityController<SetupWizardActivity> controller =
                Robolectric.buildActivity(SetupWizardActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), SetupWizardActivity.class)).setup();
        ((PermissionSetupFragment) page(controller.get())).nextButton.performClick();
        // Idled so the wallpaper page is committed before recreate() saves the state.
        page(controller.get());
        // Rotated on the wallpaper step: the step and the back stack stay as they were.
        SetupWizardActivity wizard = controller.recreate().get();
        Fragment step = page(wizard);
        // The restored fragment manager rebuilt both back stack entries.
        assertEquals(2, wizard.getSupportFragmentManager().getBackStackEntryCount());
        WallpaperSetupFragment wallpaper = (WallpaperSetupFragment) step;
        // One tap switches to the default choice, so Done here runs the other branch from the
        // first test.
        wallpaper.wallpaperRow.performClick();
        wallpaper.doneButton.performClick();
        assertTrue(ThemeUtils.getPrefs(wizard).sharedPreferences.getBoolean("setup_wizard_complete", false));
        assertTrue(wizard.isFinishing());
    }
}
