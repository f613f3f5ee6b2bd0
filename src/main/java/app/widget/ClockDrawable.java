/*
 * Draws an analog clock face in the largest square that fits the bounds. onBoundsChange renders
 * the static dial once into a cached bitmap, and draw copies that bitmap and then paints the hands
 * on top from a Calendar. In live mode the hands follow the current time, and setVisible and draw
 * keep a tick task scheduled for the start of the next second. Otherwise the hands stay at a fixed
 * 10:10:30. Nothing is drawn until a bounds change with a positive size has created the bitmap.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.ads2.RefreshTask;

import launcher.wallpaper.ClockWallpaperDrawer;

import app.theme3.ThemeHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ClockDrawable extends Drawable {

    public static final int DEFAULT_OFFSET = 0;
    public final boolean live;
    /**
     * Square area inside the bounds where dial and hands go; only onBoundsChange sets it.
     */
    public final Rect drawRect = new Rect();
    public final ClockWallpaperDrawer renderer;
    public Bitmap cachedBitmap;
    /**
     * Shared by every frame; draw overwrites it with the current time only in live mode.
     */
    public final Calendar calendar;
    public final boolean useAccent;
    public final RefreshTask tickRunnable;

    public ClockDrawable(Context context, boolean live) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.live = live;
        this.renderer = new ClockWallpaperDrawer(context, 1);
        // Read once here, so a later theme change does not reach an existing drawable.
        this.useAccent = ThemeHelper.themeEnabled;
        Calendar calObj = Calendar.getInstance();
        if (!live) {
            // Calendar.HOUR is the 12-hour field, so this sets 10 o'clock and leaves AM/PM
            // unchanged. The preview time survives because draw refreshes the calendar only when
            // live.
            calObj.set(Calendar.HOUR, 10);
            calObj.set(Calendar.MINUTE, 10);
            calObj.set(Calendar.SECOND, 30);
        }
        Intrinsics.checkNotNullExpressionValue(calObj, "apply(...)");
        this.calendar = calObj;
        this.tickRunnable = new RefreshTask(14, this);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        RefreshTask refreshTask = this.tickRunnable;
        // Hiding the drawable, or any non-live clock, cancels a pending tick instead of scheduling
        // one.
        if (visible && this.live) {
            unscheduleSelf(refreshTask);
            // Unscheduling first keeps at most one tick pending. The delay is what remains of the
            // current wall-clock second (millis ending in 250 give 750 ms). It is added to
            // uptimeMillis because scheduleSelf expects an uptime-based time.
            scheduleSelf(refreshTask, (1000 - (System.currentTimeMillis() % 1000)) + SystemClock.uptimeMillis());
        } else {
            unscheduleSelf(refreshTask);
        }
        return changed;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap == null) {
            return;
        }
        Rect rect = this.drawRect;
        canvas.drawBitmap(bitmap, null, rect, null);
        Calendar calendar = this.calendar;
        boolean isLive = this.live;
        if (isLive) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        canvas.save();
        // drawHands works relative to the square's top-left corner; save and restore keep this
        // translation from affecting later drawing on the canvas.
        canvas.translate(rect.left, rect.top);
        this.renderer.drawHands(canvas, rect.width(), this.useAccent, calendar);
        canvas.restore();
        if (isLive) {
            RefreshTask refreshTask = this.tickRunnable;
            // Each live frame reschedules the tick for the next second boundary, so ticking goes
            // on as long as frames are drawn.
            unscheduleSelf(refreshTask);
            scheduleSelf(refreshTask, SystemClock.uptimeMillis() + (1000 - (System.currentTimeMillis() % 1000)));
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        int minDim = Math.min(bounds.width(), bounds.height());
        // Empty bounds keep the previous rect and bitmap.
        if (minDim <= 0) {
            return;
        }
        // Insets each side by 8.6 percent of the short edge and centers the square. Example for
        // bounds 500 by 300: minDim 300, offset 25, drawDimension 250, left = bounds.left + 100 +
        // 25, top = bounds.top + 25.
        int offset = (int) ( 0.086f * minDim);
        int drawDimension = minDim - (2 * offset);
        int left = bounds.left + ((bounds.width() - minDim) / 2) + offset;
        int top = bounds.top + ((bounds.height() - minDim) / 2) + offset;
        this.drawRect.set(left, top, left + drawDimension, top + drawDimension);
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            // The old bitmap is recycled before the replacement is built and assigned.
            bitmap.recycle();
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawDimension, drawDimension, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        this.renderer.drawDial(canvas, (float) drawDimension, this.useAccent, drawDimension * 0.2237f, true);
        this.cachedBitmap = createBitmap;
    }
}
