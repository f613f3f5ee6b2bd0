/*
 * Performs the one-time setup each settings host needs once its context exists, and kind, fixed at
 * construction, picks the branch. Most branches cast host to a concrete activity and, on the first
 * call only, do three things: set its injected flag, resolve its generated component as a
 * WeatherDetailInjector, and store the AdManager from that injector's adManagerProvider in
 * admobUtils. Kind 7 instead prepares the host's AppCompatDelegate from saved state. Host and kind
 * are both final, so one instance always runs the same branch against the same activity.
 */
package app.settings.wiring;

import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import app.ads.AdManager;

import app.dispatch.WeatherDetailInjector;

import app.splash.SplashViewComponent;

import app.theme2.ThemeActivityComponent;

import app.wallpaper.WallpaperActivityComponent;

import app.widgets.WidgetSettingActivityComponent;

import app.intro.IntroActivityComponent;

import app.language.LanguageActivityComponent;

import permission.RequestPermissionActivityComponent;

import android.content.Context;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.splash.SplashView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

// Runs once a context is available: Hilt field injection per activity, or AppCompat delegate setup for kind 7
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Branch selector: 0 to 7 have their own cases, and every other value, negatives included,
     * takes the default WidgetSettingActivity branch.
     */
    public  final int kind;
    /**
     * Must be an instance of the class that the kind's branch casts to, or the first callback
     * throws ClassCastException; kind 7 accepts any AppCompatActivity.
     */
    public  final AppCompatActivity host;

    public ActivityInjector(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context parameter is never read; every branch works on host.
        switch (kind) {
            case 0: {
                HomeSettingActivity activity = (HomeSettingActivity) host;
                // The flag is set before the component is resolved. A repeated callback on the
                // same activity therefore skips injection, and if the lookup below throws, later
                // callbacks do not retry it.
                if (!activity.injected) {
                    activity.injected = true;
                    // The returned component must be an instance of both the screen's own
                    // component interface and WeatherDetailInjector, or this line throws
                    // ClassCastException.
                    WeatherDetailInjector injector = (WeatherDetailInjector) (HomeSettingActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 1: {
                IntroActivity activity = (IntroActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    // Same one-shot injection as kind 0, through IntroActivity's component
                    // interface.
                    WeatherDetailInjector injector = (WeatherDetailInjector) (IntroActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 2: {
                LanguageActivity activity = (LanguageActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (LanguageActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 3: {
                RequestPermissionActivity activity = (RequestPermissionActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (RequestPermissionActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 4: {
                SplashView activity = (SplashView) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (SplashViewComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 5: {
                ThemeActivity activity = (ThemeActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (ThemeActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 6: {
                WallpaperActivity activity = (WallpaperActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (WallpaperActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
            case 7: {
                // AppCompat delegate setup with the state saved under "androidx:appcompat"
                AppCompatActivity activity = host;
                // installViewFactory has to run before the host inflates any layout, since
                // AppCompat's widget substitution applies only to views inflated after its factory
                // is installed.
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands back the bundle stored under that key and
                // removes it, so a second call yields null. On a fresh start it is also null,
                // which onCreate takes as no saved state.
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            default: {
                // Catches every kind other than 0 to 7, not only the widget-settings value.
                WidgetSettingActivity activity = (WidgetSettingActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    WeatherDetailInjector injector = (WeatherDetailInjector) (WidgetSettingActivityComponent) activity.generatedComponent();
                    activity.admobUtils = (AdManager) injector.component.adManagerProvider.get();
                }
                return;
            }
        }
    }
}
