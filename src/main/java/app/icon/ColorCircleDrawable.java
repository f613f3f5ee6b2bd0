/*
 * Draws a round color swatch into its bounds. The fill is clipped to the largest circle that fits
 * and is chosen by mode: a two-color split, a checkerboard, a rainbow sweep or one solid color. A
 * thin outline is then stroked on top. The constructor reads colors and stroke width from the
 * activity's resources once, and every draw call reuses the two paints.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import com.android.launcher3.widget.EditWidgetActivity;

public final class ColorCircleDrawable extends Drawable {
    public final int fillColor;
    public final Paint fillPaint;
    public final int mode;
    public final int primaryColor;
    public final int secondaryColor;
    public final Paint strokePaint;

    public ColorCircleDrawable( EditWidgetActivity editWidgetActivity, int mode, int fillColor) {
        Paint paint = new Paint(1);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        this.strokePaint = paint2;
        this.mode = mode;
        this.fillColor = fillColor;
        // OR-ing with -16777216 sets every alpha bit, so both halves of the mode 0 swatch draw
        // opaque whatever alpha the resource color has.
        this.primaryColor = androidx.core.content.ContextCompat.getColor(editWidgetActivity, 2131099840) | -16777216;
        this.secondaryColor = androidx.core.content.ContextCompat.getColor(editWidgetActivity, 2131099839) | -16777216;
        paint2.setStyle(Paint.Style.STROKE);
        // Stroke width follows screen density but never drops below 1 pixel, so low-density
        // screens still show an outline.
        paint2.setStrokeWidth(Math.max(1.0f, editWidgetActivity.getResources().getDisplayMetrics().density));
        paint2.setColor(androidx.core.content.ContextCompat.getColor(editWidgetActivity, 2131099974));
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw( Canvas canvas) {
        Rect bounds = getBounds();
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();
        // Radius comes from the shorter side, so 48x30 bounds give radius 15 and the circle never
        // spills past the bounds.
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // The clip is saved and restored around the fill only, so the outline drawn after
        // restoreToCount is not cut to the circle.
        int saveCount = canvas.save();
        canvas.clipPath(path);
        Paint paint = this.fillPaint;
        paint.setShader(null);
        int mode = this.mode;
        if (mode == 0) {
            paint.setColor(this.primaryColor);
            canvas.drawRect(bounds, paint);
            paint.setColor(this.secondaryColor);
            // This rectangle covers only the right half, from centerX to the right edge, which
            // leaves the left half in primaryColor.
            canvas.drawRect(centerX, bounds.top, bounds.right, bounds.bottom, paint);
        } else if (mode == 1) {
            // 4x4 checkerboard
            float cellSize = radius / 2.0f;
            // Cells are radius/2 wide, so four of them span the diameter. With 48x48 bounds,
            // radius 24 gives 12-pixel cells tiling from the top-left corner.
            for (int column = 0; column < 4; column++) {
                int row = 0;
                while (row < 4) {
                    paint.setColor(((column + row) & 1) == 0 ? -1 : -3026474);
                    canvas.drawRect((column * cellSize) + bounds.left, (row * cellSize) + bounds.top, ((column + 1) * cellSize) + bounds.left, ((row + 1) * cellSize) + bounds.top, paint);
                    row++;
                }
            }
        } else if (mode == 4) {
            // The first and last colors are equal, so the sweep wraps without a seam. Null
            // positions spread the colors evenly.
            paint.setShader(new SweepGradient(centerX, centerY, new int[]{-50384, -27392, -13312, -13318311, -16745729, -5287202, -50384}, (float[]) null));
            canvas.drawCircle(centerX, centerY, radius, paint);
        } else {
            paint.setColor(this.fillColor);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
        canvas.restoreToCount(saveCount);
        Paint paint2 = this.strokePaint;
        // Radius shrinks by half the stroke width, so the stroke, which is centered on the path,
        // stays inside the bounds.
        canvas.drawCircle(centerX, centerY, radius - (paint2.getStrokeWidth() / 2.0f), paint2);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // Alpha and color filter reach only the fill paint. The outline keeps its own color.
        this.fillPaint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
    }
}
