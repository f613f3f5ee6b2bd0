package app.dispatch;

import app.ads.AdManager;

public final class ProviderFactory implements javax.inject.Provider {
    public final int kind;
    public ProviderFactory(int kind) {
        this.kind=kind;
    }
    @Override
    public final Object get() {
        // Each call builds a new object: kind 0 yields the retained lifecycle, any other kind an AdManager.
        switch (kind){
            default:
                return new AdManager();
            case 0:
                return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
