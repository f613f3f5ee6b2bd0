/*
 * Reads the user's theme choice from launcher prefs into static fields used across the app.
 * applyTheme must run first: it sets themeIndex, themeEnabled and savedTheme, and applies a style
 * to the activity. isTheme and getThemedContext only read those statics. Before applyTheme runs,
 * savedTheme is 0, so isTheme is false for every flag.
 */
package app.theme3;

import app.dispatch.ThemeUtils;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

import kotlin.reflect.KProperty;

import app.prefs.PreferenceDelegate;
import app.prefs.LauncherPrefs;

public abstract class ThemeHelper {
    public static boolean themeEnabled = true;
    public static int savedTheme;
    public static int themeIndex;
    public static final int[] themeStylesDefault = new int[]{
            2132083012,
            2132083014,
            2132083013};
    public static final int[] themeStylesAlt = new int[]{
            2132083106,
            2132083108,
            2132083107};
    public static final int[] themeStylesExtra = new int[]{
            2132083103,
            2132083105,
            2132083104};

    public static void applyTheme(Activity activity) {
        ((LauncherPrefs) ThemeUtils.getPrefs(activity)).migrateDarkTheme(activity);

        // Falls back to a fresh LauncherPrefs when the shared instance has not been set.
        LauncherPrefs prefs = app.util.AppInstanceHolder.launcherPrefs;
        if (prefs == null) {
            prefs = new LauncherPrefs(activity);
        }

        PreferenceDelegate themeDelegate = prefs.theme;
        KProperty<?>[] propertyDelegates = LauncherPrefs.propertyDelegates;

        // The preference is stored as a string, so a non-numeric value makes parseInt throw. Index
        // 0 means no theme, and each style array has three entries, so only 0 to 2 can be looked
        // up.
        themeIndex = Integer.parseInt(themeDelegate.getStringValue(propertyDelegates[40]));
        themeEnabled = themeIndex != 0;

        savedTheme = prefs.themeMode.getIntValue(propertyDelegates[39]);
        // With index 0 the activity keeps its own theme.
        if (themeEnabled) {
            activity.setTheme(themeStylesExtra[themeIndex]);
        }

    }

    /**
     * Whether the theme is on and applies to the part of the UI that flag marks in savedTheme.
     */
    public static boolean isTheme(int flag) {
        // For example, savedTheme 5 with flag 4 gives true, and with flag 2 gives false.
        return themeEnabled && (savedTheme & flag) != 0;
    }

    /**
     * Wraps context in the current theme style where the theme applies to flag; otherwise returns
     * context itself.
     */
    public static Context getThemedContext(Context context, int flag) {
        return isTheme(flag) ? new ContextThemeWrapper(context, themeStylesDefault[themeIndex]) : context;
    }
}
