/*
 * File and preference helpers for the photo widget. Each widget id has its own photo directory
 * under the app files directory, thumbnails sit beside the photos with a "t_" prefix, and the
 * "photo_widget" preferences hold each widget's interval and each photo's original URI. loadPhotos
 * migrates the old single-image preference before listing the directory.
 */
package app.photo.viewer;

import app.ads2.StringUtils;
import app.backup.BackupFileFilter;
import app.dispatch.ThemeUtils;
import kotlin.io.FilesKt;
import app.prefs.LauncherPrefs;
import kotlin.io.CloseableKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import pool.FileComparator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public abstract class PhotoWidgetUtils {
  public static final int[] INTERVALS = {5, 10, 30, 60, 300};

  /** Centre-crops to a square of at most 1080 pixels and recycles the bitmaps no longer needed. */
  public static Bitmap cropToSquare(Bitmap src) {
    // E.g. 4000 by 3000 gives s 3000 and an x offset of 500, then scales down to 1080; a short
    // side of 1080 or less keeps its size.
    int s = Math.min(src.getWidth(), src.getHeight());
    Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - s) / 2, (src.getHeight() - s) / 2, s, s);
    int target = Math.min(s, 2160 / 2);
    Bitmap result = target == s ? cropped : Bitmap.createScaledBitmap(cropped, target, target, true);
    // The returned bitmap is never recycled; the identity checks cover createBitmap or
    // createScaledBitmap handing back their input. Callers must not use src afterwards unless it
    // was returned.
    if (result != cropped && cropped != src) cropped.recycle();
    if (src != cropped && src != result) src.recycle();
    return result;
  }

  public static File getPhotoDir(Context context, int i) {
    return new File(context.getFilesDir(), StringUtils.concatInt(i, "widget_photos/"));
  }

  public static final int getInterval(Context context, int appWidgetId) {
    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("photo_widget", 0);
    return prefs.getInt("interval_" + appWidgetId, 10);
  }

  public static final Uri getOriginalUri(Context context, int appWidgetId, File file) {
    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("photo_widget", 0);
    // Keyed by widget id and file name; returns null when nothing was stored.
    String uriStr = prefs.getString("original_" + appWidgetId + "_" + file.getName(), null);
    return uriStr != null ? Uri.parse(uriStr) : null;
  }

  public static final List loadPhotos(Context context, int appWidgetId) {
    LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
    String legacy = prefs.getStringOrDefault("widget_uri_image_prefix_" + appWidgetId, "");
    // An existing file: URI is copied in as 000001.jpg without overwriting; the preference is
    // removed even if the copy fails or is skipped, so this runs once.
    if (!legacy.isEmpty()) {
      File dir = getPhotoDir(context, appWidgetId);
      try {
        Uri lUri = Uri.parse(legacy);
        File src = "file".equals(lUri.getScheme()) ? new File(lUri.getPath()) : null;
        if (src != null && src.exists()) {
          dir.mkdirs();
          FilesKt.copyTo(src, new File(dir, String.format("%06d.jpg", Arrays.copyOf(new Object[] { 1 }, 1))), false, 8192);
        }
      } catch (Exception ignored) {
      }
      prefs.removePreference("widget_uri_image_prefix_" + appWidgetId);
    }
    File[] files = getPhotoDir(context, appWidgetId).listFiles(new BackupFileFilter(1));
    // A missing directory makes listFiles return null, which gives an empty list.
    return files != null ? ArraysKt.sortedWith(files, new FileComparator(28)) : EmptyList.INSTANCE;
  }

  /** Returns the thumbnail file next to the photo, creating it if it does not exist yet. */
  public static final File getThumbnail(File file) {
    File thumb = new File(file.getParentFile(), StringUtils.concatStrings("t_", file.getName()));
    if (!thumb.exists() && file.exists()) {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getPath(), bounds);
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // Sample size is the short side over 480, at least 1; e.g. 1920 by 1080 gives 2. RGB_565
      // uses two bytes per pixel.
      opts.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / Math.max(1, 480));
      opts.inPreferredConfig = Bitmap.Config.RGB_565;
      Bitmap b = BitmapFactory.decodeFile(file.getPath(), opts);
      // If decoding fails no thumbnail is written and the returned file may not exist.
      if (b != null) {
        saveJpeg(b, thumb);
        b.recycle();
      }
    }
    return thumb;
  }

  public static void saveJpeg(Bitmap src, File dst) {
    try {
      int size = Math.min(480, src.getWidth());
      // Wider bitmaps are scaled to a 480 by 480 square; those 480 wide or narrower are written as
      // they are.
      Bitmap scaled = size == src.getWidth() ? src : Bitmap.createScaledBitmap(src, size, size, true);
      FileOutputStream fos = new FileOutputStream(dst);
      try {
        // Quality 85; if compress throws, the stream is closed before the error propagates.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, fos);
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseableKt.closeFinally(fos, th);
        }
      }
      fos.close();
      if (scaled != src) scaled.recycle();
    } catch (IOException e) {
      // Rethrows the I/O error without declaring it.
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
