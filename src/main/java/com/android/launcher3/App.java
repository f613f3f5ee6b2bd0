package com.android.launcher3;

import android.app.Application;

import app.ads.AdsInitializer;
import app.ads.AppOpenAdManager;
import app.dispatch.LauncherApp;
import app.dispatch.RootComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** The launcher's application: the manifest names it, and it starts before any screen. */
public class App extends Application implements GeneratedComponentManager<Object> {
    // Hilt's application component, built on first use; activities and fragments reach it through here.
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new RootComponent(this));
    // The splash screen loads the app-open ad through it and waits while it is loading.
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherApp.appContext = this;
        AdsInitializer.initialize(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
