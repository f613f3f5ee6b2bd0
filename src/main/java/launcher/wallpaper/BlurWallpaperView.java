/*
 * Shows a blurred backdrop behind a source view, and updateBackground chooses one of three
 * sources. With blur enabled, in-app search states 3 and 4 get a live BlurDrawable from the
 * launcher's WallpaperBlurManager, and state 2 gets that manager's precomputed blurred bitmap.
 * Other states capture the source view's pixels: from API 26 on with PixelCopy, and below it by
 * drawing the view and blurring the result. The renderer supplies the capture scale, the cached
 * wallpaper and the stored live drawable, and captures need setView to have been called first.
 */
package launcher.wallpaper;

import app.dispatch.InsetsListener;
import app.dispatch.LauncherApp;
import app.math.BitmapUtils;
import app.motion.swipe.AnimatorEndDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.android.launcher3.Launcher;

import androidx.core.content.ContextCompat;

public final class BlurWallpaperView extends ImageView implements InsetsListener {
    public View sourceView;
    public final AnimatorEndDispatcher updateTask;
    public final ClockWallpaperDrawer renderer;

    public BlurWallpaperView(Context context) {
        super(context, null);
        // FIT_XY stretches the small images set later, such as the 30x60 placeholder or a capture
        // scaled by 0.3, over the whole view.
        setScaleType(ImageView.ScaleType.FIT_XY);
        updateTask = new AnimatorEndDispatcher(15, this);
        // Mode 0 puts the drawer in wallpaper mode, where its fields hold the application context,
        // a WallpaperManager and the cached wallpaper drawable.
        renderer = new ClockWallpaperDrawer(context, 0);
    }

