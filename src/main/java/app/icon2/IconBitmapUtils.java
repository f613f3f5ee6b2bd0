/*
 * Renders launcher icons into square bitmaps sized from the device profile's icon size, and builds
 * badged shortcut icons. createScaledIcon fits a drawable into that square while keeping its
 * aspect ratio, shrinks it by the normalizer and shadow scale factors, and draws it through the
 * shared static canvas. createBadgedIcon fetches a shortcut's icon and passes it through
 * createScaledIcon. When asked, it then wraps the result in a ShadowGenerator shadow and paints a
 * badge icon into the bottom-right corner. Every use of sCanvas locks on it and detaches its
 * bitmap afterwards, because one canvas serves all calls.
 */
package app.icon2;

import app.dispatch.CacheEntry;
import app.dispatch.IconCache;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.UserHandle;

import asynctask.IconNormalizer;

import shortcuts.LauncherAppsCompat2;
import shortcuts.ShortcutInfoCompat;

import com.android.launcher3.AppInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;

public abstract class IconBitmapUtils {

    /**
     * Shared drawing surface: callers must hold its monitor and set its bitmap back to null when
     * done.
     */
    public static final Canvas sCanvas;
    public static final Rect sBounds;

    static {
        sCanvas = new Canvas();
        sCanvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        sBounds = new Rect();
    }
    public static Bitmap createScaledIcon(Context context, Drawable drawable) {
        RectF rectF = new RectF();
        // Takes the smaller of the normalizer's scale and the shadow factor from the same bounds,
        // so the icon shrinks enough for both; e.g. 0.95 and 0.979 give 0.95.
        float scale = Math.min(IconNormalizer.getInstance().normalize(drawable, rectF), ShadowGenerator.getScaleFactor(rectF));
        synchronized (sCanvas) {
            LauncherApp instance = LauncherApp.getInstance();
            int size = instance.deviceProfile.iconSize;
            // Paint drawables get the target size as their intrinsic size, so the fitting below
            // takes the square case.
            if (drawable instanceof PaintDrawable) {
                PaintDrawable d = (PaintDrawable) drawable;
                d.setIntrinsicWidth(size);
                d.setIntrinsicHeight(size);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable d = (BitmapDrawable) drawable;
                Bitmap bitmap = d.getBitmap();
                // A bitmap with density 0 is given the display's density, so its intrinsic size is
                // reported in screen pixels.
                if (bitmap != null && bitmap.getDensity() == 0) {
                    d.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Fits the longer side to size and scales the shorter side by the aspect ratio; with
            // size 100, a 200x100 drawable becomes 100x50 and a 100x200 one becomes 50x100. A zero
            // or negative intrinsic size falls back to the full square.
            if (width > 0 && height > 0) {
                if (width > height) {
                    float ratio = (float) width / height;
                    height = (int) (size / ratio);
                    width = size;
                } else if (height > width) {
                    float ratio = (float) width / height;
                    width = (int) (size * ratio);
                    height = size;
                } else {
                    width = size;
                    height = size;
                }
            } else {
                width = size;
                height = size;
            }

            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            sCanvas.setBitmap(b);

            // Centres the fitted rectangle in the square; the 100x50 case gives left 0 and top 25.
            int left = (size - width) / 2;
            int top = (size - height) / 2;

            // Saves the drawable's bounds so they can be restored after drawing, leaving the
            // caller's drawable as it was.
            sBounds.set(drawable.getBounds());
            if (ThemeUtils.isAdaptiveIcon(drawable)) {
                // Adaptive icons get square bounds whose side is the longer fitted side, offset by
                // the smaller margin; the 100x50 case yields 0,0,100,100.
                int margin = Math.min(left, top);
                int right = margin + Math.max(width, height);
                drawable.setBounds(margin, margin, right, right);
            } else {
                drawable.setBounds(left, top, left + width, top + height);
            }

            sCanvas.save();
            // Scales around the bitmap's centre so the shrunken icon stays centred.
            sCanvas.scale(scale, scale, size / 2, size / 2);
            drawable.draw(sCanvas);
            sCanvas.restore();
            drawable.setBounds(sBounds);
            // Detaches the result so later users of the shared canvas cannot draw into it.
            sCanvas.setBitmap(null);
            return b;
        }
    }

    public static Bitmap createBadgedIcon(ShortcutInfoCompat shortcutInfo, Context context, boolean addDrawableBadge) {
        LauncherApp instance = LauncherApp.getInstance();
        LauncherAppsCompat2 launcherApps = LauncherAppsCompat2.getInstance(context);
        // Loads the shortcut icon at full-resolution size; a null result falls back to the cache's
        // default icon for the current user.
        Drawable icon = launcherApps.getShortcutIcon(shortcutInfo, instance.deviceProfile.fullResIconSize);
        IconCache iconCache = instance.iconCache;
        Bitmap iconBitmap;
        if (icon == null) {
            iconBitmap = iconCache.getDefaultIcon(android.os.Process.myUserHandle());
        } else {
            iconBitmap = createScaledIcon(context, icon);
        }
        // Without a badge, the scaled icon is returned as it is, with no shadow.
        if (!addDrawableBadge) {
            return iconBitmap;
        } else {
            ShadowGenerator shadowGenerator = ShadowGenerator.getInstance();
            Bitmap copy;
            synchronized (shadowGenerator) {
                // Produces a new bitmap of the generator's icon size with a shadow under the icon;
                // the badge is drawn into this bitmap below.
                copy = shadowGenerator.extractShadow(iconBitmap, shadowGenerator.iconSize);
            }
            Bitmap bitmap;
            ComponentName componentName = shortcutInfo.getComponentName();
            // With a component name, the badge is that activity's icon, filled in through the icon
            // cache from a MAIN/LAUNCHER intent. Otherwise it is the package's cached icon, or the
            // default icon when the entry has none.
            if (componentName != null) {
                AppInfo appInfo = new AppInfo();
                appInfo.user = shortcutInfo.getUserHandle();
                appInfo.componentName = componentName;
                appInfo.intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.LAUNCHER").setComponent(componentName);
                iconCache.fillInfo(appInfo, LauncherActivityInfoCompat.create(context, appInfo.user, appInfo.intent), false);
                bitmap = appInfo.iconBitmap;
            } else {
                String packageName = shortcutInfo.getPackageName();
                Rect rect = ThemeUtils.tempRect;
                UserHandle myUserHandle = android.os.Process.myUserHandle();
                synchronized (iconCache) {
                    CacheEntry cacheEntry = iconCache.getEntry(packageName, myUserHandle, false);
                    ThemeUtils.ensureNonEmpty(cacheEntry.title);
                    bitmap = cacheEntry.icon;
                    if (bitmap == null) {
                        bitmap = iconCache.getDefaultIcon(myUserHandle);
                    }
                }
            }

            // Stretches the whole badge into a square of the badge size at the bottom-right; with
            // a 192-pixel copy and a 48-pixel badge, the target is 144,144 to 192,192.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.profile_badge_size);
            synchronized (sCanvas) {
                sCanvas.setBitmap(copy);
                sCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(copy.getWidth() - dimensionPixelSize, copy.getHeight() - dimensionPixelSize, copy.getWidth(), copy.getHeight()), new Paint(2));
                sCanvas.setBitmap(null);
            }
            return copy;
        }
    }
}
