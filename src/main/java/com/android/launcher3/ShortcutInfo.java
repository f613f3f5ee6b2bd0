package com.android.launcher3;

import android.content.Intent;
import android.graphics.Bitmap;

import app.dispatch.ItemInfo;

/**
 * An item on the home screen, in the dock or in a folder that starts something through its
 * intent: an app's icon (itemType 0), a shortcut (1) or a deep shortcut (6).
 */
public class ShortcutInfo extends ItemInfo {
    /** The intent that the item starts. */
    public Intent intent;
    public Bitmap iconBitmap;
    /** Why the item cannot be started now (AppInfo.FLAG_DISABLED_* bits), 0 when it can. */
    public int isDisabled = 0;

    public ShortcutInfo() {
        // Item type 1 is a shortcut.
        itemType = 1;
    }

    /** The home-screen item of an app: a copy of its place, title, icon and launch intent. */
    public ShortcutInfo(AppInfo info) {
        id = info.id;
        itemType = info.itemType;
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        user = info.user;
        title = info.title;
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        isDisabled = info.isDisabled;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public boolean isTinted() {
        return isDisabled != 0;
    }

    /** Whether the item cannot be started now (for example while its work profile is paused). */
    public boolean isExcluded() {
        return isDisabled != 0;
    }
}
