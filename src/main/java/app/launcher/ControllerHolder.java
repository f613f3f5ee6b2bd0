/*
 * Pairs a controller with the launcher preferences looked up from its launcher at construction,
 * plus a mutable lastUpdated value that starts at 0.
 */
package app.launcher;

import app.dispatch.ThemeUtils;

import control.ContextHttpStack;

import com.android.launcher3.Launcher;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.LauncherPrefsBase;

public final class ControllerHolder {
    public final ContextHttpStack controller;
    public final LauncherPrefsBase settings;
    public long lastUpdated;

    public ControllerHolder(ContextHttpStack controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
        // The cast requires controller.launcher to be a Launcher; any other type throws
        // ClassCastException here.
        this.settings = ThemeUtils.getLauncherPrefs((Launcher) controller.launcher);
    }
}
