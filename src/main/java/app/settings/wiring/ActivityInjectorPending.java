package app.settings.wiring;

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
import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;
import com.android.launcher3.settings.ui.splash.SplashView;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

// Own ActivityInjector cases moved out unchanged, with their kind numbers, until their activities compile.
// Runs once a context is available: Hilt field injection per activity, or AppCompat delegate setup for kind 7
public final class ActivityInjectorPending implements androidx.activity.contextaware.OnContextAvailableListener {
    public  final int kind;
    public  final AppCompatActivity host;

    public ActivityInjectorPending(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            default: {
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
