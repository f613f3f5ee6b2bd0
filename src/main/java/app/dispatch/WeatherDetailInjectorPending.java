package app.dispatch;

import com.android.launcher3.weatherapp.WeatherDetailActivity;
import com.android.launcher3.weatherapp.WeatherDetailActivity_GeneratedInjector;

import app.ads.AdManager;

/**
 * The weather detail activity's injection, moved out of WeatherDetailInjector unchanged until
 * WeatherDetailActivity is in the build; then it goes back there, with
 * WeatherDetailActivity_GeneratedInjector in its implements list.
 */
public final class WeatherDetailInjectorPending implements WeatherDetailActivity_GeneratedInjector {
    public final RootComponent component;

    public WeatherDetailInjectorPending(RootComponent component) {
        this.component = component;
    }

    @Override
    public final void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity) {
        // The cast assumes the root component's ad manager provider yields an AdManager; a
        // different type throws ClassCastException.
        weatherDetailActivity.admobUtils = (AdManager)component.adManagerProvider.get();
    }
}
