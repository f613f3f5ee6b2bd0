/*
 * Checks an activity that changes the system screen_off_timeout setting for as long as it lives.
 * With WRITE_SETTINGS it sets the value to 0 on setup and puts the earlier value back once paused,
 * stopped and destroyed. With the write-settings app op errored, it instead starts the system
 * screen for managing that permission and finishes itself.
 */
package com.android.launcher3.gestures.dt2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Process;
import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SleepTimeoutActivityTest {

    @Test
    public void sleepSetsTheTimeoutToZeroAndPutsTheUsersValueBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A known starting value of 30000 ms, so the value restored after destroy can be compared
        // with it.
        Settings.System.putInt(resolver, "screen_off_timeout", 30000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        ActivityController<SleepTimeoutActivity> sleep = Robolectric.buildActivity(SleepTimeoutActivity.class).setup();
        // The -1 default keeps a missing key apart from a written 0.
        assertEquals(0, Settings.System.getInt(resolver, "screen_off_timeout", -1));
        // The restore has to have happened by destroy; the test checks it only after the whole
        // teardown.
        sleep.pause().stop().destroy();
        assertEquals(30000, Settings.System.getInt(resolver, "screen_off_timeout", -1));
    }

    @Test
    public void withoutWriteSettingsItAsksForThePermission() {
        Context app = RuntimeEnvironment.getApplication();
        // No permission is granted here, and the app op for writing settings is errored for this
        // uid and package. The activity must therefore find that it cannot write.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SleepTimeoutActivity sleep = Robolectric.buildActivity(SleepTimeoutActivity.class).setup().get();
        Intent next = shadowOf(sleep).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
        assertTrue(sleep.isFinishing());
    }
}
