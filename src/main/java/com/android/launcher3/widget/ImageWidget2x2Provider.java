/*
 * Builds and refreshes a home-screen photo widget and cleans up after removed instances.
 * updateWidget reads the per-widget slideshow interval and photo list from PhotoWidgetUtils. It
 * builds a RemoteViews tree with one tappable thumbnail per photo and pushes it to
 * AppWidgetManager. onUpdate runs it for each id, and onReceive routes a custom slide-update
 * broadcast into onUpdate for every placed instance. onDeleted removes the widget's photo folder
 * and the preferences keyed by its id.
 */
package com.android.launcher3.widget;

import app.dispatch.ThemeUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import app.ads2.StringUtils;

import app.photo.viewer.PhotoWidgetUtils;

import com.android.launcher3.R;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;

import app.prefs.LauncherPrefs;

import kotlin.text.StringsKt;

public class ImageWidget2x2Provider extends AppWidgetProvider {

    /**
     * Rebuilds the whole view for one widget id on every call. An empty photo list hides the list
     * and shows only the add prompt.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Each slideshow interval has its own layout
        int interval = PhotoWidgetUtils.getInterval(context, appWidgetId);
        // Intervals 5, 30, 60 and 300 each pick a dedicated layout; any other value falls back to
        // image_widget_2x2_layout.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                interval != 5
                ? interval != 30 ? interval != 60 ? interval != 300 ? R.layout.image_widget_2x2_layout : 2131558745 : 2131558748 : 2131558746 : 2131558747);
        List<File> photos = PhotoWidgetUtils.loadPhotos(context, appWidgetId);
        boolean isEmpty = photos.isEmpty();
        remoteViews.setViewVisibility(R.id.images_list_view, !isEmpty ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.add_tv, isEmpty ? View.VISIBLE : View.GONE);
        // Clearing the children first stops repeated updates from appending a second copy of every
        // thumbnail.
        remoteViews.removeAllViews(R.id.images_list_view);
        String authority = context.getPackageName() + ".provider";
        int size = photos.size();
        for (int i2 = 0; i2 < size; i2++) {
            File file = photos.get(i2);
            RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.image_widget_edit_item);
            File thumbnail = PhotoWidgetUtils.getThumbnail(file);
            // getUriForFile throws IllegalArgumentException when the thumbnail lies outside the
            // paths the provider under this authority exposes.
            Uri thumbnailUri = FileProvider.getUriForFile(context, authority, thumbnail);
            Intent putExtra = new Intent(context, PhotoWidgetOpenActivity.class).addFlags(268435456).putExtra("appWidgetId", appWidgetId).putExtra("photo_file", file.getName());
            // The data URI carries both the widget id and the file name, so each photo's intent is
            // distinct. Otherwise PendingIntents sharing request code 0 could resolve to one that
            // opens the same photo.
            StringBuilder dataUri = StringUtils.newBuilder(appWidgetId, "photowidget://", "/");
            dataUri.append(file.getName());
            putExtra.setData(Uri.parse(dataUri.toString()));
            remoteViews2.setImageViewUri(R.id.edit_iv, thumbnailUri);
            remoteViews2.setOnClickPendingIntent(R.id.edit_iv, PendingIntent.getActivity(context, 0, putExtra, 201326592));
            remoteViews.addView(R.id.images_list_view, remoteViews2);
        }
        // The widget id is the request code because these intents differ only in extras, which
        // PendingIntent matching ignores. Without it, two widgets could share one PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.add_tv, PendingIntent.getActivity(context, appWidgetId, new Intent(context, SelectImageActivity.class).addFlags(268435456).putExtra("appWidgetId", appWidgetId), 201326592));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        // Each removed id is cleaned on its own: its files first, then its interval and original_
        // keys, then two launcher preferences.
        for (int i : iArr) {
            Log.d("ImageWidget2x2Provider", "onDeleted: " + i);
            // Delete the widget's photo folder, children before their parents
            Iterator<File> it = FilesKt.walkBottomUp(new File(context.getFilesDir(), StringUtils.concat(i, "widget_photos/"))).iterator();
            boolean deletedAll = true;
            while (it.hasNext()) {
                File file = it.next();
                deletedAll = (file.delete() || !file.exists()) && deletedAll;
            }
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("photo_widget", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("interval_" + i);
            List<String> originalKeys = new ArrayList<>();
            for (String str : sharedPreferences.getAll().keySet()) {
                // The underscore after the id stops prefix collisions: for id 7, "original_7_x" is
                // removed but "original_70_x" is kept.
                if (StringsKt.startsWith(str, "original_" + i + "_", false)) {
                    originalKeys.add(str);
                }
            }
            // Keys are collected first and removed in a second pass, so the map returned by getAll
            // is not touched while it is being iterated.
            for (String str : originalKeys) {
                editor.remove(str);
            }
            // apply writes all the removals for this id in one asynchronous commit.
            editor.apply();
            ((LauncherPrefs) ThemeUtils.getPrefs(context)).removePreference("widget_uri_image_prefix_" + i);
            ((LauncherPrefs) ThemeUtils.getPrefs(context)).removePreference("widget_original_uri_image_prefix_" + i);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any other action, including the standard widget broadcasts, is left to super.onReceive,
        // which has already dispatched it.
        if (intent == null || !"com.android.launcher3.UPDATE_SLIDE_IMAGE_WIDGET_ACTION".equals(intent.getAction())) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Refreshes every placed instance of this provider, not one id taken from the intent.
        onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, ImageWidget2x2Provider.class)));
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        for (int i : iArr) {
            updateWidget(context, appWidgetManager, i);
        }
    }
}
