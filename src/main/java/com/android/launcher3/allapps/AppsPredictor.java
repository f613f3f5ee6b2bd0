package com.android.launcher3.allapps;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.view.View;

import java.util.ArrayList;
import java.util.Set;

import app.dispatch.DispatchTask;
import app.dispatch.PredictionFilter;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

/**
 * The predicted apps shown on top of the all-apps list. DispatchTask kind 10 records each launch in
 * the prefs "pref_prediction_set" (keys "component#user") and "pref_prediction_count_" + key; the
 * predictions are the recorded keys, most launched first.
 */
public class AppsPredictor {
    public final Context context;
    public final PredictionFilter filter = new PredictionFilter();
    private ArrayList<String> predictions;

    public AppsPredictor(Context context) {
        this.context = context;
    }

    /** Records the launch of the app started from view (kind 10 counts only the home screen and all apps). */
    public void recordLaunch(View view, Intent intent, UserHandle user) {
        new DispatchTask(this, view, intent, user, 10).run();
    }

    /** Drops the cached predictions; the next getPredictions reads the prefs again. */
    public void refresh() {
        predictions = null;
    }

    public int getPredictionCount(String key) {
        return ThemeUtils.getPrefs(context).sharedPreferences.getInt("pref_prediction_count_".concat(key), 0);
    }

    /** The recorded component keys, the most launched first (ties by key). */
    public ArrayList<String> getPredictions() {
        if (predictions == null) {
            LauncherPrefs prefs = ThemeUtils.getPrefs(context);
            Set<String> set = prefs.sharedPreferences.getStringSet("pref_prediction_set", null);
            ArrayList<String> keys = set == null ? new ArrayList<>() : new ArrayList<>(set);
            keys.sort((a, b) -> getPredictionCount(a) != getPredictionCount(b)
                    ? Integer.compare(getPredictionCount(b), getPredictionCount(a)) : a.compareTo(b));
            predictions = keys;
        }
        return predictions;
    }
}
