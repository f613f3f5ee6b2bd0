package com.android.launcher3.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The launchable activities of every user profile, starting them, and the package changes that
 * add or remove them (through LauncherApps).
 */
public class LauncherAppsCompat {
    private static final Object sInstanceLock = new Object();
    private static LauncherAppsCompat sInstance;

    private final Context mContext;
    private final LauncherApps mLauncherApps;
    private final HashMap<OnAppsChangedCallbackCompat, WrappedCallback> mCallbacks = new HashMap<>();

    /** Told about packages that are added, removed or changed for a user profile. */
    public interface OnAppsChangedCallbackCompat {
        void onPackageRemoved(String packageName, UserHandle user);

        void onPackageAdded(String packageName, UserHandle user);

        void onPackageChanged(String packageName, UserHandle user);
    }

    private LauncherAppsCompat(Context context) {
        mContext = context;
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /** One instance per application (a new one when the process hosts a new application). */
    public static LauncherAppsCompat getInstance(Context context) {
        synchronized (sInstanceLock) {
            Context appContext = context.getApplicationContext();
            if (sInstance == null || sInstance.mContext != appContext) {
                sInstance = new LauncherAppsCompat(appContext);
            }
            return sInstance;
        }
    }

    /** The launchable activities of the package (of every package when null) for that user. */
    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandle user) {
        List<LauncherActivityInfo> list = mLauncherApps.getActivityList(packageName, user);
        List<LauncherActivityInfoCompat> compatList = new ArrayList<>(list.size());
        for (LauncherActivityInfo info : list) {
            compatList.add(new LauncherActivityInfoCompat(info));
        }
        return compatList;
    }

    public void startActivityForProfile(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        mLauncherApps.startMainActivity(component, user, sourceBounds, opts);
    }

    /** Opens the system's app info screen for the app of that component. */
    public void showAppDetailsForProfile(ComponentName component, UserHandle user) {
        mLauncherApps.startAppDetailsActivity(component, user, null, null);
    }

    public boolean isActivityEnabledForProfile(ComponentName component, UserHandle user) {
        return mLauncherApps.isActivityEnabled(component, user);
    }

    public void addOnAppsChangedCallback(OnAppsChangedCallbackCompat callback) {
        WrappedCallback wrappedCallback = new WrappedCallback(callback);
        synchronized (mCallbacks) {
            mCallbacks.put(callback, wrappedCallback);
        }
        mLauncherApps.registerCallback(wrappedCallback);
    }

    public void removeOnAppsChangedCallback(OnAppsChangedCallbackCompat callback) {
        WrappedCallback wrappedCallback;
        synchronized (mCallbacks) {
            wrappedCallback = mCallbacks.remove(callback);
        }
        if (wrappedCallback != null) {
            mLauncherApps.unregisterCallback(wrappedCallback);
        }
    }

    /**
     * Passes the platform's package events on. Packages made available or unavailable in a batch
     * (apps on external storage) count as added or removed one by one.
     */
    private static class WrappedCallback extends LauncherApps.Callback {
        private final OnAppsChangedCallbackCompat mCallback;

        WrappedCallback(OnAppsChangedCallbackCompat callback) {
            mCallback = callback;
        }

        @Override
        public void onPackageRemoved(String packageName, UserHandle user) {
            mCallback.onPackageRemoved(packageName, user);
        }

        @Override
        public void onPackageAdded(String packageName, UserHandle user) {
            mCallback.onPackageAdded(packageName, user);
        }

        @Override
        public void onPackageChanged(String packageName, UserHandle user) {
            mCallback.onPackageChanged(packageName, user);
        }

        @Override
        public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
            for (String packageName : packageNames) {
                mCallback.onPackageAdded(packageName, user);
            }
        }

        @Override
        public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
            // While an update replaces them the packages come back at once; nothing to remove.
            if (!replacing) {
                for (String packageName : packageNames) {
                    mCallback.onPackageRemoved(packageName, user);
                }
            }
        }
    }
}
