package com.android.launcher3;

import android.app.Application;

import app.dispatch.LauncherApp;

/** The launcher's application: the manifest names it, and it starts before any screen. */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherApp.appContext = this;
    }
}
