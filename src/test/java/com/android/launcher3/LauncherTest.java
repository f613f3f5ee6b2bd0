/*
 * Holds the helpers the other launcher tests share, and tests the home screen's basic behaviour.
 * startHome resolves the HOME activity from the manifest and resumes it. settle drains the main
 * looper, the model's worker looper and the main looper again, so loaded items are bound before
 * any check. installApp both installs a package in the shadow package manager and adds a
 * LauncherActivityInfo to the shadow LauncherApps, so an app is known and listed as launchable.
 * findIcon and place read the bound icons back. The tests cover placement that survives a restart,
 * launching by tap, and live install and removal.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void freshModel() {
        // The model is a process-wide singleton; each test is a new process here.
        LauncherApp.instance = null;
    }

    /** Starts the activity that the manifest gives for the HOME intent and brings it to resumed. */
    static ActivityController<? extends Activity> startHome() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Resolving through the package manager keeps this on whatever class the manifest names
        // for HOME, so renaming the home activity needs no change here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible; settle
        // then lets the model load and bind.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, home).setup();
        settle();
        return controller;
    }

    /** Runs what waits on the main thread, lets the model's loader thread finish, then binds its results. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The worker's queued load runs on its own looper here; the main idle after it binds what
        // the load posted back.
        shadowOf(ItemInfoUpdater.workerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a launchable app for this user, as the system's LauncherApps reports it. */
    static void installApp(String pkg, String label) throws Exception {
        // The activity class defaults to the package plus .Main, for example
        // org.example.mail.Main.
        installApp(pkg, pkg + ".Main", label);
    }

    /** The same, with the launchable activity's class name given. */
    static void installApp(String pkg, String className, String label) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = className;
        // The labels are plain non-localized text, so no resources have to exist to show them.
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        activity.applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = activity.applicationInfo;
        packageInfo.activities = new ActivityInfo[] {activity};
        // Installing the PackageInfo makes the package known to the package manager; the launch
        // test and the remove-then-tap test rely on this.
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // LauncherActivityInfoInternal and this constructor of LauncherActivityInfo are hidden
        // platform API, so both are reached by reflection. The IncrementalStatesInfo marks the app
        // as not loading, with progress 1.
        Class<?> internalType = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object internal = internalType.getConstructor(ActivityInfo.class, IncrementalStatesInfo.class, android.os.UserHandle.class)
                .newInstance(activity, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        Constructor<LauncherActivityInfo> create = LauncherActivityInfo.class.getDeclaredConstructor(Context.class, internalType);
        create.setAccessible(true);
        // The entry is registered for the current user only, matching the user the launcher
        // queries as.
        launcherApps().addActivity(Process.myUserHandle(), create.newInstance(context, internal));
    }

    static ShadowLauncherApps launcherApps() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class));
    }

    /** The home screen's icon of that package, on a page or in the dock; null when there is none. */
    static BubbleTextView findIcon(Launcher launcher, String pkg) {
        // Every CellLayout is searched, pages and dock alike, and the first match is returned. A
        // package with two icons gives whichever comes first in that order.
        for (CellLayout layout : launcher.workspace.getAllLayouts()) {
            for (int i = 0; i < layout.getShortcutsAndWidgets().getChildCount(); i++) {
                View child = layout.getShortcutsAndWidgets().getChildAt(i);
                // Only BubbleTextView children are tested, so widgets and other views in the
                // layout are skipped.
                if (child instanceof BubbleTextView
                        && pkg.equals(((ItemInfo) child.getTag()).getTargetComponent().getPackageName())) {
                    return (BubbleTextView) child;
                }
            }
        }
        return null;
    }

    static String place(BubbleTextView icon) {
        ItemInfo info = (ItemInfo) icon.getTag();
        // A position as one string (container/screen/x,y) lets the places from before and after a
        // restart be compared with plain equals.
        return info.container + "/" + info.screenId + "/" + info.cellX + "," + info.cellY;
    }

    @Test
    public void homeIntentResumesTheLauncher() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        // The activity must run inside the manifest's App class, not a plain Application.
        assertEquals(App.class, launcher.getApplication().getClass());
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());
    }

    @Test
    public void installedAppsShowOnPagesAndDockAndComeBackAfterRestart() throws Exception {
        // All nine apps exist before the launcher starts, so the first load places every one.
        for (int i = 0; i < 9; i++) {
            installApp("org.example.app" + i, "App " + i);
        }
        ActivityController<? extends Activity> first = startHome();
        Launcher launcher = (Launcher) first.get();
        String[] places = new String[9];
        int inDock = 0;
        for (int i = 0; i < 9; i++) {
            BubbleTextView icon = findIcon(launcher, "org.example.app" + i);
            assertNotNull("App " + i, icon);
            places[i] = place(icon);
            if (((ItemInfo) icon.getTag()).container == Workspace.CONTAINER_HOTSEAT) {
                inDock++;
            }
        }
        // The dock is expected to be exactly full: the number of icons found there equals the
        // device profile's hotseat count.
        assertEquals(launcher.deviceProfile.numHotseatIcons, inDock);
        // The first activity is fully destroyed and the model singleton is cleared, so the second
        // start has to rebuild the home screen from what was saved.
        first.pause().stop().destroy();

        LauncherApp.instance = null;
        Launcher again = (Launcher) startHome().get();
        for (int i = 0; i < 9; i++) {
            assertEquals(places[i], place(findIcon(again, "org.example.app" + i)));
        }
    }

    @Test
    public void tappingAnIconStartsItsAppAndAMissingAppGetsAMessage() throws Exception {
        installApp("org.example.mail", "Mail");
        installApp("org.example.maps", "Maps");
        Launcher launcher = (Launcher) startHome().get();

        findIcon(launcher, "org.example.mail").performClick();
        // With activity checks off, startActivity only records the intent, so the started
        // component can be read back.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.mail", started.getComponent().getPackageName());

        // With checks on, starting an activity nothing resolves throws ActivityNotFoundException;
        // the removed maps package is expected to end in the activity_not_found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("org.example.maps");
        findIcon(launcher, "org.example.maps").performClick();
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsInstalledOrRemovedWhileRunningAppearAndDisappear() throws Exception {
        installApp("org.example.notes", "Notes");
        Launcher launcher = (Launcher) startHome().get();

        installApp("org.example.camera", "Camera");
        // notifyPackageAdded calls the registered LauncherApps callbacks; settle lets the model
        // react and bind the new icon.
        launcherApps().notifyPackageAdded("org.example.camera");
        settle();
        assertNotNull(findIcon(launcher, "org.example.camera"));

        launcherApps().notifyPackageRemoved("org.example.notes");
        settle();
        assertNull(findIcon(launcher, "org.example.notes"));
    }
}
