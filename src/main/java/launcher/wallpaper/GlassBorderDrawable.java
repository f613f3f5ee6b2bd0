/*
 * Paints a glass-like rounded-rectangle frame fitted to its bounds. onBoundsChange recomputes the
 * outline rectangles and rebuilds every gradient shader from the new bounds. draw then layers
 * three gradient fills and seven concentric strokes that fade inwards. Nothing is drawn until
 * bounds with a positive size have been set, and setAlpha and setColorFilter apply to all five
 * paints.
 */
package launcher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GlassBorderDrawable extends Drawable {
    public final Paint topPaint = new Paint(1);
    public final Paint glowPaint = new Paint(1);
    public final Paint shadowPaint = new Paint(1);
    public final Paint outerPaint = new Paint(1);
    public final Paint ringPaint = new Paint(1);
    public final RectF outerRect = new RectF();
    public final RectF innerRect = new RectF();
    public final float cornerRadius;
    public final float strokeWidth;
    public final boolean dark;

    public GlassBorderDrawable(Context context, float cornerRadiusDp, boolean dark) {
        float density = context.getResources().getDisplayMetrics().density;
        this.cornerRadius = cornerRadiusDp * density;
        // Example: density 3 gives a 3.6 px stroke; on low-density screens the width is kept at
        // least 1 px.
        this.strokeWidth = Math.max(1.0f, density * 1.2f);
        this.dark = dark;
        Paint.Style style = Paint.Style.STROKE;
        ringPaint.setStyle(style);
        ringPaint.setStrokeWidth(strokeWidth);
        outerPaint.setStyle(style);
        outerPaint.setStrokeWidth(strokeWidth * 2.5f);
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF rectF = this.outerRect;
        if (rectF.isEmpty()) {
            return;
        }
        float min = Math.min(rectF.width(), rectF.height()) / 2.0f;
        // The corner is capped at half the shorter side, so a 100x40 rect with a 48 px corner
        // draws with 20.
        float minRadius = Math.min(this.cornerRadius, min);
        canvas.drawRoundRect(rectF, minRadius, minRadius, this.topPaint);
        canvas.drawRoundRect(rectF, minRadius, minRadius, this.glowPaint);
        canvas.drawRoundRect(rectF, minRadius, minRadius, this.shadowPaint);
        float f2 = this.strokeWidth * 1.1f;
        Paint paint = this.ringPaint;
        paint.setStrokeWidth(f2);
        // The loop changes the ring paint's alpha, so the value from setAlpha is saved here and
        // restored after the loop.
        int baseAlpha = paint.getAlpha();
        // Concentric strokes fading towards the inside.
        for (int i = 0; i < 7; i++) {
            float f3 = 1.0f - (i / 7.0f);
            float f4 = this.dark ? 0.55f : 0.75f;
            // Alpha falls with the square of the remaining fraction. With alpha 255 on a light
            // frame, ring 0 gets 191 and ring 3 gets round(191.25 × 16/49) = 62.
            paint.setAlpha(Math.round(f4 * baseAlpha * f3 * f3));
            // Rings are inset by (i + 0.5) stroke widths so adjacent strokes meet edge to edge.
            // Their corners shrink by the same amount, but not below 0.
            float f6 = (i + 0.5f) * f2;
            RectF rectF2 = this.innerRect;
            rectF2.set(rectF.left + f6, rectF.top + f6, rectF.right - f6, rectF.bottom - f6);
            float f12 = Math.max(0.0f, minRadius - f6);
            canvas.drawRoundRect(rectF2, f12, f12, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the partly transparent gradients.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float width = rect.width();
        float height = rect.height();
        // Bounds with no area keep the previous rectangles and shaders.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        RectF rectF = this.outerRect;
        float f = this.strokeWidth;
        float f2 = f / 2.0f;
        // Insetting by half the stroke keeps a stroke centred on the outline within the bounds.
        rectF.set(rect.left + f2, rect.top + f2, rect.right - f2, rect.bottom - f2);
        RectF rectF2 = this.innerRect;
        rectF2.set(rectF);
        rectF2.inset(f * 1.5f, f * 1.5f);
        this.topPaint.setShader(new LinearGradient(0.0f, rect.top, 0.0f, rect.bottom, this.dark ? 872415231 : 1090519039, this.dark ? 436207616 : 536870911, Shader.TileMode.CLAMP));
        // The glow is centred at the top middle with radius 0.6 × max(width, 2 × height); a
        // 300x200 frame gets 240.
        this.glowPaint.setShader(new RadialGradient((width / 2.0f) + rect.left, rect.top, Math.max(width, height * 2.0f) * 0.6f, this.dark ? 1090519039 : 1728053247, 16777215, Shader.TileMode.CLAMP));
        // The shadow fades in over the lower 45% of the height.
        this.shadowPaint.setShader(new LinearGradient(0.0f, rect.bottom - (height * 0.45f), 0.0f, rect.bottom, 0, this.dark ? 1073741824 : 520093696, Shader.TileMode.CLAMP));
        int[] iArr = {872415231, 234881023, 654311423};
        float[] fArr = {0.0f, 0.5f, 1.0f};
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        Paint paint = this.outerPaint;
        paint.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, iArr, fArr, tileMode));
        Paint paint2 = this.ringPaint;
        int[] iArr2 = {-1, 1728053247, 872415231, 1728053247, -335544321};
        float[] fArr2 = {0.0f, 0.25f, 0.5f, 0.75f, 1.0f};
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        paint2.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, iArr2, fArr2, tileMode2));
    }

    @Override
    public final void setAlpha(int i) {
        this.topPaint.setAlpha(i);
        this.glowPaint.setAlpha(i);
        this.shadowPaint.setAlpha(i);
        this.outerPaint.setAlpha(i);
        this.ringPaint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.topPaint.setColorFilter(colorFilter);
        this.glowPaint.setColorFilter(colorFilter);
        this.shadowPaint.setColorFilter(colorFilter);
        this.outerPaint.setColorFilter(colorFilter);
        this.ringPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
