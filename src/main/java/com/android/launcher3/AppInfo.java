package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import app.dispatch.ItemInfo;

/**
 * An app in the app lists (App Library, search, widget page). Entries with a sectionName are the
 * letter headers between the apps.
 */
public class AppInfo extends ItemInfo {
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

    public AppInfo() {
        // Item type 0 is an app.
        itemType = 0;
    }

    public AppInfo(int itemType) {
        this.itemType = itemType;
    }

    public ComponentName componentName() {
        return componentName;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
