/*
 * Checks that the App Library's database files installed apps by their ApplicationInfo category,
 * and drops an app once it leaves the launcher's list. Apps are installed with a category set on
 * the shadow package info, the home screen is started, and UpdateAppsCoroutine runs with the
 * launcher's AppInfos. Rows are read back through AppDao, and LoadAllCategoryAppsCoroutine
 * supplies the folders. The coroutines are started directly with an empty context and awaited with
 * a latch; each row read runs blocking on its own thread.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.applibrary.ui.LoadAllCategoryAppsCoroutine;
import app.applibrary.ui.UpdateAppsCoroutine;
import app.dispatch.LauncherApp;
import app.library.db.AppDao;
import app.library.db.CategoryWithApps;
import app.library.db.LibraryApp;
import app.suggestion.SuggestionSource;
import com.android.launcher3.applibrary.model.AppLibraryDatabase;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryDatabaseTest {

    @Before
    public void fresh() {
        // All three static singletons are cleared so each run builds its own model, suggestion
        // source and database.
        LauncherApp.instance = null;
        SuggestionSource.instance = null;
        AppLibraryDatabase.instance = null;
    }

    /** The launcher's apps, as its model makes them from LauncherApps. */
    private static List<AppInfo> launcherAppInfos() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Makes one AppInfo per activity that LauncherAppsCompat lists for this user, with icons
        // from the model's icon cache.
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(context).getActivityList(null, Process.myUserHandle())) {
            apps.add(new AppInfo(context, info, Process.myUserHandle(), LauncherApp.getInstance().iconCache));
        }
        return apps;
    }

    /** Runs one of the App Library's coroutines the way its page starts them, and waits for its result. */
    @SuppressWarnings("unchecked")
    private static Object run(Function1<?, ?> coroutine) throws Exception {
        // resumeWith releases the latch when the coroutine completes, whether it returned or
        // failed.
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[1];
        // The coroutine object is cast to a one-argument suspend function and started with a
        // continuation that only records the outcome.
        ContinuationKt.startCoroutine((Function1<Continuation<Object>, Object>) coroutine, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
                done.countDown();
            }
        });
        // Waits at most 20 seconds; a timeout fails the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // A failed coroutine resumes with kotlin.Result.Failure. Its exception is rethrown inside
        // an AssertionError so the cause shows.
        if (result[0] instanceof kotlin.Result.Failure) {
            throw new AssertionError(((kotlin.Result.Failure) result[0]).exception);
        }
        return result[0];
    }

    /** The stored row of the package's app; read as the App Library reads it, off the main thread. */
    private static LibraryApp row(AppDao dao, String pkg) throws Exception {
        // getAppLibraryByPackage is a suspend call, so runBlocking drives it on a new
        // single-thread executor and get waits for the row. The lookup key is the package followed
        // by a slash.
        return Executors.newSingleThreadExecutor().submit(() -> (LibraryApp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.getAppLibraryByPackage(pkg + "/", continuation))).get();
    }

    private static void setCategory(String pkg, int category, boolean system) {
        // Edits the package info that the shadow package manager holds, so later reads see the new
        // category and, for system apps, FLAG_SYSTEM.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo;
        info.category = category;
        if (system) {
            info.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
    }

    @Test
    public void installedAppsAreFiledByCategoryAndARemovedAppLeavesTheDatabase() throws Exception {
        installApp("org.example.chat", "Chat");
        setCategory("org.example.chat", ApplicationInfo.CATEGORY_SOCIAL, false);
        installApp("org.example.tool", "Tool");
        setCategory("org.example.tool", ApplicationInfo.CATEGORY_UNDEFINED, true);
        startHome();
        SuggestionSource source = new SuggestionSource(RuntimeEnvironment.getApplication());
        AppDao dao = source.database.appDao();

        // Files every app the launcher lists into the database.
        run(new UpdateAppsCoroutine(true, source, launcherAppInfos(), null));
        assertEquals(ApplicationInfo.CATEGORY_SOCIAL, row(dao, "org.example.chat").categoryId);
        // Tool had CATEGORY_UNDEFINED and the system flag, and it is stored under 99.
        assertEquals(99, row(dao, "org.example.tool").categoryId);

        // The page's folders: each stored category with its installed apps.
        @SuppressWarnings("unchecked")
        List<CategoryWithApps> folders = (List<CategoryWithApps>) run(new LoadAllCategoryAppsCoroutine(source, null));
        CategoryWithApps social = null;
        // Keeps the social folder; if none is found, social stays null and the check below fails.
        for (CategoryWithApps folder : folders) {
            if (folder.category.categoryId == ApplicationInfo.CATEGORY_SOCIAL) {
                social = folder;
            }
        }
        assertEquals("org.example.chat", social.apps.get(0).componentName.getPackageName());

        // Uninstalled: the launcher's list no longer has it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("org.example.chat");
        List<AppInfo> left = launcherAppInfos();
        // The launcher's list is rebuilt, and chat is filtered out of it too, so the update sees
        // the app as gone.
        left.removeIf(app -> app.componentName.getPackageName().equals("org.example.chat"));
        run(new UpdateAppsCoroutine(true, source, left, null));
        // Chat's row is gone, while Tool's row keeps category 99.
        assertNull(row(dao, "org.example.chat"));
        assertEquals(99, row(dao, "org.example.tool").categoryId);
    }
}
