/*
 * Content provider whose only working operation is delete. Two allowed calling packages can use it
 * to launch a self-closing activity, while query, insert and update always throw and getType
 * returns null.
 */
package com.android.launcher3.kustomsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class Kustom5SecsProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unsupported");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int ret = 0;
        String caller = getCallingPackage();
        // Because the literal comes first in equals, a null calling package counts as unauthorized
        // and reaches the SecurityException.
        if ("org.kustom.wallpaper".equals(caller) || "org.kustom.widget".equals(caller)) {
            String seg = uri.getLastPathSegment();
            // Only the reset5secs path segment does anything; any other segment returns 0.
            if ("reset5secs".equals(seg)) {
                Context context = getContext();
                int resultCode = AutoFinishTransparentActivity.RESULT_CODE;
                // Launching an activity from the launcher resets the background start delay.
                context.startActivity(new Intent(context, AutoFinishTransparentActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // Returning 1 tells the caller the reset ran. NEW_TASK is required because the
                // provider's context is not an activity.
                ret = 1;
            }
        }
        else {
            throw new SecurityException("Unauthorized");
        }
        return ret;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported");
    }
}
