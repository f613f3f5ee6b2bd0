package app.dispatch;

import android.app.Application;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application component that Hilt's processor would generate for App: it holds the one
 * AdManager of the process and builds the retained component of each activity.
 */
public final class RootComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final Application application;
    public final Provider adManagerProvider = DoubleCheck.provider(new ProviderFactory(1));

    public RootComponent(Application application) {
        this.application = application;
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new AppComponent(this);
    }
}
