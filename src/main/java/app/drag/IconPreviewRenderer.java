/*
 * Builds an ALPHA_8 bitmap for a drag preview, draws into it through the caller's canvas, runs
 * OutlineHelper.applyOutline on it, detaches the canvas and returns it. The first constructor sets
 * mode 0 with the Launcher as holder and an estimated item size as source. The second sets mode 1
 * with the view's ItemInfo tag as holder. In mode 1, render casts source to a Bitmap, so source
 * must hold one by then. getIconBounds reads holder as a Launcher and source as an int[], so it
 * works only in mode 0.
 */
package app.drag;

import app.dispatch.IconLayoutConfig;
import app.dispatch.ItemInfo;
import app.dispatch.OutlineHelper;
import app.icon.ShortcutItemInfo;
import app.ui.WeatherViewHolder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

/**
 * Renders the outline bitmap shown while an item is dragged. The caller passes a {@link Canvas}
 * and gets a {@link Bitmap} back; allocating the bitmap is the renderer's job.
 */
public final class IconPreviewRenderer extends WeatherViewHolder {
    /** 0 for a shortcut preview built from a launcher, 1 for a dragged view. */
    public final int mode;
    /**
     * The Launcher in mode 0, or the dragged view's ItemInfo in mode 1.
     */
    public final Object holder;
    /**
     * An int[] with width at index 0 and height at index 1 in mode 0. render treats it as a Bitmap
     * in mode 1.
     */
    public Object source;

    public IconPreviewRenderer(Launcher launcher, ShortcutInfo itemInfo) {
        super(2, null);
        mode = 0;
        holder = launcher;
        // render and getIconBounds read index 0 as width and index 1 as height.
        source = launcher.workspace.estimateItemSize(itemInfo, false);
    }

    public IconPreviewRenderer(View view) {
        super(2, view);
        mode = 1;
        // The view's tag must be an ItemInfo, or this cast throws ClassCastException.
        holder = (ItemInfo) view.getTag();

        final int type = ((ItemInfo) holder).itemType;
        // For item types 4 and 5, any span or minimum span of 1 is raised to 2. This changes the
        // tag object the view holds.
        if (type == 4 || type == 5) {
            if (((ItemInfo) holder).spanX == 1) ((ItemInfo) holder).spanX = 2;
            if (((ItemInfo) holder).spanY == 1) ((ItemInfo) holder).spanY = 2;
            if (((ItemInfo) holder).minSpanX == 1) ((ItemInfo) holder).minSpanX = 2;
            if (((ItemInfo) holder).minSpanY == 1) ((ItemInfo) holder).minSpanY = 2;
        }
    }

