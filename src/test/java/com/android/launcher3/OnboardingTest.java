/*
 * Starts each onboarding screen of the settings app as the program does, and checks where it leads
 * and what it stores. startEntry resolves the MAIN/LAUNCHER activity from the manifest and runs
 * the splash past its wait. click moves the main clock past ClickGuard's window before each tap,
 * and @Before clears the prefs and model singletons. The tests follow splash, language, theme,
 * permissions and wallpaper, reading each screen's next started intent. They check the stored
 * locale, night mode, requested permissions and wallpaper choice. The wallpaper tests use a
 * recording WallpaperManager shadow and poll the looper while Glide and the IO thread finish.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.click.ClickGuard;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.util.AppInstanceHolder;
import app.wallpaper.WallpaperItem;
import app.locale.LocaleUtils;
import ui.binding.OptionsDialogBinding;
import ui.binding.PermissionScreenState;
import ui.binding.RecyclerScreenBinding;

/** The settings app's onboarding screens, each started the way the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Starts the activity that the manifest gives for the settings app's entry (MAIN + LAUNCHER). */
    static Activity startEntry() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits resolution to this app, so only its own launcher entry can match.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // The splash waits 1 to 4 s for the app-open ad (the stand-in SDK answers "no fill").
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    /** The prefs store and the app model are process-wide singletons; each test is a new process here. */
    @Before
    public void freshProcess() {
        AppInstanceHolder.launcherPrefs = null;
        LauncherApp.instance = null;
    }

    /** Buttons ignore a click within 500 ms of the one before (ClickGuard), so the clock moves on first. */
    static void click(View button) {
        // Zeroing lastClickTime and advancing 600 ms each clear the 500 ms guard, whatever time
        // the earlier click had.
        ClickGuard.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button.performClick();
        // Runs what the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensLanguageOnFirstRunAndSettingsHomeAfterIntro() throws Exception {
        Activity splash = startEntry();
        // On a first run no intro flag is stored, so the splash goes to the language screen and
        // finishes.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once the intro is marked done, the splash goes to the settings home.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", false).commit();
        splash = startEntry();
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void pickedLanguageIsStoredAndScreensUseIt() throws Exception {
        Activity splash = startEntry();
        Intent toLanguage = shadowOf(splash).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        RecyclerScreenBinding binding = language.getBinding();
        RecyclerView list = binding.recyclerView;
        // The raw ints act as UNSPECIFIED measure specs. The layout to 1000 by 2000 is what sizes
        // the list and binds its first rows, so position 0 has a holder to click.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 0 marks the first entry of the screen's languages list as selected.
        assertTrue(language.languages.get(0).selected);

        click(binding.secondButton);
        shadowOf(Looper.getMainLooper()).idle();
        // French is not offered, so the system's French gave way to English, and English is what is stored.
        assertEquals("en-", PreferenceManager.getDefaultSharedPreferences(language).getString("locale", null));
        assertEquals("en", LocaleUtils.getLocale(language).getLanguage());
        // The screens wrap their context with it, against the system's French.
        Activity again = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent next = shadowOf(language).getNextStartedActivity();
        // Done starts the theme screen through the same constant the theme tests use, then
        // finishes the language screen.
        assertEquals(new ComponentName(language, LanguageActivity.NEXT_ONBOARDING_SCREEN), next.getComponent());
        assertTrue(language.isFinishing());

        // Opened from the settings, Done goes back to the settings home, started afresh.
        Intent fromSettings = new Intent(language, LanguageActivity.class).putExtra("change_language_from_setting", true);
        LanguageActivity again2 = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        click(again2.getBinding().secondButton);
        next = shadowOf(again2).getNextStartedActivity();
        assertEquals(HomeSettingActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked because the intent may carry other flags besides CLEAR_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void themeStepRowsSetTheThemeTheySay() throws Exception {
        // AppCompat recreates every live activity on a night-mode change; those of earlier tests in this JVM go first.
        java.lang.reflect.Field live = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // sActivityDelegates is a private static collection, so reflection is needed. Clearing it
        // drops AppCompat's references only; the old activities are not destroyed.
        live.setAccessible(true);
        ((java.util.Collection<?>) live.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class,
                new Intent().setClassName(app, LanguageActivity.NEXT_ONBOARDING_SCREEN)).setup().get();
        OptionsDialogBinding binding = theme.getBinding();
        // The finally puts the process-wide default night mode back, so later tests in this JVM
        // follow the system setting again.
        try {
            click(binding.firstRow);
            // The first row reads Dark and sets MODE_NIGHT_YES as the app-wide default; the second
            // reads Light and sets MODE_NIGHT_NO.
            assertEquals("Dark", binding.firstCheckBox.getText().toString());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            click(binding.secondRow);
            assertEquals("Light", binding.secondCheckBox.getText().toString());
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void permissionRowsAskTheirPermissionsAndContinueOpensWallpapers() {
        RequestPermissionActivity screen = Robolectric.buildActivity(RequestPermissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestPermissionActivity.class)).setup().get();
        PermissionScreenState binding = screen.getBinding();
        // Rows are found by their string resource; tapping calendar then contacts makes continue
        // ask for both in that order.
        SetupWizardTest.tapRow(binding.root, R.string.perm_calendar);
        SetupWizardTest.tapRow(binding.root, R.string.perm_contacts);
        click(binding.continueButton);

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(RequestPermissionActivity.REQUEST_CODE, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS),
                Arrays.asList(request.requestedPermissions));

        // A partial result, calendar granted and contacts denied, still moves on to the wallpaper
        // screen with start_from_intro set, and the permission screen finishes.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("start_from_intro", false));
        assertTrue(screen.isFinishing());
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription
     * (API 36), which SDK 35 lacks, so every WallpaperManager call fails there: this shadow only keeps the
     * bitmap that is set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperManagerRecorder {
        /**
         * Static, so the test can read the last bitmap set after the activity's IO work. It keeps
         * its value in this JVM until the next set.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap wallpaper) {
            bitmap = wallpaper;
        }

        /**
         * The empty body lets offset-step calls return without effect.
         */
        @Implementation
        protected void setWallpaperOffsetSteps(float xStep, float yStep) {
        }
    }

    /** The top left pixel of the wallpaper screen's preview, 0 while it shows no bitmap. */
    static int previewColour(WallpaperActivity screen) {
        Drawable shown = screen.getBinding().previewImage.getDrawable();
        // Any other drawable, or none, reads as 0.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    @Config(shadows = WallpaperManagerRecorder.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenWallpaperIsAppliedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent(app, WallpaperActivity.class)).setup().get();
        RecyclerView list = screen.getBinding().recyclerView;
        // Raw sizes act as unspecified measure specs. The 2000 by 400 layout is wide enough for
        // position 3 to be bound and clickable.
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The preview shows the tapped wallpaper once Glide has loaded it.
        int colour = BitmapFactory.decodeResource(app.getResources(), screen.wallpapers.get(3).resId).getPixel(0, 0);
        // Polls at most 300 times with 10 ms of real time each, about three seconds, because Glide
        // decodes off the main thread and posts the result to the main looper.
        for (int i = 0; i < 300 && previewColour(screen) != colour; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(colour, previewColour(screen));
        click(screen.getBinding().applyButton);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button of the confirmation alert starts the apply.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Applying runs on an IO thread, then reports on the main thread after a second.
        String done = app.getString(R.string.wallpaper_set_successfully);
        // Each pass sleeps 10 ms of real time for the IO thread and advances main time by 100 ms,
        // so the one-second delay passes within about ten passes once the IO work is done.
        for (int i = 0; i < 300 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.getBinding().loadingView.getVisibility());
        LauncherPrefs prefs = ThemeUtils.getPrefs(app);
        // The built-in choice is stored as id 3, the tapped position, and the recorder shows that
        // a bitmap reached WallpaperManager.
        assertEquals(3, prefs.getWallpaperId2());
        assertEquals("", prefs.sharedPreferences.getString("pref_wallpaperUri", null));
        assertNotNull(WallpaperManagerRecorder.bitmap);
    }

    @Test
    public void pickedImageReplacesTheBuiltInWallpaperUntilOneIsTapped() throws Exception {
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class)).setup().get();
        click(screen.getBinding().pickButton);
        // The pick button starts GET_CONTENT for a result. receiveResult then delivers an OK
        // result carrying the image uri, as a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, screen.selectedUri);
        // The thumbnails are unmarked once the list's differ has run.
        for (int i = 0; i < 100 && screen.adapter.getCurrentList().get(0).selected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (WallpaperItem option : screen.adapter.getCurrentList()) {
            assertFalse(option.selected);
        }

        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        // Tapping a built-in thumbnail clears the picked uri and marks that wallpaper, position 2,
        // as selected.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(screen.selectedUri);
        assertTrue(screen.wallpapers.get(2).selected);
    }
}
