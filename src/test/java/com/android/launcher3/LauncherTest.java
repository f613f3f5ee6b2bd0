package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Starts the activity that the manifest gives for the HOME intent and brings it to resumed. */
    static Launcher startHome() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return (Launcher) Robolectric.buildActivity(type, home).setup().get();
    }

    @Test
    public void homeIntentResumesTheLauncher() throws Exception {
        Launcher launcher = startHome();
        assertEquals(App.class, launcher.getApplication().getClass());
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());
    }
}
