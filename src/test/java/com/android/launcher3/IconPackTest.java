/*
 * Robolectric tests for icon packs, the icon shape pref and date icons, checked by reading pixels
 * of the bitmap on each home icon's ShortcutInfo. installIconPack registers a test pack with the
 * package manager, makes it answer the pick-icon intent, and serves its resources from the
 * prebuilt iconpack.apk; EditAppsTest reuses it. choosePack selects a pack through prefs before
 * the launcher starts. Tests then either start home and read pixels, or build EditIconActivity and
 * IconPickerActivity from the intents the app sends and read their result intents.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.iconpack.IconPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

import app.iconpicker.IconCategory;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.util.AppInstanceHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackTest {

    /**
     * Package name of the test pack; it also prefixes the pack's activity name and is checked in
     * the result intents.
     */
    static final String PACK = "org.example.iconpack";

    @Before
    public void freshProcess() {
        // the picker reads the pack in BackupRestoreTask mode 2: at once here, its result through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both statics outlive a single test in the same JVM, so the model and the cached prefs
        // are cleared before each test.
        LauncherApp.instance = null;
        AppInstanceHolder.launcherPrefs = null;
    }

    /**
     * Installs the test icon pack (src/test/iconpack, built into iconpack.apk): its appfilter maps
     * org.example.mail to a red icon and org.example.maps to a blue one, and has an iconback.
     */
    static void installIconPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A bare PackageInfo with its ApplicationInfo is enough for the shadow package manager to
        // list the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        shadowOf(context.getPackageManager()).installPackage(info);
        // it answers one of the icon-pack intents that the edit screen queries
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = PACK;
        resolveInfo.activityInfo.name = PACK + ".Icons";
        resolveInfo.activityInfo.applicationInfo = info.applicationInfo;
        resolveInfo.nonLocalizedLabel = "Test pack";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"), resolveInfo);
        // AssetManager's no-arg constructor and addAssetPath are not public SDK API, hence
        // reflection; the path is relative to the working directory, so the built apk must be
        // under target/test-classes.
        AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class)
                .invoke(assets, new File("target/test-classes/iconpack.apk").getAbsolutePath());
        // The Resources go under PACK in ShadowPackageManager's static resources map, from which
        // the shadow serves that package's resources.
        ShadowPackageManager.resources.put(PACK, new Resources(assets,
                context.getResources().getDisplayMetrics(), context.getResources().getConfiguration()));
    }

    static void choosePack(String pack) {
        // commit writes synchronously, so the pref is in place before startHome reads it.
        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putString("pref_iconPackPackage", pack).commit();
    }

    private static int center(BubbleTextView icon) {
        Bitmap bitmap = ((ShortcutInfo) icon.getTag()).iconBitmap;
        // Reads the middle pixel, e.g. (96, 96) of a 192-pixel-square bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void chosenIconPackDrawsTheHomeScreenIconsAndAppsItLacksKeepTheirOwn() throws Exception {
        LauncherTest.installApp("org.example.mail", "Mail");
        LauncherTest.installApp("org.example.notes", "Notes");
        installIconPack();
        choosePack(PACK);

        Launcher launcher = (Launcher) LauncherTest.startHome().get();

        // Mail has an entry in the pack, so its centre pixel is red.
        assertEquals(Color.RED, center(LauncherTest.findIcon(launcher, "org.example.mail")));
        // no item for notes: its own icon, drawn in the icon shape (the corners stay clear)
        BubbleTextView notes = LauncherTest.findIcon(launcher, "org.example.notes");
        assertNotEquals(Color.RED, center(notes));
        assertEquals(0, Color.alpha(((ShortcutInfo) notes.getTag()).iconBitmap.getPixel(0, 0)));
    }

    @Test
    public void theIconShapeSettingMasksTheHomeScreenIcons() throws Exception {
        LauncherTest.installApp("org.example.notes", "Notes");
        // no pack chosen: the launcher's own pack draws every icon in the icon shape
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        Bitmap squircle = ((ShortcutInfo) LauncherTest.findIcon(launcher, "org.example.notes").getTag()).iconBitmap;
        assertEquals(0, Color.alpha(squircle.getPixel(0, 0)));
        // The first launcher is finished and the model cleared before the pref changes, so the
        // second start builds its icons under the new shape.
        launcher.finish();

        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putString("pref_override_icon_shape", "M0,0 H100 V100 H0 Z").commit();
        LauncherApp.instance = null;
        Launcher again = (Launcher) LauncherTest.startHome().get();
        Bitmap square = ((ShortcutInfo) LauncherTest.findIcon(again, "org.example.notes").getTag()).iconBitmap;
        // Under the square shape the corner pixel becomes fully opaque, alpha 255, where the
        // default shape left it at 0.
        assertEquals(255, Color.alpha(square.getPixel(0, 0)));
    }

    @Test
    public void theCalendarAppsIconShowsTheDate() throws Exception {
        // This installApp overload also names the activity class.
        LauncherTest.installApp("com.android.calendar", "com.android.calendar.AllInOneActivity", "Calendar");
        Launcher launcher = (Launcher) LauncherTest.startHome().get();

        // DateIconDrawable writes the weekday in red (#ED4339) across the top fifth of the icon
        Bitmap icon = ((ShortcutInfo) LauncherTest.findIcon(launcher, "com.android.calendar").getTag()).iconBitmap;
        int red = 0;
        // Scans rows from a tenth to three tenths of the height, e.g. rows 19 to 56 of a 192-pixel
        // icon, across the full width; a pixel counts when red is above 200 and green and blue are
        // below 120, and a single such pixel passes.
        for (int y = icon.getHeight() / 10; y < icon.getHeight() * 3 / 10; y++) {
            for (int x = 0; x < icon.getWidth(); x++) {
                int pixel = icon.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) < 120 && Color.blue(pixel) < 120) {
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void calendarAppShowsTodaysIconOfThePack() throws Exception {
        LauncherTest.installApp("org.example.calendar", "Calendar");
        installIconPack();
        choosePack(PACK);

        Launcher launcher = (Launcher) LauncherTest.startHome().get();

        // the pack's calendar_<day of month>: green, with the day in the red channel
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // For day 31 the expected colour is rgb(248, 200, 0); day * 8 stays within 255 for every
        // day from 1 to 31.
        assertEquals(Color.rgb(day * 8, 200, 0), center(LauncherTest.findIcon(launcher, "org.example.calendar")));
    }

    @Test
    public void editIconPicksAPacksIconAndTheHomeScreenShowsIt() throws Exception {
        LauncherTest.installApp("org.example.maps", "Maps");
        installIconPack();
        Context context = RuntimeEnvironment.getApplication();
        LauncherTest.startHome().pause().stop().destroy();

        // as the edit-app list starts it (GenericClickListener)
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.Main");
        // The first activity entry for Maps and the AppInfo built from it give the itemInfo and
        // currentIcon extras that EditIconActivity reads.
        LauncherActivityInfoCompat activity = LauncherAppsCompat.getInstance(context)
                .getActivityList("org.example.maps", Process.myUserHandle()).get(0);
        AppInfo app = new AppInfo(context, activity, Process.myUserHandle(), LauncherApp.getInstance().iconCache);
        Intent start = new Intent(context, EditIconActivity.class).putExtra("itemInfo", app).putExtra("currentIcon", app.iconBitmap);
        EditIconActivity edit = Robolectric.buildActivity(EditIconActivity.class, start).setup().get();
        RecyclerView icons = edit.findViewById(R.id.icons);
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 1080, 400);
        // The grid holds two entries; child 1, the pack's icon, is picked and then saved.
        assertEquals(2, icons.getAdapter().getItemCount());
        icons.getChildAt(1).performClick();
        edit.findViewById(R.id.button_save).performClick();

        String alternate = shadowOf(edit).getResultIntent().getStringExtra("alternateIcon");
        // The saved result names the pack as "iconPacks/" followed by its package.
        assertEquals("iconPacks/" + PACK, alternate);
        // kept as the edit-app list keeps it ("alternateIcon_" + the component)
        ThemeUtils.getPrefs(context).sharedPreferences.edit()
                .putString("alternateIcon_" + maps.flattenToString(), alternate).commit();
        // Clearing the model makes the next home start rebuild icons with the stored alternate
        // icon, so Maps is drawn in the pack's blue.
        LauncherApp.instance = null;
        Launcher launcher = (Launcher) LauncherTest.startHome().get();
        assertEquals(Color.BLUE, center(LauncherTest.findIcon(launcher, "org.example.maps")));
    }

    @Test
    public void iconPickerShowsThePackByCategoryAndReturnsThePickedIcon() throws Exception {
        installIconPack();
        Context context = RuntimeEnvironment.getApplication();
        // as the edit screen's pack row starts it (ResolveInfoHolder)
        Intent intent = new Intent(context, IconPickerActivity.class).putExtra("packageName", PACK);
        IconPickerActivity picker = Robolectric.buildActivity(IconPickerActivity.class, intent).setup().get();
        // The pack is read at once on this thread, but its result is posted to the main looper,
        // and idling delivers it.
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter's host is cast, unchecked, to the category list.
        List<IconCategory> categories = (List<IconCategory>) picker.adapter.host;
        assertEquals(context.getString(R.string.icon_picker_all_icons), categories.get(0).title);
        // The all-icons category comes first with three entries, then "Apps" with two.
        assertEquals(3, categories.get(0).entries.size());
        assertEquals("Apps", categories.get(1).title);
        assertEquals(2, categories.get(1).entries.size());

        RecyclerView list = picker.findViewById(R.id.list);
        // A height of 4000 pixels makes RecyclerView lay out and bind position 1, the Apps
        // category, whose grid child 1 is then clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView apps = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid);
        apps.getChildAt(1).performClick();

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker finishes with the pack name and the resource name of the picked drawable.
        assertEquals(PACK, result.getStringExtra("packageName"));
        assertEquals("maps_pack", result.getStringExtra("resource"));
    }
}