    /**
     * Dropping the cached drawable makes the next placeholder or scaleWallpaper call load the
     * wallpaper again through loadWallpaper.
     */
    public final void clearWallpaper() {
        try {
            this.renderer.cachedDrawable = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setView(View view) {
        this.sourceView = view;
    }

    /**
     * The first source that succeeds returns early. A state-3 or state-4 call with no blur manager
     * falls through to the capture path, and so does a state-2 call whose blurred bitmap is
     * missing or recycled.
     */
    public final void updateBackground(Window window, int inAppSearchStatus) {
        View view = this.sourceView;
        ClockWallpaperDrawer clockWallpaperDrawer = this.renderer;
        Context context = (Context) clockWallpaperDrawer.context;
        boolean isBlurEnabled = FeatureUtils.isBlurEnabled(context);
        if (isBlurEnabled && (inAppSearchStatus == 3 || inAppSearchStatus == 4)) {
            Launcher launcher = LauncherApp.getInstance().launcher;
            WallpaperBlurManager wallpaperBlurManager = launcher != null ? launcher.t0 : null;
            if (wallpaperBlurManager != null) {
                // The renderer's bounds slot holds the live drawable, and releasing the previous
                // one first leaves at most one stored there after each call.
                BlurDrawable blurDrawable = (BlurDrawable) clockWallpaperDrawer.bounds;
                if (blurDrawable != null) {
                    blurDrawable.release();
                    clockWallpaperDrawer.bounds = null;
                }
                BlurDrawable createAnimator = wallpaperBlurManager.createAnimator();
                createAnimator.setSourceView(launcher.e);
                createAnimator.start();
                clockWallpaperDrawer.bounds = createAnimator;
                setImageDrawable(createAnimator);
                return;
            }
        }
        if (isBlurEnabled && inAppSearchStatus == 2 && view != null) {
            Launcher launcher2 = LauncherApp.getInstance().launcher;
            WallpaperBlurManager wallpaperBlurManager2 = launcher2 == null ? null : launcher2.t0;
            BitmapBlurDrawable bitmapBlurDrawable;
            Bitmap bitmap = wallpaperBlurManager2 == null ? null : wallpaperBlurManager2.blurredBitmap;
            if (bitmap == null || bitmap.isRecycled()) {
                bitmapBlurDrawable = null;
            } else {
                bitmapBlurDrawable = new BitmapBlurDrawable(bitmap, Math.round(wallpaperBlurManager2.scrollOffset), wallpaperBlurManager2.getWallpaperColor());
            }
            if (bitmapBlurDrawable != null) {
                setImageDrawable(bitmapBlurDrawable);
                return;
            }
        }
        // State 1 captures at 0.1, and other states at 0.3 with blur enabled or 0.18 without; at
        // 0.3 a 1080x2400 view becomes 324x720.
        if (inAppSearchStatus == 1) {
            clockWallpaperDrawer.scale = 0.1f;
        } else {
            clockWallpaperDrawer.scale = isBlurEnabled ? 0.3f : 0.18f;
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            clockWallpaperDrawer.textPaint = this;
            // Without a window, a created decor view or a source view there is nothing to copy, so
            // the image is left unchanged.
            if (window == null || window.peekDecorView() == null || view == null) {
                return;
            }
            int width = view.getWidth();
            int height = view.getHeight();
            if (width <= 0 || height <= 0) {
                // Not laid out yet: show a small placeholder of the wallpaper.
                Drawable drawable = (BitmapDrawable) clockWallpaperDrawer.cachedDrawable;
                if (drawable == null) {
                    drawable = clockWallpaperDrawer.loadWallpaper();
                    clockWallpaperDrawer.cachedDrawable = drawable;
                }
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.default_wallpaper);
                }
                Bitmap bitmap2 = null;
                if (drawable != null) {
                    // The wallpaper is stretched into a 30x60 bitmap, whatever its aspect ratio.
                    drawable.setBounds(0, 0, 30, 60);
                    Bitmap createBitmap = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
                    drawable.draw(new Canvas(createBitmap));
                    bitmap2 = createBitmap;
                }
                if (bitmap2 != null) {
                    // The previous bitmap is recycled before the new one is set, unless it already
                    // was. Only BitmapDrawable images are recycled here, so a live blur drawable
                    // is not touched.
                    BitmapDrawable bitmapDrawable = getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) getDrawable() : null;
                    if (bitmapDrawable != null) {
                        if (!bitmapDrawable.getBitmap().isRecycled()) {
                            bitmapDrawable.getBitmap().recycle();
                        }
                    }
                    setImageBitmap(bitmap2);
                }
                return;
            }
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            // getLocationInWindow gives the view's top-left corner in window coordinates, so the
            // rect covers exactly the view's area of the window.
            Rect rect = new Rect(iArr[0], iArr[1], iArr[0] + width, iArr[1] + height);
            Bitmap createBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                // The copy is asynchronous: this method returns at once, and PixelCopyListener
                // receives the renderer and the target bitmap on the main looper. An exception
                // from the request is printed and the image stays as it was.
                PixelCopy.request(window, rect, createBitmap2, new PixelCopyListener(clockWallpaperDrawer, createBitmap2), new Handler(Looper.getMainLooper()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Below API 26 the view is drawn directly. Without a source view, or before it is laid out
        // (a zero size makes createBitmap throw), the image is left unchanged.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap createBitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap3));
        // scaleWallpaper shrinks the capture by the renderer scale and composites it over the
        // wallpaper before the blur. If the blur returns null, the current image is kept.
        Bitmap blur = BitmapUtils.blur(context, clockWallpaperDrawer.scaleWallpaper(context, createBitmap3));
        if (blur != null) {
            BitmapDrawable bitmapDrawable2 = getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) getDrawable() : null;
            if (bitmapDrawable2 != null) {
                if (!bitmapDrawable2.getBitmap().isRecycled()) {
                    bitmapDrawable2.getBitmap().recycle();
                }
            }
            setImageBitmap(blur);
        }
    }

    @Override
    public void setInsets(Rect rect) {
    }
}
