package app.dispatch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.prefs.LauncherPrefs;
import app.theme3.ThemeHelper;
import app.util.AppInstanceHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static helpers shared across the launcher: the settings store, unit conversion, fonts, display
 * and permission checks, formatting and window styling.
 */
public final class ThemeUtils {

    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean isAndroidO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    // From Android 13 the storage permission no longer grants access to the wallpaper, so the
    // storage request and the wallpaper step are skipped.
    public static final boolean storageRestricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    // Widgets are rebound when the installed providers change.
    public static final boolean WIDGET_REFRESH_ENABLED = true;
    // Spans measure drawables with the caller's integer font metrics.
    public static final boolean useFmi = true;

    // Scratch rect; only for use on the main thread.
    public static final Rect tempRect = new Rect();

    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    /**
     * The one settings store of the process, created on first use and kept in AppInstanceHolder.
     */
    public static LauncherPrefs getPrefs(Context context) {
        LauncherPrefs result = AppInstanceHolder.launcherPrefs;
        if (result == null) {
            synchronized (AppInstanceHolder.class) {
                result = AppInstanceHolder.launcherPrefs;
                if (result == null) {
                    result = new LauncherPrefs(context.getApplicationContext());
                    AppInstanceHolder.launcherPrefs = result;
                }
            }
        }
        return result;
    }

    public static LauncherPrefs getLauncherPrefs(Context context) {
        return getPrefs(context);
    }

    public static LauncherPrefs getSettings(Context context) {
        return getPrefs(context);
    }

    public static LauncherPrefs getInstance(Context context) {
        return getPrefs(context);
    }

