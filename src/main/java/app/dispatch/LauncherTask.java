/*
 * Runs one of two jobs chosen by mode. Mode 0 restarts the app by arranging for its HOME activity
 * to start again and then killing its own process; exact-alarm permission is checked only on API
 * 33 and later. The other branch reloads the theme at most once per run, when the system wallpaper
 * id or either of two cached boolean preferences no longer matches the current value.
 */
package app.dispatch;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import compat.ContextColorHelper;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

/// Mode 0 restarts the launcher process; any other mode checks for wallpaper and theme color changes.
public final class LauncherTask implements Runnable {
    public final int mode;
    public final Context context;

    public LauncherTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // A 250 ms pause comes before the restart; an interrupted sleep is only logged
                    // and the restart still goes ahead.
                    Thread.sleep(250L);
                } catch (Exception e) {
                    Log.e("SettingsActivity", "Error waiting", e);
                }
                // FLAG_CANCEL_CURRENT replaces any earlier pending restart intent for request code
                // 0, and FLAG_ONE_SHOT lets it fire just once.
                PendingIntent activity = PendingIntent.getActivity(this.context, 0, new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").setPackage(this.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT < 33) {
                    ((AlarmManager) this.context.getSystemService("alarm")).setExact(3, SystemClock.elapsedRealtime() + 50, activity);
                    Process.killProcess(Process.myPid());
                    return;
                }
                AlarmManager alarmManager = ContextColorHelper.getSystemService(this.context, AlarmManager.class);
                if (alarmManager != null) {
                    // Without exact-alarm permission, the HOME activity is started directly with
                    // CLEAR_TASK before the kill, instead of through the alarm.
                    if (!alarmManager.canScheduleExactAlarms()) {
                        Log.d("Launcher.Utilities", "onCreate: request schedule alarm");
                        this.context.startActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").setPackage(this.context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        Process.killProcess(Process.myPid());
                        return;
                    }
                    Log.d("Launcher.Utilities", "onCreate: can schedule it");
                    ((AlarmManager) this.context.getSystemService("alarm")).setExact(3, SystemClock.elapsedRealtime() + 50, activity);
                    Process.killProcess(Process.myPid());
                    return;
                }
                // With no AlarmManager, nothing is scheduled and the process is not killed.
                return;
            default:
                int wallpaperId;
                int i = 1;
                if (ThemeUtils.ATLEAST_NOUGAT) {
                    LauncherPrefsBase prefs = ThemeUtils.getPrefs(this.context);
                    WallpaperManager instance = WallpaperManager.getInstance(this.context);
                    if (ThemeUtils.ATLEAST_NOUGAT) {
                        wallpaperId = instance.getWallpaperId(1);
                    } else {
                        wallpaperId = -1;
                    }
                    // A different wallpaper id reloads the theme and returns at once, so the
                    // preference checks below are skipped.
                    if (wallpaperId != ((LauncherPrefs) prefs).getWallpaperId2()) {
                        ThemeUtils.reloadTheme(this.context);
                        return;
                    }
                }

                LauncherPrefs launcherPrefs = (LauncherPrefs) ThemeUtils.getPrefs(this.context);
                boolean useExtractedColors = launcherPrefs.hotseatShouldUseExtractedColors.getValue(LauncherPrefs.propertyDelegates[53]);
                boolean lightStatusBar = launcherPrefs.isLightStatusBar();
                SharedPreferences sharedPreferences = launcherPrefs.sharedPreferences;
                // The default is the negation of the current value, so a missing cache key counts
                // as a change: with useExtractedColors true and no key, false != true gives
                // hotseatChanged true, and the cache is then written.
                boolean hotseatChanged = sharedPreferences.getBoolean("pref_hotseatShouldUseExtractedColors_cache", !useExtractedColors) != useExtractedColors;
                if (hotseatChanged) {
                    launcherPrefs.putBoolean2("pref_hotseatShouldUseExtractedColors_cache", useExtractedColors);
                }
                if (sharedPreferences.getBoolean("pref_lightStatusBar", !lightStatusBar) == lightStatusBar) {
                    // i stays 1 only when the cached light-status-bar value differs or is missing,
                    // and that case also updates the cache.
                    i = 0;
                } else {
                    launcherPrefs.putBoolean2("pref_lightStatusBar", lightStatusBar);
                }
                if (hotseatChanged || i != 0) {
                    ThemeUtils.reloadTheme(this.context);
                    return;
                }
                return;
        }
    }
}
