/*
 * Activity-level Hilt component built by AppComponent's activity builder. It keeps only the root
 * component and creates a ComponentBinder for each fragment build. It hands out view-model
 * factories over an empty key set. It injects WeatherDetailActivity by reading an AdManager from
 * the root component's provider.
 */
package app.dispatch;

import app.ads.AdManager;
import app.settings.wiring.HomeSettingActivityComponent;
import app.intro.IntroActivityComponent;
import app.language.LanguageActivityComponent;
import permission.RequestPermissionActivityComponent;
import app.splash.SplashViewComponent;
import app.theme2.ThemeActivityComponent;
import app.wallpaper.WallpaperActivityComponent;
import app.widgets.WidgetSettingActivityComponent;
import com.android.launcher3.weatherapp.WeatherDetailActivity;
import com.android.launcher3.weatherapp.WeatherDetailActivity_GeneratedInjector;

public final class WeatherDetailInjector implements  HomeSettingActivityComponent,IntroActivityComponent,LanguageActivityComponent,
        RequestPermissionActivityComponent,SplashViewComponent,
        ThemeActivityComponent, WallpaperActivityComponent, WidgetSettingActivityComponent, WeatherDetailActivity_GeneratedInjector,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final RootComponent component;

    /**
     * Lets the anonymous fragment builder pass this component as the parent, since this inside the
     * builder means the builder itself.
     */
    public final WeatherDetailInjector self = this;

    public  WeatherDetailInjector(RootComponent component, AppComponent parent) {
        this.component = component;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The app has no @HiltViewModel, so the key set is empty and no view-model component is built.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(java.util.Collections.emptySet(), null);
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is not kept; every build() returns a new ComponentBinder.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new ComponentBinder(component, self);
            }
        };
    }

    @Override
    public final void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity) {
        // The provider's result is cast to AdManager, so it must supply one; the field is filled
        // again on each injection call.
        weatherDetailActivity.admobUtils = (AdManager)component.adManagerProvider.get();
    }
}