    /**
     * Rounds to the nearest pixel, so 15dp at density 2.75 gives 41.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Converts a size in sp to pixels, following the user's font scale.
     */
    public static float getTextSize(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Loads a font from the assets once and keeps it for later calls. A missing asset throws.
     */
    public static Typeface getTypeface(Context context, String path) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                typefaces.put(path, typeface);
            }
            return typeface;
        }
    }

    public static Typeface getRegularTypeface(Context context) {
        return getTypeface(context, "fonts/SFProTextRegular.otf");
    }

    public static Typeface getMediumTypeface(Context context) {
        return getTypeface(context, "fonts/SFProTextMedium.otf");
    }

    public static Typeface getLightTypeface(Context context) {
        return getTypeface(context, "fonts/SFProTextLight.otf");
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isTablet(Resources res) {
        return res.getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isNightMode(Resources res) {
        return (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkTheme(Context context) {
        return isNightMode(context.getResources());
    }

    /**
     * True when the system bar is set to gesture navigation (navigation_mode 2), where the
     * button bar is not needed.
     */
    public static boolean shouldHideNavigationBar(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    /**
     * Whether the device shows an on-screen navigation bar, as configured by the system.
     */
    public static boolean hasNavigationBar(Resources res) {
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static boolean hasReadStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reading the system wallpaper needs the storage permission from Android 8.1 on.
     */
    public static boolean hasWallpaperAccess(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 || hasReadStoragePermission(context);
    }

    /**
     * Opens this app's details page in the system settings.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Preinstalled system apps, which the app library files under their own category.
     */
    public static boolean isSpecialPackage(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether this app is the home app the system opens by default.
     */
    public static boolean isDefaultLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /**
     * The rating prompt is offered until the user opts out of it.
     */
    public static boolean shouldShowRating(Context context) {
        return !getPrefs(context).sharedPreferences.getBoolean("dont_show_rate_again", false);
    }

    public static int getAttrColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Draws a transparent status bar over the window background, with dark icons unless the
     * launcher theme is on.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (ThemeHelper.themeEnabled) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Restarts the launcher off the main thread so the new theme is loaded.
     */
    public static void reloadTheme(Context context) {
        new Thread(new LauncherTask(context, 0)).start();
    }

    /**
     * Reads the theme choice and the parts it applies to back into ThemeHelper, as
     * ThemeHelper.applyTheme does, without setting an activity style.
     */
    public static void refreshTheme(Context context) {
        LauncherPrefs prefs = getPrefs(context);
        ThemeHelper.themeIndex = Integer.parseInt(prefs.theme.getStringValue(LauncherPrefs.propertyDelegates[40]));
        ThemeHelper.themeEnabled = ThemeHelper.themeIndex != 0;
        ThemeHelper.savedTheme = prefs.themeMode.getIntValue(LauncherPrefs.propertyDelegates[39]);
    }

    public static boolean isAdaptiveIcon(Drawable drawable) {
        return isAndroidO && drawable instanceof AdaptiveIconDrawable;
    }

    /**
     * Maps coord from the descendant's coordinates into the ancestor's, applying each view's
     * position, transform and scroll on the way up, and returns the combined scale.
     */
    public static float getDescendantCoordRelativeToAncestor(View descendant, View ancestor, int[] coord, boolean includeRootScroll) {
        float[] point = {coord[0], coord[1]};
        float scale = 1.0f;
        View view = descendant;
        while (view != ancestor && view != null) {
            // The descendant's own scroll is left out unless it is asked for.
            if (view != descendant || includeRootScroll) {
                point[0] -= view.getScrollX();
                point[1] -= view.getScrollY();
            }
            Matrix matrix = view.getMatrix();
            matrix.mapPoints(point);
            point[0] += view.getLeft();
            point[1] += view.getTop();
            scale *= view.getScaleX();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        coord[0] = Math.round(point[0]);
        coord[1] = Math.round(point[1]);
        return scale;
    }

    /**
     * The distance in window coordinates from the centre of view to the centre of target.
     */
    public static int[] getOffsetToView(View view, View target) {
        int[] from = new int[2];
        view.getLocationInWindow(from);
        int[] to = new int[2];
        target.getLocationInWindow(to);
        float fromX = from[0] + view.getWidth() * view.getScaleX() / 2;
        float fromY = from[1] + view.getHeight() * view.getScaleY() / 2;
        float toX = to[0] + target.getWidth() * target.getScaleX() / 2;
        float toY = to[1] + target.getHeight() * target.getScaleY() / 2;
        return new int[]{Math.round(toX - fromX), Math.round(toY - fromY)};
    }

    /**
     * Returns text when it holds at least one character, else throws.
     */
    public static CharSequence ensureNonEmpty(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalStateException("Expected non-empty text");
        }
        return text;
    }

    public static String normalizeQuery(String query) {
        return query.trim().toLowerCase(Locale.getDefault());
    }

    /**
     * Upper-cases the first character, so "light rain" becomes "Light rain".
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * The clock time of an epoch-seconds value, for example "14:00".
     */
    public static String formatHour(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return DateFormat.format("kk:mm", calendar).toString();
    }

    /**
     * The calendar day of a millisecond time, for telling whether two times share a day.
     */
    public static String formatDateKey(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    /**
     * A millisecond time as a clock time, in the 12 or 24 hour style the user chose.
     */
    public static String formatValue(Context context, long millis) {
        return DateFormat.getTimeFormat(context).format(new Date(millis));
    }

    /** Squircle used as the icon shape until the desktop setting gives another (100 x 100 box). */
    public static final String DEFAULT_ICON_SHAPE = "M50,0 C10,0 0,10 0,50 C0,90 10,100 50,100 C90,100 100,90 100,50 C100,10 90,0 50,0 Z";

    /** The icons' shape: the path data of "pref_override_icon_shape", else the squircle. */
    public static android.graphics.Path getIconShape() {
        String data = LauncherApp.appContext == null ? ""
                : getPrefs(LauncherApp.appContext).sharedPreferences.getString("pref_override_icon_shape", "");
        return androidx.core.graphics.PathParser.createPathFromPathData(data.isEmpty() ? DEFAULT_ICON_SHAPE : data);
    }

    /** After an app's label or icon was edited: the home screen reloads that package's titles and icons. */
    public static void refreshShortcut(Context context, android.os.UserHandle user, String packageName) {
        LauncherApp.getInstance().model.onPackageChanged(packageName, user);
    }
}
