package launcher.wallpaper;

import android.content.Context;

import app.common.Utilities;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;

/** Which look features are on (from the launcher's settings), and the card views they use. */
public final class FeatureUtils {

    private FeatureUtils() {
    }

    /** The "liquid glass" setting: translucent gradient pills instead of solid cards. */
    public static boolean isGlassEnabled(Context context) {
        LauncherPrefs prefs = ThemeUtils.getPrefs(context);
        return prefs.liquidGlass.getBooleanValue(LauncherPrefs.propertyDelegates[65]);
    }

    /** Whether views get a separate card view behind them (the blur setting, where blur is supported). */
    public static boolean isBackgroundViewEnabled(Launcher launcher) {
        LauncherPrefs prefs = ThemeUtils.getPrefs(launcher);
        return Utilities.Enable_blur && prefs.enableBlur.getBooleanValue(LauncherPrefs.propertyDelegates[78]);
    }

    /** A card of the given shape and corner radius, in the dark card colour when dark is set. */
    public static ContentView createCardView(Launcher launcher, float radius, CardShape shape, boolean dark) {
        int color = launcher.getResources().getColor(dark ? R.color.pageIndicatorDarkBackground : R.color.pageIndicatorBackground);
        ContentView view = new ContentView(launcher, shape, color);
        view.setCornerRadius(radius);
        return view;
    }
}
