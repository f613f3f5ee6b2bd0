package com.android.launcher3.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Places a widget the way a host does: the manifest's receiver, its appwidget-provider XML, then AppWidgetManager. */
final class WidgetHost {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The initial layout that the provider's appwidget-provider XML names; fails unless the manifest declares it. */
    static int initialLayout(Class<? extends AppWidgetProvider> provider) throws Exception {
        Context context = context();
        PackageManager pm = context.getPackageManager();
        boolean listed = false;
        for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()), 0)) {
            listed |= info.activityInfo.name.equals(provider.getName());
        }
        assertTrue(provider.getName() + " handles APPWIDGET_UPDATE", listed);
        ActivityInfo receiver = pm.getReceiverInfo(new ComponentName(context, provider), PackageManager.GET_META_DATA);
        XmlResourceParser xml = receiver.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        assertNotNull(xml);
        while (xml.next() != XmlPullParser.START_TAG) { }
        int layout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0);
        assertTrue(layout != 0);
        return layout;
    }

    static int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        return shadowOf(AppWidgetManager.getInstance(context())).createWidget(provider, initialLayout(provider));
    }

    static View view(int widgetId) {
        return shadowOf(AppWidgetManager.getInstance(context())).getViewFor(widgetId);
    }

    static Bitmap bitmap(int widgetId, int imageId) {
        return ((BitmapDrawable) ((ImageView) view(widgetId).findViewById(imageId)).getDrawable()).getBitmap();
    }

    /**
     * Delivers an explicit broadcast to the provider's manifest receiver only, as Android does; fails unless the
     * manifest's filter takes the action (APPWIDGET_DELETED excepted). (Robolectric would also hand it to every other receiver whose filter
     * matches, so one provider's APPWIDGET_UPDATE would redraw its ids with another provider's layout.)
     */
    static void broadcast(Class<? extends AppWidgetProvider> provider, Intent intent) throws Exception {
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) { // the host sends that one by name
            boolean listed = false;
            for (ResolveInfo info : context().getPackageManager().queryBroadcastReceivers(new Intent(intent.getAction()).setPackage(context().getPackageName()), 0)) {
                listed |= info.activityInfo.name.equals(provider.getName());
            }
            assertTrue(provider.getName() + " takes " + intent.getAction(), listed);
        }
        intent.setComponent(new ComponentName(context(), provider));
        provider.getDeclaredConstructor().newInstance().onReceive(context(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the widget and returns the activity intent its PendingIntent started. */
    static Intent click(int widgetId, int viewId) {
        view(widgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean hasColor(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
