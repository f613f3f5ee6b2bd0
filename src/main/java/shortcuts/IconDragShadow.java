/*
 * Builds drag previews for an icon view from the view's background, or from a BubbleTextView's
 * icon when there is no background. Both the plain and the blurred bitmaps are drawn at the device
 * icon size with a one-pixel border on each side. The blurred one is alpha-only and blurred in
 * place through BlurManager. computeDragScale gives where the preview goes in drag-layer
 * coordinates, centred on the icon and moved by the stored hit point. It also returns how large
 * the icon is shown there relative to the device icon size.
 */
package shortcuts;

import app.dispatch.BlurManager;

import app.dispatch.ThemeUtils;

import app.ui.WeatherViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragLayer;

public final class IconDragShadow extends WeatherViewHolder {
    public final Point hitInfo;

    public IconDragShadow(View v, Point p) {
        super(2, v);
        this.hitInfo = p;
    }


    @Override
    public final Bitmap createBitmap(Canvas canvas) {
        Bitmap b = drawIconToBitmap(canvas, Bitmap.Config.ARGB_8888);
        // Detaches the canvas, so later drawing through the shared canvas cannot write into the
        // returned bitmap.
        canvas.setBitmap(null);
        return b;
    }


    public final Bitmap drawIconToBitmap(Canvas canvas, Bitmap.Config rt) {
        View view = (View) this.target;
        Drawable icon = view.getBackground();
        if (icon == null && (view instanceof BubbleTextView)) {
            icon = ((BubbleTextView) view).getIcon();
        }
        Rect bounds = getIconBounds(icon);
        int iconSize = Launcher.getLauncher(view.getContext()).deviceProfile.iconSize;
        // Two extra pixels leave a one-pixel border on each side, matching the translate by 1
        // below.
        int shadowSize = iconSize + 2;
        Bitmap bitmap = Bitmap.createBitmap(shadowSize, shadowSize, rt);
        canvas.setBitmap(bitmap);
        canvas.save();
        canvas.translate(1f, 1f);
        // Width and height are scaled separately, so the icon bounds fill exactly iconSize on both
        // axes: bounds 96 wide with iconSize 120 give 1.25.
        float iconScale = ((float) iconSize) / ((float) bounds.width());
        float iconScale2 = ((float) iconSize) / ((float) bounds.height());
        canvas.scale(iconScale, iconScale2, 0.0f, 0.0f);
        canvas.translate((float) bounds.left, (float) bounds.top);
        icon.draw(canvas);
        canvas.restore();
        return bitmap;
    }


    @Override
    public final Bitmap createBlurBitmap(Canvas canvas) {
        // ALPHA_8 keeps only the icon's coverage, and the blur then runs on that bitmap through
        // the same canvas.
        Bitmap b = drawIconToBitmap(canvas, Bitmap.Config.ALPHA_8);
        Context context = ((View) this.target).getContext();
        BlurManager.getInstance(context).applyBlur(b, canvas);
        canvas.setBitmap(null);
        return b;
    }

    @Override
    public final float computeDragScale(Bitmap bitmap, int[] location) {
        View view = (View) this.target;
        Launcher launcher = Launcher.getLauncher(view.getContext());
        Drawable icon = view.getBackground();
        if (icon == null && (view instanceof BubbleTextView)) {
            icon = ((BubbleTextView) view).getIcon();
        }
        int foregroundShift = getIconBounds(icon).width();
        DragLayer dragLayer = launcher.dragLayer;
        // Starting from 0,0 makes the helper return the view's own origin in drag-layer
        // coordinates, together with the view's scale there.
        location[0] = 0;
        location[1] = 0;
        // Scale between the view and the drag layer
        float scale = ThemeUtils.getDescendantCoordRelativeToAncestor(view, dragLayer, location, false);
        int ltrOrigin = view.getPaddingStart();
        // In RTL the icon starts padding-start in from the right edge, so its left side is width -
        // iconWidth - paddingStart.
        int iconOrigin = ThemeUtils.isRtl(view.getResources()) ? (view.getWidth() - foregroundShift) - ltrOrigin : ltrOrigin;
        // Centres the preview horizontally over the scaled icon, then adds the hit point; the
        // vertical line below centres it over the whole view height.
        location[0] = location[0] + Math.round(((scale * iconOrigin) + ((((float) foregroundShift) * scale) - ((float) bitmap.getWidth())) / 2.0f) + ((float) this.hitInfo.x));
        location[1] = location[1] + Math.round((((((float) view.getHeight()) * scale) - ((float) bitmap.getHeight())) / 2.0f) + ((float) this.hitInfo.y));
        // Gives the icon's width in the drag layer over the device icon size: 100 wide at scale
        // 1.2 with iconSize 120 returns 1.0.
        return (((float) foregroundShift) * scale) / ((float) launcher.deviceProfile.iconSize);
    }
}
