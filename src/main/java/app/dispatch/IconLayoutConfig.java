package app.dispatch;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.prefs.LauncherPrefs;

/**
 * The device profile: the home grid (columns, rows, dock icons) and the sizes of icons, labels and
 * cells for the current screen, all in pixels unless the name says otherwise.
 */
public class IconLayoutConfig {
    public final Context appContext;

    /** Home grid and dock. */
    public final int numColumns;
    public final int numRows;
    public final int numHotseatIcons;

    public final boolean isTablet;
    public final boolean isLandscape;

    /** Whole screen and the part left by the system bars. */
    public final int widthPx;
    public final int heightPx;
    public final int availableWidthPx;
    public final int availableHeightPx;

    /** The icon size in dp before the icon-size setting scales it. */
    public final float iconSize;
    public final int iconSizePx;
    /** Density (dpi) to load icons at, one step above the screen's so they stay sharp. */
    public final int fullResIconSize;
    public final int iconTextSizePx;
    public final int iconDrawablePaddingPx;
    public final int allAppsIconSizePx;
    /** Height of an icon with its label below it. */
    public final int contentHeight;

    public final int edgeMarginPx;
    public final int topPaddingPx;
    public final int topOffsetPx;
    public final int hotseatBarHeightPx;

    /** Folder preview cell: height with the gaps, the gap above and below, padding and item count. */
    public final int cellHeightWithGap;
    public final int gapY;
    public final int topPadding;
    public final int previewCount;

    public IconLayoutConfig(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();

        isTablet = config.smallestScreenWidthDp >= 600;
        isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;

        numColumns = isTablet ? 5 : 4;
        // The desktop settings' rows ("6" or "7"), and the icon-size slider's scale.
        LauncherPrefs prefs = ThemeUtils.getPrefs(context);
        String rows = prefs.sharedPreferences.getString("pref_numRows", null);
        numRows = rows != null ? Integer.parseInt(rows) : isTablet ? 5 : 6;
        numHotseatIcons = numColumns;

        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        int statusBar = dimenPx(res, "status_bar_height");
        int navBar = dimenPx(res, isLandscape ? "navigation_bar_height_landscape" : "navigation_bar_height");
        availableWidthPx = widthPx;
        availableHeightPx = heightPx - statusBar - navBar;

        iconSize = isTablet ? 72 : 60;
        iconSizePx = dpToPx(iconSize * prefs.getIconScaleSB2(), dm);
        fullResIconSize = fullResDensity(dm.densityDpi);
        iconTextSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        iconDrawablePaddingPx = dpToPx(6, dm);
        allAppsIconSizePx = dpToPx((isTablet ? 64 : 52) * prefs.getAllAppsIconScale().getFloatValue(LauncherPrefs.propertyDelegates[6]), dm);
        contentHeight = iconSizePx + iconDrawablePaddingPx + Math.round(iconTextSizePx * 1.4f);

        edgeMarginPx = dpToPx(8, dm);
        topPaddingPx = dpToPx(8, dm);
        topOffsetPx = statusBar;
        hotseatBarHeightPx = dpToPx(iconSize * prefs.getHotseatIconScale().getFloatValue(LauncherPrefs.propertyDelegates[3]) + 36, dm);

        gapY = dpToPx(4, dm);
        cellHeightWithGap = contentHeight + 2 * gapY;
        topPadding = 0;
        previewCount = 4;
    }

    /** In landscape on a phone the dock turns into a bar at the side of the screen. */
    public boolean isVerticalBarLayout() {
        return isLandscape && !isTablet;
    }

    private static int dpToPx(float dp, DisplayMetrics dm) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }

    private static int dimenPx(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static int fullResDensity(int density) {
        if (density <= DisplayMetrics.DENSITY_MEDIUM) return DisplayMetrics.DENSITY_HIGH;
        if (density <= DisplayMetrics.DENSITY_HIGH) return DisplayMetrics.DENSITY_XHIGH;
        if (density <= DisplayMetrics.DENSITY_XHIGH) return DisplayMetrics.DENSITY_XXHIGH;
        return DisplayMetrics.DENSITY_XXXHIGH;
    }
}
