/*
 * Abstract search bar that inflates a layout chosen by the subclass, optionally with a voice
 * button, and can add a QsbConnector behind it. While attached with isShowPixelBar on, it listens
 * for preference changes and package changes, and detaching removes both listeners. The bar and
 * the connector are shown only when the Google search app is installed and enabled and the search
 * pill or full-width preference is on. fadeViews restores alpha, elevation and the connector's
 * foreground after the bar has been faded.
 */
package app.widget;

import app.dispatch.IconLayoutConfig;
import app.dispatch.PackageChangeReceiver;
import app.dispatch.ThemeUtils;

import app.accessibility.AccessibilityHelper;
import app.math.CompatUtils;
import app.prefs.LauncherPrefs;
import app.theme3.ThemeHelper;

import app.util.AppInstanceHolder;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.pixelify.QsbConnector;

public abstract class SearchBarView extends FrameLayout implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    public final Launcher launcher;
    public boolean micEnabled;
    public ObjectAnimator elevationAnimator;
    public QsbConnector qsbView;
    public final PackageChangeReceiver packageReceiver;

    public boolean whiteIcon;

    public boolean faded;

    public View micView;

    public SearchBarView(Context context, AttributeSet attrs) {
        // Wraps the context in the saved theme style only when theming is on and the lowest bit of
        // savedTheme is set.
        super(ThemeHelper.themeEnabled
                && (ThemeHelper.savedTheme & 1) != 0
                ? new ContextThemeWrapper(context, ThemeHelper.themeStylesDefault[ThemeHelper.themeIndex])
                : context
                , attrs, 0);

        // onAttachedToWindow registers this receiver for package changes, and onDetachedFromWindow
        // removes it.
        packageReceiver = new PackageChangeReceiver(5, this, false);
        launcher = Launcher.getLauncher(context);
    }

    public abstract int getLayoutResId(boolean enabled);

    public abstract void onWidthChanged(int width);

    public abstract void onHeightChanged(int height);

    /**
     * Starts at 0, which no resource id uses, so the first updateViews always inflates.
     */
    public int layoutRes = 0;

    public final void updateVisibility() {
        boolean visible = false;
        PackageManager packageManager = getContext().getPackageManager();

        try {
            // If the Google app is missing, NameNotFoundException is swallowed and visible stays
            // false; if it is present, its enabled flag decides.
            ApplicationInfo packageInfo = packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0);

            if (packageInfo != null) {
                visible = packageInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        // Even an enabled app stays hidden unless the search pill or the full-width bar preference
        // is on.
        if (visible && (((LauncherPrefs) ThemeUtils.getPrefs(getContext())).showSearchPill.getBooleanValue(LauncherPrefs.propertyDelegates[66]) || ((LauncherPrefs) ThemeUtils.getPrefs(getContext())).isFullWidthSearchBar())) {}else {
            visible = false;
        }

        if (micView != null) {
            micView.setVisibility(visible ? VISIBLE : GONE);
        }

        if (qsbView != null) {
            qsbView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void updateViews() {
        // The voice button needs both the voice-search and the search-pill preferences; if either
        // is off, the layout without it is chosen.
        micEnabled = ((LauncherPrefs) ThemeUtils.getPrefs(getContext())).showVoiceSearchButton.getBooleanValue(LauncherPrefs.propertyDelegates[59]) && ((LauncherPrefs) ThemeUtils.getPrefs(getContext())).showSearchPill.getBooleanValue(LauncherPrefs.propertyDelegates[66]);
        boolean whiteIcon = ((LauncherPrefs) ThemeUtils.getPrefs(getContext())).useWhiteGoogleIcon.getBooleanValue(LauncherPrefs.propertyDelegates[79]);

        int newLayoutRes = getLayoutResId(micEnabled);

        // Re-inflates only when the layout id or the white-icon preference changes, so toggling
        // the white icon alone rebuilds the same layout.
        if (newLayoutRes != layoutRes || this.whiteIcon != whiteIcon) {
            this.layoutRes = newLayoutRes;
            this.whiteIcon = whiteIcon;
            if (micView != null) {
                // The old bar is removed before the new one is added, so the two are never
                // children at the same time.
                removeView(micView);
            }

            micView = LayoutInflater.from(getContext()).inflate(newLayoutRes, this, false);
            float elevation = (float)getResources().getDimensionPixelSize(R.dimen.search_bar_elevation) - 0.0f;
            addView(micView);
            // A new animator targets the new view, raising elevation from 0 to the
            // search_bar_elevation dimension in pixels.
            elevationAnimator = ObjectAnimator.ofFloat(micView, "elevation", new float[]{ 0.0f, elevation });
            elevationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A bar inflated while faded starts transparent with its elevation settled, matching
            // the faded state.
            if (faded) {
                faded = true;
                if (micView != null) {
                    micView.setAlpha(0.0f);
                    if (elevationAnimator != null && elevationAnimator.isRunning()) {
                        elevationAnimator.end();
                    }
                }

                if (qsbView != null) {
                    qsbView.setAlpha(0.0f);
                }
            }

            // onClick acts only on g_icon, so the listener on the whole bar does nothing there.
            // g_icon is wired only when the mic layout is used.
            micView.setOnClickListener(this);
            micView.setAccessibilityDelegate(new AccessibilityHelper(1));
            if (micEnabled) {
                micView.findViewById(R.id.g_icon).setOnClickListener(this);
            }

            onLayoutInflated();
        }
    }

    public abstract void onLayoutInflated();

    public final void fadeViews(boolean animate) {
        // Does nothing unless the bar is marked faded, and clears that flag first.
        if (faded) {
            faded = false;
            if (micView != null) {
                micView.setAlpha(1.0f);
                if (elevationAnimator != null) {
                    elevationAnimator.start();
                    // Without animation, end() jumps straight to full elevation.
                    if (!animate) {
                        elevationAnimator.end();
                    }
                }
            }

            if (qsbView != null) {
                qsbView.setAlpha(1.0f);
                if (animate) {
                    // Restart the connector's foreground fade from fully opaque
                    if (qsbView.revealAnimator != null) {
                        qsbView.revealAnimator.end();
                        qsbView.revealAnimator = null;
                    }
                    if (qsbView.foregroundAlpha != 255) {
                        qsbView.foregroundAlpha = 255;
                        qsbView.invalidate();
                    }
                    // Animates the connector's ALPHA from 255 down to 0; the early return skips
                    // the instant path below.
                    qsbView.revealAnimator = ObjectAnimator.ofInt(qsbView, QsbConnector.ALPHA, new int[]{ 0 });
                    qsbView.revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    qsbView.revealAnimator.start();
                    return;
                }
                // Without animation, the foreground goes straight to 0 and is redrawn only if it
                // changed.
                if (qsbView.foregroundAlpha != 0) {
                    qsbView.foregroundAlpha = 0;
                    qsbView.invalidate();
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returns before any registration when isShowPixelBar is false; the catch in
        // onDetachedFromWindow covers unregistering what was never registered.
        if (!((LauncherPrefs) ThemeUtils.getPrefs(getContext())).isShowPixelBar()) return;

        LauncherPrefs savedPrefs = AppInstanceHolder.launcherPrefs;
        // Falls back to a fresh LauncherPrefs when the shared holder has none.
        LauncherPrefs prefs = savedPrefs == null ? new LauncherPrefs(getContext()) : savedPrefs;

        SearchBarView searchBarView = this;
        Launcher launcher = this.launcher;

        searchBarView.updateViews();
        prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(searchBarView);
        searchBarView.getContext().registerReceiver(searchBarView.packageReceiver, CompatUtils.newIntentFilter("android.intent.action.PACKAGE_CHANGED"));

        IconLayoutConfig iconConfig = launcher.iconLayoutConfig;

        // Adds a connector only when there is none yet, the bar is not full width,
        // showGoogleNowTab is on, and the device is neither landscape nor tablet.
        if (qsbView == null && !((LauncherPrefs) ThemeUtils.getPrefs(searchBarView.getContext())).isFullWidthSearchBar() && ((LauncherPrefs) ThemeUtils.getPrefs(launcher)).showGoogleNowTab.getBooleanValue(LauncherPrefs.propertyDelegates[75]) && !(iconConfig.isLandscape || iconConfig.isTablet)) {
            qsbView = (QsbConnector) launcher.getLayoutInflater().inflate(R.layout.qsb_connector, searchBarView, false);
            // Index 0 puts the connector first in child order, so it is drawn before the bar.
            searchBarView.addView(qsbView, 0);
        } else if (((LauncherPrefs) ThemeUtils.getPrefs(searchBarView.getContext())).isFullWidthSearchBar() || !((LauncherPrefs) ThemeUtils.getPrefs(launcher)).showGoogleNowTab.getBooleanValue(LauncherPrefs.propertyDelegates[75])) {
            searchBarView.removeView(qsbView);
            qsbView = null;
        }

        searchBarView.updateVisibility();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.g_icon) {
            try {
                // Starts voice search in the Google app; if no activity handles it, opens that
                // app's details page for the current user instead.
                getContext().startActivity(new Intent("android.intent.action.VOICE_COMMAND").addFlags(268468224).setPackage("com.google.android.googlequicksearchbox"));
            } catch (ActivityNotFoundException e) {
                Rect tempRect = ThemeUtils.tempRect;
                LauncherAppsCompat.getInstance(getContext()).showAppDetailsForProfile(new ComponentName("com.google.android.googlequicksearchbox", ".SearchActivity"), android.os.Process.myUserHandle());
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            ((LauncherPrefs) ThemeUtils.getPrefs(getContext())).sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            getContext().unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only these three keys change the layout or visibility; any other key is ignored.
        if ("pref_showMic".equals(key) || "pref_enableWhiteGoogleIcon".equals(key) || "pref_showSearchPill".equals(key)) {
            updateViews();
            updateVisibility();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Regaining focus fades the bar back in with animation.
            fadeViews(true);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any window visibility change restores the bar without animation.
        fadeViews(false);
    }
}
