package app.dispatch;

import android.app.Application;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application component that Hilt's processor would generate for App: it holds the one
 * AdManager of the process and builds the retained component of each activity.
 */
public final class RootComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    public final Application application;
    public final Provider adManagerProvider = DoubleCheck.provider(new ProviderFactory(1));

    public RootComponent(Application application) {
        this.application = application;
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new AppComponent(RootComponent.this);
            }
        };
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Nothing binds @DisableFragmentGetContextFix, so the set is empty.
        return java.util.Collections.emptySet();
    }
}
