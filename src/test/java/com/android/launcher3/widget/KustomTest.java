/*
 * Checks the content provider that the manifest declares for authority
 * "com.ioslauncher.launcherios.kustom5secs" by calling its delete method as different packages. An
 * allowed caller using the reset5secs path gets 1 and an activity launch. Another accepted caller
 * using a different path gets 0 and no launch. An unlisted package gets a SecurityException. The
 * provider helper builds the class the manifest names, so each test covers the declaration as well
 * as the code.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.android.launcher3.kustomsupport.AutoFinishTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kustom's "reset5secs" command: the manifest's provider starts the activity, which finishes itself. */
@RunWith(RobolectricTestRunner.class)
public class KustomTest {

    private static ContentProvider provider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving by authority fails here if the manifest does not declare the provider.
        ProviderInfo info = app.getPackageManager().resolveContentProvider("com.ioslauncher.launcherios.kustom5secs", 0);
        assertNotNull(info);
        // The class named in the manifest is loaded by reflection and created with the same
        // ProviderInfo, so a wrong class name or a non-provider class fails before any call.
        return Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info).get();
    }

    @Test
    public void allowedCallerStartsSelfFinishingActivity() throws Exception {
        ContentProvider provider = provider();
        // The shadow's calling package is what the provider sees as its caller in the following
        // delete.
        shadowOf(provider).setCallingPackage("org.kustom.widget");
        // delete serves as the command channel: a return of 1 means the command was carried out.
        assertEquals(1, provider.delete(Uri.parse("content://com.ioslauncher.launcherios.kustom5secs/reset5secs"), null, null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AutoFinishTransparentActivity.class.getName(), started.getComponent().getClassName());
        // create alone is enough here, so the activity must already be finishing by the end of
        // onCreate.
        assertTrue(Robolectric.buildActivity(AutoFinishTransparentActivity.class, started).create().get().isFinishing());
    }

    @Test
    public void otherCallersAndCommands() throws Exception {
        ContentProvider provider = provider();
        shadowOf(provider).setCallingPackage("org.kustom.wallpaper");
        // This caller gets no exception, but an unknown path returns 0 and starts nothing.
        assertEquals(0, provider.delete(Uri.parse("content://com.ioslauncher.launcherios.kustom5secs/other"), null, null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A valid command from a package that is not accepted is rejected with SecurityException
        // instead of a return value.
        shadowOf(provider).setCallingPackage("com.example.other");
        assertThrows(SecurityException.class,
                () -> provider.delete(Uri.parse("content://com.ioslauncher.launcherios.kustom5secs/reset5secs"), null, null));
    }
}
