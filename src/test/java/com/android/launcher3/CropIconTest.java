/*
 * Each test starts from a cleared model and settings store. image writes a picture with a known
 * layout to the cache folder. cropWithPickedImage starts the cropper, answers its picker with that
 * picture and waits until the overlay has a bitmap. One test follows the edit screen's crop button
 * through the cropper and the save button to the stored icon. The others check the overlay's
 * corner drag and that a recreated cropper starts only one picker.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.CropOverlayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.iconpicker.IconPackXml;
import app.util.AppInstanceHolder;

/** Editing an app's icon with a square crop of an image (EditIconClickListener's crop action, CropImageActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropIconTest {

    @Before
    public void freshProcess() {
        LauncherApp.instance = null;
        AppInstanceHolder.launcherPrefs = null;
    }

    /** A 400x200 image: blue, with a red square in the middle (x 100 to 300). */
    static Uri image() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Columns 100 to 299 are red in every row, so any crop inside that band reads red
        // throughout.
        for (int x = 100; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The cropper with its image picked and shown. */
    static CropImageActivity cropWithPickedImage(Intent start) throws Exception {
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, start).setup().get();
        // On start the cropper opens a picker for a result; that request is answered with the test
        // image.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image()));
        // The bitmap arrives asynchronously, so this polls for up to ten seconds of real time,
        // sleeping 10 ms and idling the main looper each round; the assert below fails if it never
        // comes.
        long end = SystemClock.uptimeMillis() + 10000;
        while (crop.cropView.bitmap == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(crop.cropView.bitmap);
        return crop;
    }

    @Test
    public void cropsAnImageIntoTheAppsIcon() throws Exception {
        LauncherTest.installApp("org.example.maps", "Maps");
        Context context = RuntimeEnvironment.getApplication();
        // Starting and tearing down home once builds the model and icon cache that the AppInfo
        // below needs.
        LauncherTest.startHome().pause().stop().destroy();
        LauncherActivityInfoCompat activity = LauncherAppsCompat.getInstance(context)
                .getActivityList("org.example.maps", Process.myUserHandle()).get(0);
        AppInfo app = new AppInfo(context, activity, Process.myUserHandle(), LauncherApp.getInstance().iconCache);
        // The edit screen receives the app and its current icon as extras.
        Intent start = new Intent(context, EditIconActivity.class).putExtra("itemInfo", app).putExtra("currentIcon", app.iconBitmap);
        EditIconActivity edit = Robolectric.buildActivity(EditIconActivity.class, start).setup().get();

        edit.findViewById(R.id.button_crop_image).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(edit).getNextStartedActivityForResult();
        // The crop is started for a result with request code 203, and the same intent is used
        // below to feed its answer back.
        assertEquals(203, toCrop.requestCode);
        CropImageActivity crop = cropWithPickedImage(toCrop.intent);
        // Tapping the crop menu item finishes the cropper with RESULT_OK and the cropped file's
        // uri as data.
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();

        // the window starts as the largest centred square inside a tenth's margin: 160 x 160, all red
        Bitmap square = BitmapFactory.decodeFile(cropped.getData().getPath());
        // Traced: on a 400 by 200 image a tenth's margin leaves 160 of the height, so the centred
        // square spans x 120 to 280, inside the red band from 100 to 300, and both corners are
        // red.
        assertEquals(160, square.getWidth());
        assertEquals(160, square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertEquals(Color.RED, square.getPixel(159, 159));

        // The crop's result goes back to the edit screen under its request, and save then returns
        // the file's uri as the imageUri extra.
        shadowOf(edit).receiveResult(toCrop.intent, Activity.RESULT_OK, cropped);
        edit.findViewById(R.id.button_save).performClick();
        String imageUri = shadowOf(edit).getResultIntent().getStringExtra("imageUri");
        assertEquals(cropped.getData().toString(), imageUri);
        // kept as the edit-app list keeps it, the icon is the crop
        ThemeUtils.getPrefs(context).sharedPreferences.edit()
                .putString("alternateIcon_" + new ComponentName("org.example.maps", "org.example.maps.Main").flattenToString(), imageUri).commit();
        // loadIcon returns a bitmap as wide as the crop, 160, so the stored uri is what the icon
        // is built from.
        Bitmap icon = ((android.graphics.drawable.BitmapDrawable) IconPackXml.loadIcon(context, activity, 0)).getBitmap();
        assertEquals(160, icon.getWidth());
    }

    @Test
    public void aCornerDragKeepsTheSquareInsideTheImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, CropImageActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        com.android.launcher3.image.CropImageOptions options = new com.android.launcher3.image.CropImageOptions();
        // A fixed aspect ratio keeps the window square while a corner is dragged; the options
        // travel inside a bundle extra.
        options.fixAspectRatio = true;
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        start.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        CropOverlayView view = cropWithPickedImage(start).cropView;
        RectF before = view.cropState.getRect();
        long t = SystemClock.uptimeMillis();
        // drag the bottom-right corner far out, right and down
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, before.right, before.bottom, 0));
        // x and y move by different amounts, so only the fixed ratio keeps the result square.
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, before.right + 500, before.bottom + 200, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, before.right + 500, before.bottom + 200, 0));
        RectF after = view.cropState.getRect();
        // The window grows, stays square to within one pixel, and its right and bottom edges stay
        // within half a pixel of the image bounds.
        assertTrue(after.width() > before.width());
        assertEquals(after.width(), after.height(), 1f);
        assertTrue(after.right <= view.imageBounds.right + 0.5f && after.bottom <= view.imageBounds.bottom + 0.5f);
    }

    @Test
    public void aRecreatedCropScreenOpensNoSecondPicker() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        // Rotated while the picker is still open.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, start).setup().recreate().get();
        // Each call removes the request it returns, so the loop counts every picker started and
        // ends at null; exactly one is expected after recreate.
        int pickers = 0;
        while (shadowOf(crop).getNextStartedActivityForResult() != null) pickers++;
        assertEquals(1, pickers);
    }
}
