/*
 * Each test starts with a fresh model and settings store and a solid red 200 by 400 JPEG saved as
 * the picked wallpaper, then starts the home screen through the launcher test helpers. The checks
 * read the blur manager's bitmap, or draw the page indicator and its card into native-graphics
 * bitmaps, and sample pixel colours. Colours are checked against ranges rather than exact values,
 * because JPEG encoding and scaling shift them slightly.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.util.AppInstanceHolder;
import launcher.wallpaper.BlurDrawable;
import launcher.wallpaper.ContentView;
import launcher.wallpaper.WallpaperBlurManager;

/**
 * With blur on, the home screen blurs the wallpaper on its loader thread and the
 * search pill's card shows it; the blur setting switches it. RenderScript has no engine under
 * Robolectric, so the blur script leaves the 1/8-scaled copy of the wallpaper unblurred: the path
 * runs, the picture is the tinted wallpaper, only not smoothed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTest {

    @Before
    public void redWallpaper() throws Exception {
        // Both are cleared, so the home screen built in this test reads its settings and wallpaper
        // anew.
        LauncherApp.instance = null;
        AppInstanceHolder.launcherPrefs = null;
        // The picked image, where the wallpaper screen stores it (files/my_wallpaper.jpeg).
        Bitmap wallpaper = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "my_wallpaper.jpeg"))) {
            wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Test
    public void searchPillCardShowsTheBlurredWallpaper() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        WallpaperBlurManager manager = launcher.wallpaperBlurManager;
        assertTrue(WallpaperBlurManager.blurSupported);
        assertNotNull("blurred on the loader thread", manager.blurredBitmap);
        // Samples the middle of the top rows of the blurred copy, which should still be red.
        assertTrue(isRed(manager.blurredBitmap.getPixel(manager.blurredBitmap.getWidth() / 2, 10)));

        PageIndicatorDotsAndSearch indicator = launcher.findViewById(R.id.page_indicator);
        // The indicator is drawn once into an offscreen bitmap before its card is read, and settle
        // then runs the main looper's pending work.
        indicator.draw(new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
        ContentView card = (ContentView) indicator.backgroundView;
        assertNotNull(card);
        // The card's background is the blur drawable, so drawing the card below puts the blurred
        // wallpaper into the bitmap.
        assertTrue(card.getBackground() instanceof BlurDrawable);
        Bitmap shown = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(shown));
        assertTrue(isRed(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }

    @Test
    public void builtInWallpaperBlurs() throws Exception {
        // With no picked image left, the stored wallpaper id decides which built-in image is
        // loaded and blurred.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "my_wallpaper.jpeg").delete();
        ThemeUtils.getPrefs(RuntimeEnvironment.getApplication()).setWallpaperId(3);
        WallpaperBlurManager manager = ((Launcher) startHome().get()).wallpaperBlurManager;
        assertNotNull("blurred on the loader thread", manager.blurredBitmap);
        int color = manager.blurredBitmap.getPixel(manager.blurredBitmap.getWidth() / 2, 10);
        // The failure message shows the sampled colour in hex; the check only bounds each channel.
        assertTrue(Integer.toHexString(color), Color.red(color) > 200 && Color.green(color) < 120 && Color.blue(color) < 80);
    }

    @Test
    public void blurSettingOffRebuildsTheHomeScreenWithoutBlur() throws Exception {
        ActivityController<?> controller = startHome();
        Launcher launcher = (Launcher) controller.get();
        // The wallpaper screen's switch: the home screen is made again.
        Intent intent = new Intent(launcher, com.android.launcher3.settings.ui.wallpaper.WallpaperActivity.class);
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(com.android.launcher3.settings.ui.wallpaper.WallpaperActivity.class, intent).setup().get();
        screen.findViewById(R.id.wallpaper_blur_switch).performClick();
        settle();
        // The switch replaces the activity, so the rebuilt launcher is read from the app
        // singleton, not from the controller.
        Launcher rebuilt = LauncherApp.getInstance().launcher;
        assertNotSame(launcher, rebuilt);
        // The static flag and the new manager's empty bitmap both show that blur is off.
        assertFalse(WallpaperBlurManager.blurSupported);
        assertNull(rebuilt.wallpaperBlurManager.blurredBitmap);
        PageIndicatorDotsAndSearch indicator = rebuilt.findViewById(R.id.page_indicator);
        indicator.draw(new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
        assertNull("no blurred card behind the pill", indicator.backgroundView);
    }

    /**
     * The thresholds leave room for compression and scaling; e.g. red 240, green 10, blue 12
     * passes, while pure blue or mid grey fails.
     */
    private static boolean isRed(int color) {
        return Color.red(color) > 150 && Color.green(color) < 60 && Color.blue(color) < 60;
    }
}
