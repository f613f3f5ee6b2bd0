package com.android.launcher3.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * A launchable activity of one user profile, as LauncherApps reports it.
 */
public class LauncherActivityInfoCompat {
    private final LauncherActivityInfo mLauncherActivityInfo;

    LauncherActivityInfoCompat(LauncherActivityInfo launcherActivityInfo) {
        mLauncherActivityInfo = launcherActivityInfo;
    }

    /**
     * The activity the intent resolves to for that user, or null when it resolves to none.
     */
    public static LauncherActivityInfoCompat create(Context context, UserHandle user, Intent intent) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        LauncherActivityInfo info = launcherApps.resolveActivity(intent, user);
        return info != null ? new LauncherActivityInfoCompat(info) : null;
    }

    public ComponentName getComponentName() {
        return mLauncherActivityInfo.getComponentName();
    }

    public String getPackageName() {
        return mLauncherActivityInfo.getComponentName().getPackageName();
    }

    public UserHandle getUser() {
        return mLauncherActivityInfo.getUser();
    }

    public CharSequence getLabel() {
        return mLauncherActivityInfo.getLabel();
    }

    /** The activity's icon at the given density, or the app's icon when the activity has none. */
    public Drawable getIcon(int density) {
        return mLauncherActivityInfo.getIcon(density);
    }

    public ApplicationInfo getApplicationInfo() {
        return mLauncherActivityInfo.getApplicationInfo();
    }
}
