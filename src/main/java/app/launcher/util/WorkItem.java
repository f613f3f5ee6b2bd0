/*
 * Runs one deferred task chosen by action: copying picked images into a photo widget's folder,
 * attaching a card background to the page-indicator search bar, or dialing a contact. Any other
 * action value returns here without effect. IOException from the file work escapes unchecked
 * through sneakyThrow.
 */
package app.launcher.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.RefreshTask;
import app.photo.viewer.DownsampleListener;
import app.photo.viewer.PhotoWidgetUtils;
import app.theme3.ThemeHelper;
import app.weather.widget.FavoriteContactMediumViewHolder;

import com.android.launcher3.Launcher;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

import launcher.wallpaper.CardShape;
import launcher.wallpaper.ContentView;
import launcher.wallpaper.FeatureUtils;

import app.contacts.ContactPhone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * A single Runnable that dispatches on action (the
 * library actions 3 to 5 and the default are in WorkItemLibrary). Each action casts receiver and argument to its own
 * types, so a mismatched pair throws ClassCastException.
 */
public final class WorkItem implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object argument;

    public WorkItem(Object receiver, int action, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        try {
            switch (action) {
                case 0: {
                    // Copy the picked images into the widget's folder, up to 10 images in total
                    SelectImageActivity activity = (SelectImageActivity) receiver;
                    int widgetId = activity.appWidgetId;
                    List<Uri> uris = (List<Uri>) argument;
                    File dir = PhotoWidgetUtils.getPhotoDir(activity, widgetId);
                    dir.mkdirs();
                    List<File> existing = PhotoWidgetUtils.loadPhotos(activity, widgetId);
                    // The next number comes from the list's last file, its name without extension
                    // parsed as a long: 000007.jpg gives 7, so the first new file is 000008.jpg.
                    // An empty list or a non-numeric name starts at 1.
                    File lastFile = (File) CollectionsKt.lastOrNull(existing);
                    long lastNumber;
                    if (lastFile != null) {
                        String name = lastFile.getName();
                        int lastDot = name.lastIndexOf(".", StringsKt.getLastIndex(name));
                        if (lastDot != -1) {
                            name = name.substring(0, lastDot);
                        }
                        Long parsed = StringsKt.toLongOrNull(name);
                        lastNumber = parsed != null ? parsed : 0L;
                    } else {
                        lastNumber = 0L;
                    }
                    long next = lastNumber + 1L;
                    int added = 0;
                    for (Uri uri : uris) {
                        // The cap counts existing files, so with 8 already present at most 2 uris
                        // are copied.
                        if (existing.size() + added >= 10) {
                            break;
                        }
                        Bitmap bitmap;
                        // Any decode failure, including a null stream below API 28, yields a null
                        // bitmap, and the uri is skipped without using a file number.
                        try {
                            Bitmap decoded;
                            if (Build.VERSION.SDK_INT >= 28) {
                                decoded = ImageDecoder.decodeBitmap(
                                        ImageDecoder.createSource(activity.getContentResolver(), uri),
                                        new DownsampleListener());
                            } else {
                                try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                                    decoded = stream != null ? BitmapFactory.decodeStream(stream) : null;
                                }
                            }
                            bitmap = decoded != null ? PhotoWidgetUtils.cropToSquare(decoded) : null;
                        } catch (Exception e) {
                            bitmap = null;
                        }
                        if (bitmap == null) {
                            continue;
                        }
                        File file = new File(dir, String.format("%06d.jpg", next));
                        // Write failures are not caught in the loop: files already written stay,
                        // and the refresh below is never posted.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, out);
                        }
                        PhotoWidgetUtils.saveJpeg(bitmap, PhotoWidgetUtils.getThumbnail(file));
                        bitmap.recycle();
                        // Maps each widget id and file name to its source uri.
                        activity.getApplicationContext().getSharedPreferences("photo_widget", 0).edit()
                                .putString("original_" + widgetId + "_" + file.getName(), uri.toString()).apply();
                        added++;
                        next++;
                    }
                    // Posted once after the loop, even when nothing was added.
                    activity.handler.post(new RefreshTask(10, activity));
                    return;
                }
                case 2: {
                    PageIndicatorDotsAndSearch search = (PageIndicatorDotsAndSearch) receiver;
                    search.hasScheduledShow = false;
                    // Created only once. If createCardView returns null nothing is attached, and a
                    // later run tries again.
                    if (search.backgroundView == null) {
                        // Half the measured height rounds the pill's ends fully. Bit 2 of
                        // savedTheme counts only while the theme is enabled.
                        float radius = search.searchView.getMeasuredHeight() / 2.0F;
                        CardShape shape = CardShape.PILL;
                        boolean flagSet = ThemeHelper.themeEnabled && (2 & ThemeHelper.savedTheme) != 0;
                        ContentView cardView = FeatureUtils.createCardView((Launcher) argument, radius, shape, flagSet);
                        if (cardView != null) {
                            // Index 0 places the card behind the other children.
                            search.addView(cardView, 0, new FrameLayout.LayoutParams(1, 1));
                            search.backgroundView = cardView;
                            View background = search.contentGroup;
                            if (background != null) {
                                background.setBackground(null);
                            }
                            search.layoutCardView();
                            search.invalidate();
                        }
                    }
                    return;
                }
                case 1: {
                    String number = ((ContactPhone) argument).number;
                    ((FavoriteContactMediumViewHolder) receiver).dial(number);
                    return;
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
