/*
 * Runs one of two jobs for a WallpaperBlurManager, chosen by action. Action 0 rebuilds the blurred
 * wallpaper. It checks wallpaper access and asks the launcher to recreate when the stored blur
 * preferences differ from the manager's static flags. It then scales and stores the wallpaper,
 * blurs it, and posts blurScript to the UI thread before and after blurring. Any other action
 * registers FeatureUtils.refresher as a listener on the manager.
 */
package launcher.wallpaper;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.theme3.ThemeHelper;
import app.util.CloseableUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.android.launcher3.Launcher;

public final class WallpaperUpdateTask implements Runnable {
    public final int action;
    public final WallpaperBlurManager owner;

    public WallpaperUpdateTask(WallpaperBlurManager wallpaperBlurManager, int action) {
        this.action = action;
        this.owner = wallpaperBlurManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    WallpaperBlurManager manager = owner;
                    CloseableUtils.logDebug("BANG - updateWallpaper");
                    Launcher launcher;
                    int sdkInt;
                    try {
                        launcher = LauncherApp.getInstance().launcher;
                        sdkInt = Build.VERSION.SDK_INT;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Context context = manager.context;
                    Bitmap bitmap;
                    try {
                        // On API 27 to 32 without wallpaper access, the task returns before any
                        // state changes.
                        if (sdkInt >= 27 && sdkInt < 33 && !ThemeUtils.hasWallpaperAccess(context)) {
                            return;
                        }
                        // Stored blur settings differ from the current state.
                        if (((LauncherPrefs) ThemeUtils.getPrefs(context)).enableBlur
                                        .getBooleanValue(LauncherPrefs.propertyDelegates[78]) != WallpaperBlurManager.blurSupported
                                || ((LauncherPrefs) ThemeUtils.getPrefs(context)).blurMode
                                        .getIntValue(LauncherPrefs.propertyDelegates[33]) != WallpaperBlurManager.wallpaperScrollSupport) {
                            launcher.scheduleRecreate();
                        }
                        // When blur is unsupported, only the recreate check runs.
                        if (!WallpaperBlurManager.blurSupported) {
                            return;
                        }
                        manager.updateBlurRadius();
                        Bitmap source = manager.getWallpaperBitmap();
                        if (source != null) {
                            bitmap = manager.scaleToScreen(source);
                        } else {
                            bitmap = null;
                        }
                        if (bitmap == null) {
                            return;
                        }
                        int height = bitmap.getHeight();
                        int screenHeight = manager.screenHeight;
                        // The offset centres the scaled image vertically: a 2600 px tall bitmap on
                        // a 2400 px screen gives 100, and one no taller than the screen gives 0.
                        manager.scrollOffset = height > screenHeight ? (height - screenHeight) * 0.5F : 0.0F;
                        manager.screenHeightOffset = bitmap.getWidth();
                        manager.scaledBitmap = bitmap;
                        // The old blurred bitmap is cleared, so until the new one is stored
                        // BlurWallpaperView's state-2 path finds null and falls back to capturing.
                        manager.blurredBitmap = null;
                        manager.wallpaperBitmap = manager.createTintedBitmap(bitmap.getWidth(), bitmap.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Runnable blurScript = manager.blurScript;
                    try {
                        launcher.runOnUiThread(blurScript);
                        ThemeUtils.getPrefs(context);
                        Bitmap overlaid = manager.overlayColor(bitmap, manager.getWallpaperColor());
                        try {
                            if (FeatureUtils.isBlurEnabled(context)) {
                                // blurRadius is 5 during the tintedBitmap call, and 7 or 10 during
                                // the blurredBitmap call depending on whether a theme is enabled.
                                manager.blurRadius = 5;
                                manager.tintedBitmap = manager.blurBitmap(overlaid);
                                manager.blurRadius = ThemeHelper.themeEnabled ? 7 : 10;
                            } else {
                                manager.tintedBitmap = null;
                            }
                            manager.blurredBitmap = manager.blurBitmap(overlaid);
                            launcher.runOnUiThread(blurScript);
                        } catch (OutOfMemoryError e) {
                            // Blurring ran out of memory: turn blur off.
                            ((LauncherPrefs) ThemeUtils.getPrefs(context)).sharedPreferences.edit().putBoolean("pref_enableBlur", false).apply();
                            Toast.makeText(context, 2132017287, 1).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    WallpaperRefresher refresher = FeatureUtils.refresher;
                    // refresher is read from FeatureUtils when the task runs, so whatever it holds
                    // at that moment is registered.
                    owner.addListener(refresher);
                    return;
                }
        }
    }
}
