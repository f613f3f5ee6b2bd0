package com.android.launcher3.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

/**
 * The user profiles the launcher shows apps for (the owner and, for example, a work profile),
 * and the serial numbers that stand for them in intents and in the database.
 */
public class UserManagerCompat {
    private static final Object sInstanceLock = new Object();
    private static UserManagerCompat sInstance;

    private final Context mContext;
    private final UserManager mUserManager;

    private UserManagerCompat(Context context) {
        mContext = context;
        mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    /** One instance per application (a new one when the process hosts a new application). */
    public static UserManagerCompat getInstance(Context context) {
        synchronized (sInstanceLock) {
            Context appContext = context.getApplicationContext();
            if (sInstance == null || sInstance.mContext != appContext) {
                sInstance = new UserManagerCompat(appContext);
            }
            return sInstance;
        }
    }

    public List<UserHandle> getUserProfiles() {
        return mUserManager.getUserProfiles();
    }

    public long getSerialNumberForUser(UserHandle user) {
        return mUserManager.getSerialNumberForUser(user);
    }

    public UserHandle getUserForSerialNumber(long serialNumber) {
        return mUserManager.getUserForSerialNumber(serialNumber);
    }

    /** Whether the profile is paused (work apps turned off); its apps show disabled. */
    public boolean isQuietModeEnabled(UserHandle user) {
        return mUserManager.isQuietModeEnabled(user);
    }
}
