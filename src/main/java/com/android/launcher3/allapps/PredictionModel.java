package com.android.launcher3.allapps;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;

import java.util.ArrayList;
import java.util.List;

import asynctask.ComponentEntry;

/**
 * The launcher's app predictions as the pages use them: the recorded component keys (AppsPredictor, the
 * most launched first) and the apps the widget page resolved them to.
 */
public final class PredictionModel {
    public final Launcher launcher;

    public PredictionModel(Launcher launcher) {
        this.launcher = launcher;
    }

    public ArrayList<ComponentEntry> getPredictions() {
        return ComponentEntry.fromKeys(launcher.getAppsPredictor().getPredictions());
    }

    public List<AppInfo> getPredictedApps() {
        return launcher.widgetPageView != null ? launcher.widgetPageView.predictedApps : new ArrayList<>();
    }
}
