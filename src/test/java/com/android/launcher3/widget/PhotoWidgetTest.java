/*
 * Exercises the 2x2 photo widget from first placement to the full-screen viewer, and separately
 * its cleanup on deletion. The first test follows the add button to SelectImageActivity and
 * answers its photo-picker request with two generated PNGs. It waits for the activity's executor
 * to import them, picks an interval and confirms, then checks the interval saved in the
 * "photo_widget" preferences, the widget's slides and the pager opened by tapping a slide. The
 * second test plants files and preferences for one widget id and a preference for the next id,
 * sends APPWIDGET_DELETED, and checks that only the deleted id's data is removed.
 */
package com.android.launcher3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The photo slideshow widget: pick photos and an interval, the widget shows them, a tap opens the pager; delete clears it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWidgetTest {

    /**
     * Writes a solid-colour 300x200 PNG to the cache directory and returns its file Uri. A solid
     * colour lets the test tell photos apart by sampling a single pixel.
     */
    static Uri picture(String name, int color) throws Exception {
        File file = new File(WidgetHost.context().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void picksPhotosAndIntervalShowsThemAndOpensThePager() throws Exception {
        int id = WidgetHost.place(ImageWidget2x2Provider.class);
        // A fresh widget with no photos shows its add prompt.
        assertEquals(View.VISIBLE, WidgetHost.view(id).findViewById(R.id.add_tv).getVisibility());

        // "add" opens the picker screen for this widget, which asks the system photo picker at once
        Intent add = WidgetHost.click(id, R.id.add_tv);
        assertEquals(SelectImageActivity.class.getName(), add.getComponent().getClassName());
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class, add).setup().get();
        // (Robolectric keeps one AppWidgetManager per context: the screen's own gets the widget bound too.)
        AppWidgetManager screenManager = AppWidgetManager.getInstance(select);
        shadowOf(screenManager).setAllowedToBindAppWidgets(true);
        assertTrue(screenManager.bindAppWidgetIdIfAllowed(id, new android.content.ComponentName(select, ImageWidget2x2Provider.class)));
        // This is the picker request the activity launched on start. The test answers it directly
        // with two items.
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        // The clip gets an empty label; the red picture is the first item and the blue one is
        // added second.
        ClipData picked = ClipData.newRawUri("", picture("a.png", Color.RED));
        picked.addItem(new ClipData.Item(picture("b.png", Color.BLUE)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, result);
        // shutdown still runs the tasks already queued, and awaitTermination blocks until they
        // end, so every import has finished. The idle that follows then delivers their main-thread
        // updates.
        select.executor.shutdown();
        assertTrue(select.executor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, select.images.size());
        assertEquals(2, ((RecyclerView) select.findViewById(R.id.rv_photos)).getAdapter().getItemCount());

        // 30 s, then done
        ((ViewGroup) select.findViewById(R.id.container_duration)).getChildAt(2).performClick();
        // The confirm button must finish the screen with RESULT_OK.
        select.findViewById(R.id.fabControl).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Context context = WidgetHost.context();
        // The third duration button stores 30 under "interval_" plus the widget id. The 0 default
        // makes a missing key fail.
        assertEquals(30, context.getSharedPreferences("photo_widget", 0).getInt("interval_" + id, 0));

        // The widget view comes from the screen's manager, where the activity's update landed.
        View widget = shadowOf(screenManager).getViewFor(id);
        ViewGroup slides = widget.findViewById(R.id.images_list_view);
        // Once photos exist, the add prompt is hidden and the slide container holds one child per
        // photo.
        assertEquals(View.GONE, widget.findViewById(R.id.add_tv).getVisibility());
        assertEquals(2, slides.getChildCount());
        Bitmap thumb = ((android.graphics.drawable.BitmapDrawable) ((ImageView) slides.getChildAt(0)).getDrawable()).getBitmap();
        // The centre pixel of the first slide is sampled to confirm the pick order was kept.
        int first = thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2);
        // Thresholds rather than an exact match: the test only requires the pixel to be clearly
        // red and not blue.
        assertTrue(Color.red(first) > 200 && Color.blue(first) < 60);

        // a tap on the second photo opens the full-screen pager there
        slides.getChildAt(1).performClick();
        // Idling lets the click's launch go through before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoWidgetOpenActivity.class.getName(), open.getComponent().getClassName());
        PhotoWidgetOpenActivity viewer = Robolectric.buildActivity(PhotoWidgetOpenActivity.class, open).setup().get();
        // currentIndex is zero-based, so tapping the second slide gives 1, while the counter shows
        // one-based "2 / 2".
        assertEquals(1, viewer.currentIndex);
        assertEquals("2 / 2", viewer.counter.getText().toString());
    }

    @Test
    public void deletingTheWidgetRemovesItsPhotosAndPrefs() throws Exception {
        Context context = WidgetHost.context();
        int id = WidgetHost.place(ImageWidget2x2Provider.class);
        // The photos for a widget live under files/widget_photos/ followed by its id.
        File dir = new File(context.getFilesDir(), "widget_photos/" + id);
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "000001.jpg").createNewFile());
        SharedPreferences prefs = context.getSharedPreferences("photo_widget", 0);
        // There are two keys for this id, its interval and one per-file "original_" entry, plus an
        // interval for id + 1 that deletion must leave in place.
        prefs.edit().putInt("interval_" + id, 60).putString("original_" + id + "_000001.jpg", "content://x/1")
                .putInt("interval_" + (id + 1), 5).commit();

        // WidgetHost skips its manifest-filter check for APPWIDGET_DELETED and hands the intent
        // straight to this provider.
        WidgetHost.broadcast(ImageWidget2x2Provider.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertFalse(dir.exists());
        assertFalse(prefs.contains("interval_" + id));
        assertFalse(prefs.contains("original_" + id + "_000001.jpg"));
        // The neighbouring id's key survives, so the cleanup is limited to the deleted id and does
        // not clear every key with that prefix.
        assertTrue(prefs.contains("interval_" + (id + 1)));
    }
}