    @Override
    public final Bitmap render(Canvas canvas) {
        switch (mode) {
            case 0: {
                // Shortcut preview: a filled circle matching the icon bounds.
                final int[] size = (int[]) source;
                // ALPHA_8 stores only alpha, so the paint color below counts only as full
                // coverage.
                final Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ALPHA_8);
                canvas.setBitmap(bitmap);
                final Paint paint = new Paint();
                // -1 is opaque white, which is full alpha in this bitmap.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.FILL);
                // The circle is centered horizontally at 1 + radius to match the 1px left inset of
                // getIconBounds and vertically on its top, and is drawn at 90% of the radius.
                // Example: iconSize 48 gives radius 24, center (25, top + 24) and drawn radius 21.6.
                final Rect iconBounds = getIconBounds();
                final float radius = iconBounds.width() * 0.5F;
                final float center = 1.0F + radius;
                canvas.drawCircle(center, iconBounds.top + radius, radius * 0.9F, paint);
                // In mode 0 the Launcher itself is the argument to OutlineHelper.obtain.
                OutlineHelper.obtain((Launcher) holder).applyOutline(bitmap, canvas);
                // Detaching keeps later draws on this canvas from landing in the returned bitmap.
                canvas.setBitmap(null);
                return bitmap;
            }
            default:
                // A ShortcutItemInfo gets the source size plus padding, with the source scaled
                // into an iconSize square inset by half the padding. Example: source 96×96,
                // padding 8, iconSize 48 gives a 104×104 bitmap drawn into (4,4)-(52,52).
                if (holder instanceof ShortcutItemInfo) {
                    final Bitmap bitmap = Bitmap.createBitmap(
                            ((Bitmap) source).getWidth() + padding, ((Bitmap) source).getHeight() + padding,
                            Bitmap.Config.ALPHA_8);
                    canvas.setBitmap(bitmap);

                    final Launcher launcher = Launcher.getLauncher(((View) view).getContext());
                    final int iconSize = launcher.iconLayoutConfig.iconSize;
                    final Rect iconBounds = new Rect(
                            0, 0, ((Bitmap) source).getWidth(), ((Bitmap) source).getHeight());
                    final Rect effectBounds = new Rect(0, 0, iconSize, iconSize);
                    effectBounds.offset(padding / 2, padding / 2);
                    canvas.drawBitmap((Bitmap) source, iconBounds, effectBounds, new Paint(Paint.FILTER_BITMAP_FLAG));

                    OutlineHelper.obtain(((View) view).getContext()).applyOutline(bitmap, canvas);
                    canvas.setBitmap(null);
                    return bitmap;
                } else {
                    // Other items get a bitmap the size of their estimated span, with the source
                    // fitted inside it and centered.
                    final int[] slotSpan = Launcher.getLauncher(((View) view).getContext()).workspace.estimateItemSize(
                            (ItemInfo) holder, false);
                    final Bitmap bitmap = Bitmap.createBitmap(slotSpan[0], slotSpan[1], Bitmap.Config.ALPHA_8);
                    canvas.setBitmap(bitmap);

                    final Rect iconBounds = new Rect(
                            0, 0, ((Bitmap) source).getWidth(), ((Bitmap) source).getHeight());

                    // Scale the source to fit the estimated item size, keeping its aspect ratio.
                    final float scale = Math.min(
                            (slotSpan[0] - padding) / (float) ((Bitmap) source).getWidth(),
                            (slotSpan[1] - padding) / (float) ((Bitmap) source).getHeight());
                    // Example: slot 200×100, padding 10, source 100×100 gives scale min(1.9, 0.9)
                    // = 0.9, so 90×90 at offset (55, 5).
                    final int scaledWidth = (int) (((Bitmap) source).getWidth() * scale);
                    final int scaledHeight = (int) (scale * ((Bitmap) source).getHeight());
                    final Rect effectBounds = new Rect(0, 0, scaledWidth, scaledHeight);
                    effectBounds.offset(
                            (slotSpan[0] - scaledWidth) / 2,
                            (slotSpan[1] - scaledHeight) / 2);
                    // A null paint draws without bitmap filtering, unlike the shortcut path.
                    canvas.drawBitmap((Bitmap) source, iconBounds, effectBounds, null);

                    OutlineHelper.obtain(((View) view).getContext()).applyOutline(bitmap, canvas);
                    canvas.setBitmap(null);
                    return bitmap;
                }
        }
    }

    /** Returns drawing coordinates in px for the default icon dimension. */
    public Rect getIconBounds() {
        // The icon square starts 1 px from the left, and top centers contentHeight within the
        // source height. Example: height 120, contentHeight 80, iconSize 64 gives (1,20)-(65,84).
        final Rect bounds = new Rect();
        final Launcher launcher = (Launcher) holder;
        final IconLayoutConfig idp = launcher.iconLayoutConfig;
        final int b = 1;
        bounds.left = b;
        bounds.top = (((int[]) source)[1] - idp.contentHeight) / 2;
        bounds.right = idp.iconSize + b;
        bounds.bottom = bounds.top + idp.iconSize;
        return bounds;
    }

}
