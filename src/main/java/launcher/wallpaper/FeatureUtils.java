package launcher.wallpaper;

import android.app.ActivityManager;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.common.Utilities;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;

/**
 * Which look features are on (from the launcher's settings), and the blurred card views put
 * behind panels, bars and cards: each shows the part of the blurred wallpaper that lies behind it.
 */
public final class FeatureUtils {

    /** Every card view made here that is still alive; the refresher redraws them when the blur changes. */
    public static final WeakHashMap<View, Boolean> cache = new WeakHashMap<>();

    private FeatureUtils() {
    }

    /** The "liquid glass" setting: translucent gradient pills instead of solid cards. */
    public static boolean isGlassEnabled(Context context) {
        LauncherPrefs prefs = ThemeUtils.getPrefs(context);
        return prefs.liquidGlass.getBooleanValue(LauncherPrefs.propertyDelegates[65]);
    }

    /** The blur setting, where blur is supported. */
    public static boolean isBlurEnabled(Context context) {
        LauncherPrefs prefs = ThemeUtils.getPrefs(context);
        return Utilities.Enable_blur && prefs.enableBlur.getBooleanValue(LauncherPrefs.propertyDelegates[78]);
    }

    public static boolean isBlurSupported(Context context) {
        return isBlurEnabled(context);
    }

    /** Whether views get a separate card view behind them (the blur setting, where blur is supported). */
    public static boolean isBackgroundViewEnabled(Launcher launcher) {
        return isBlurEnabled(launcher);
    }

    /** The system reports a low-RAM device: the blur is lighter there. */
    public static boolean isLowMemoryDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** The wallpaper's colours say dark text reads well on it. */
    public static boolean hasLightWallpaper(Context context) {
        if (Build.VERSION.SDK_INT < 27) {
            return false;
        }
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        return colors != null && (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
    }

    /** A card of the given shape and corner radius, in the dark card colour when dark is set. */
    public static ContentView createCardView(Launcher launcher, float radius, CardShape shape, boolean dark) {
        int color = launcher.getResources().getColor(dark ? R.color.pageIndicatorDarkBackground : R.color.pageIndicatorBackground);
        ContentView view = new ContentView(launcher, shape, color);
        view.setCornerRadius(radius);
        cache.put(view, Boolean.TRUE);
        return view;
    }

    /**
     * Puts a blurred card view behind the group's children, filling the group; null when blur is
     * off or no card could be made.
     */
    public static ContentView applyBlur(Launcher launcher, ViewGroup group, float radius, CardShape shape, boolean dark) {
        if (!isBackgroundViewEnabled(launcher)) {
            return null;
        }
        ContentView view = createCardView(launcher, radius, shape, dark);
        if (view != null) {
            group.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public static ContentView applyBarBlur(Launcher launcher, ViewGroup group, float radius, CardShape shape, boolean dark) {
        return applyBlur(launcher, group, radius, shape, dark);
    }

    public static ContentView applyCardStyle(Launcher launcher, CardView card, float radius, CardShape shape, boolean dark) {
        return applyBlur(launcher, card, radius, shape, dark);
    }

    /** A blurred card behind the card's content; true when it was put there. */
    public static boolean applyCardBlur(Launcher launcher, CardView card, float radius, boolean dark) {
        return applyBlur(launcher, card, radius, CardShape.CARD, dark) != null;
    }

    public static boolean applyBlurBackground(Launcher launcher, CardView card, float radius, boolean dark) {
        return applyCardBlur(launcher, card, radius, dark);
    }

    /** Redraws the blurred card views shown in the view (itself or below it). */
    public static void refreshBlur(View view) {
        for (View card : new ArrayList<>(cache.keySet())) {
            if (card != null && isInside(card, view)) {
                card.invalidate();
            }
        }
    }

    private static boolean isInside(View child, View ancestor) {
        if (child == ancestor) {
            return true;
        }
        for (ViewParent parent = child.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }
}
