package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.UserManagerCompat;

import app.dispatch.IconCache;
import app.dispatch.ItemInfo;

/**
 * An app in the app lists (App Library, search, widget page). Entries with a sectionName are the
 * letter headers between the apps.
 */
public class AppInfo extends ItemInfo implements android.os.Parcelable {
    /** The intent that starts the app's launcher activity. */
    public Intent intent;
    public ComponentName componentName;
    public Bitmap iconBitmap;
    /** The app's own label, and the alias the user gave it (null when none). */
    public String defaultTitle;
    public String customTitle;
    public String label;
    /** Set only on section headers, to the letter the section starts with. */
    public String sectionName;
    public int sectionType;
    public int sectionFlags;
    /** Set on the disabled bits while the app's work profile is paused. */
    public static final int FLAG_DISABLED_QUIET_USER = 8;
    /** Why the app cannot be started now (FLAG_DISABLED_* bits), 0 when it can. */
    public int isDisabled = 0;
    /** The launchable activity the app was made from; null for headers and made-up entries. */
    public LauncherActivityInfoCompat activityInfo;

    public AppInfo() {
        // Item type 0 is an app.
        itemType = 0;
    }

    public AppInfo(int itemType) {
        this.itemType = itemType;
    }

    public AppInfo(Context context, LauncherActivityInfoCompat info, UserHandle user, IconCache iconCache) {
        this(context, info, user, iconCache, UserManagerCompat.getInstance(context).isQuietModeEnabled(user));
    }

    /**
     * The app of a launchable activity of that user, with its title and icon from the cache and
     * an intent that starts it in that user's profile.
     */
    public AppInfo(Context context, LauncherActivityInfoCompat info, UserHandle user, IconCache iconCache,
            boolean quietModeEnabled) {
        this();
        this.componentName = info.getComponentName();
        this.activityInfo = info;
        this.user = user;
        if (quietModeEnabled) {
            isDisabled |= FLAG_DISABLED_QUIET_USER;
        }
        intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra("profile", UserManagerCompat.getInstance(context).getSerialNumberForUser(user));
        iconCache.getTitleAndIcon(this, info, true);
    }

    public ComponentName componentName() {
        return componentName;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public boolean isTinted() {
        return isDisabled != 0;
    }

    /** The app's item for the home screen. */
    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }

    /**
     * Parcelable for the edit screens (EditIconActivity's "itemInfo"): the component, titles, user
     * and intent; the activity is looked up again from the intent.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeParcelable(componentName, flags);
        android.text.TextUtils.writeToParcel(title, out, flags);
        out.writeString(defaultTitle);
        out.writeParcelable(user, flags);
        out.writeParcelable(intent, flags);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(android.os.Parcel in) {
            AppInfo info = new AppInfo();
            info.componentName = in.readParcelable(ComponentName.class.getClassLoader());
            info.title = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            info.defaultTitle = in.readString();
            info.user = in.readParcelable(UserHandle.class.getClassLoader());
            info.intent = in.readParcelable(Intent.class.getClassLoader());
            return info;
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    // The key the launcher records launches under (AppsPredictor), for the predicted apps.
    public String toComponentKey() {
        return componentName.flattenToString() + "#" + user;
    }
}
