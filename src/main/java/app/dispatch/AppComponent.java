/*
 * Activity-retained Hilt component that keeps the root component and hands out activity
 * components. Its provider is memoized by DoubleCheck, so the first getActivityRetainedLifecycle
 * call creates the lifecycle and later calls return that same object. Each builder from
 * activityComponentBuilder creates a WeatherDetailInjector tied to the root component and to this
 * instance.
 */
package app.dispatch;

public final class AppComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final RootComponent component;
    /**
     * Lets the anonymous builder pass this component, since this inside the builder means the
     * builder itself.
     */
    public final AppComponent self = this;

    public final  javax.inject.Provider provider;


    public  AppComponent(RootComponent component) {
        this.component = component;
        ProviderFactory factory = new ProviderFactory(0);

        // Wraps a kind 0 ProviderFactory, so this provider supplies the retained lifecycle.
        this.provider = dagger.internal.DoubleCheck.provider(factory);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new WeatherDetailInjector(component, self);
            }
        };
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
    }
}
