package com.android.launcher3;

import android.app.Application;

/** The launcher's application: the manifest names it, and it starts before any screen. */
public class App extends Application {
}
