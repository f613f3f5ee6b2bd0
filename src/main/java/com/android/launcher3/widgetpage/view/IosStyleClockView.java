/*
 * Draws an analog clock face for an optional zone key, caching the static dial and zone captions
 * in a square bitmap and drawing only the hands over it on each frame. setZoneKey and visibility
 * changes go through refreshZone, which loads the zone id and theme index for the key, points
 * calendar at that zone and drops the cached bitmap when the captions change. onDraw rebuilds the
 * bitmap whenever it is null or the night mode differs from lastNightMode, so every path that
 * changes size, radius or captions only has to recycle and null cachedBitmap. scheduleTick
 * re-posts tickRunnable on whole seconds while the view is running, visible and attached.
 */
package com.android.launcher3.widgetpage.view;

import app.locale.LocaleUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ads2.RefreshTask;

import app.talterel.TimeZoneFormatter;

import app.theme3.ThemeHelper;

import launcher.wallpaper.ClockWallpaperDrawer;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class IosStyleClockView extends View {
    public static final int DEFAULT_THEME = 0;
    public boolean visible;
    public Bitmap cachedBitmap;
    public Boolean lastNightMode;
    public Integer zoneKey;
    public String canonicalZone;
    public String zoneLabel;
    public int theme;
    public final ClockWallpaperDrawer faceRenderer;
    public float cornerRadiusPx;
    public final Calendar calendar;
    public final RefreshTask tickRunnable;
    public boolean running;

    /**
     * With no zoneKey the clock shows the device zone in theme 0; otherwise the zone id comes from
     * TimeZoneFormatter.getSavedZoneId and the theme index from the clock_widget preferences under
     * "theme_" plus the key, defaulting to 0.
     */
    public final void refreshZone() {
        String str;
        int themeIndex;
        String canonical;
        String canonical2;
        Integer num = this.zoneKey;
        if (num == null) {
            str = null;
        } else {
            Context context = getContext();
            str = TimeZoneFormatter.getSavedZoneId(context, num);
        }
        if (num == null) {
            themeIndex = 0;
        } else {
            Context context2 = getContext();
            themeIndex = context2.getSharedPreferences("clock_widget", 0).getInt("theme_" + num.intValue(), 0);
        }
        this.theme = themeIndex;
        TimeZone defaultTimeZone = str == null ? TimeZone.getDefault() : TimeZone.getTimeZone(str);
        this.calendar.setTimeZone(defaultTimeZone);
        // A zone that matches the device's own zone gets no captions
        boolean similar = false;
        if (str == null) {
            similar = true;
        } else {
            String id = TimeZone.getDefault().getID();
            if (!str.equals(id)) {
                // Comparing canonical ids also treats aliases of the device zone as the same zone;
                // a null canonical id falls back to the raw id.
                canonical = android.icu.util.TimeZone.getCanonicalID(str);
                String zoneId = canonical == null ? str : canonical;
                canonical2 = android.icu.util.TimeZone.getCanonicalID(id);
                if (zoneId.equals(canonical2 != null ? canonical2 : id)) {
                    similar = true;
                }
            } else {
                similar = true;
            }
        }
        String abbreviation = similar ? null : TimeZoneFormatter.toAbbreviation(str);
        String offsetLabel;
        if (similar) {
            offsetLabel = null;
        } else {
            Locale sharedLocale = LocaleUtils.DEFAULT_LOCALE;
            Context context3 = getContext();
            offsetLabel = TimeZoneFormatter.getOffsetLabel(str, LocaleUtils.getLocale(context3), 4);
        }
        // Captions are baked into cachedBitmap, so it is discarded only when the abbreviation or
        // offset label changed; invalidate runs either way so the hands move to the new zone's
        // time.
        if (!Objects.equals(abbreviation, this.canonicalZone) || !Objects.equals(offsetLabel, this.zoneLabel)) {
            this.canonicalZone = abbreviation;
            this.zoneLabel = offsetLabel;
            Bitmap bitmap = this.cachedBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            this.cachedBitmap = null;
        }
        invalidate();
    }

    /**
     * The delay reaches the next whole second: at a clock time ending in 250 ms the post waits 750
     * ms. Removing first keeps at most one post pending, and when any condition fails the method
     * only cancels.
     */
    public final void scheduleTick() {
        removeCallbacks(this.tickRunnable);
        if (running && visible) {
            if (isAttachedToWindow()) {
                postDelayed(this.tickRunnable, 1000 - (System.currentTimeMillis() % 1000));
            }
        }
    }

    public IosStyleClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.faceRenderer = new ClockWallpaperDrawer(context, 1);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        cornerRadiusPx = 16 * getResources().getDisplayMetrics().density;
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        this.tickRunnable = new RefreshTask(15, this);
        running = true;
        invalidate();
        // visible is still false here, so nothing is posted; ticking starts once
        // onVisibilityAggregated reports the view visible.
        scheduleTick();
    }

    public final float getCornerRadiusPx() {
        return cornerRadiusPx;
    }

    public final Integer getZoneKey() {
        return zoneKey;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.tickRunnable);
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.cachedBitmap = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean nightMode;
        super.onDraw(canvas);
        // Theme 1 forces the light face and 2 the night face; any other value is night only when
        // ThemeHelper.themeEnabled is set and bit 4 of savedTheme is on.
        int theme = this.theme;
        if (theme != 1) {
            if (theme != 2) {
                int savedTheme = ThemeHelper.savedTheme;
                if (!ThemeHelper.themeEnabled || (savedTheme & 4) == 0) {
                    nightMode = false;
                } else {
                    nightMode = true;
                }
            } else {
                nightMode = true;
            }
        } else {
            nightMode = false;
        }
        if (this.cachedBitmap == null || !Objects.equals(this.lastNightMode, Boolean.valueOf(nightMode))) {
            // The cache is a square of the shorter side; at zero size nothing is cached and the
            // method returns without drawing.
            int min = Math.min(getWidth(), getHeight());
            if (min > 0) {
                Bitmap bitmap = this.cachedBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmapCreateBitmap);
                float f = min;
                this.faceRenderer.drawDial(canvas2, f, nightMode, this.cornerRadiusPx, true);
                this.faceRenderer.drawLabels(canvas2, f, nightMode, this.canonicalZone, this.zoneLabel);
                this.cachedBitmap = bitmapCreateBitmap;
                this.lastNightMode = Boolean.valueOf(nightMode);
            }
        }
        Bitmap bitmap2 = this.cachedBitmap;
        if (bitmap2 == null) {
            return;
        }
        // Centers the square: a 300 x 200 view gets a 200 px bitmap at offset (50, 0).
        float width = (getWidth() - bitmap2.getWidth()) / 2.0f;
        float height = (getHeight() - bitmap2.getHeight()) / 2.0f;
        canvas.drawBitmap(bitmap2, width, height, (Paint) null);
        long jCurrentTimeMillis = System.currentTimeMillis();
        Calendar calendar = this.calendar;
        calendar.setTimeInMillis(jCurrentTimeMillis);
        // Hands are drawn each frame in the bitmap's coordinates, with calendar set to now in the
        // zone chosen by refreshZone.
        canvas.save();
        canvas.translate(width, height);
        this.faceRenderer.drawHands(canvas, bitmap2.getWidth(), nightMode, calendar);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap side depends on the view size, so a resize forces a rebuild.
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.cachedBitmap = null;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        this.visible = isVisible;
        // Both branches refresh, so becoming visible picks up any change of saved zone, theme or
        // device zone.
        if (isVisible) {
            if (this.zoneKey != null) {
                refreshZone();
            } else {
                refreshZone();
            }
        }
        // Also runs on hide, where it only cancels the pending tick.
        scheduleTick();
    }

    public final void setCornerRadiusPx(float f) {
        this.cornerRadiusPx = f;
        // The radius is baked into cachedBitmap, so onDraw makes a new one.
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.cachedBitmap = null;
        invalidate();
    }

    public final void setZoneKey(Integer num) {
        this.zoneKey = num;
        refreshZone();
    }
}
