package app.compat;

import android.os.Handler;
import android.os.Looper;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;

import app.dispatch.IconCache;
import asynctask.GlassView;
import com.android.launcher3.AppInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Hands callbacks (for example ad SDK events that arrive on a background thread) to the main
 * thread.
 */
public final class PermissionHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PermissionHelper() {
    }

    /**
     * Runs action at once when already on the main thread, otherwise posts it there.
     */
    public static void runOnMainThread(Function0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
            return;
        }
        post(action);
    }

    /**
     * Always queues action on the main thread, even when called from it.
     */
    public static void post(Function0 action) {
        mainHandler.post(action::invoke);
    }

    /**
     * Loads the icon of each app of the edit-apps list through the icon cache (which applies a chosen
     * alternate icon), keyed by component; an app without an icon is left out.
     */
    public static Map<ComponentName, Bitmap> updateIcons(Context context, IconCache iconCache, List apps) {
        Map<ComponentName, Bitmap> icons = new LinkedHashMap<>();
        for (Object o : apps) {
            LauncherActivityInfoCompat app = (LauncherActivityInfoCompat) o;
            AppInfo info = new AppInfo(context, app, app.getUser(), iconCache);
            if (info.iconBitmap != null) {
                icons.put(app.getComponentName(), GlassView.prepareIcon(context, info.iconBitmap));
            }
        }
        return icons;
    }
}
