/*
 * Draws an analog clock face or prepares scaled wallpaper backgrounds, depending on the
 * constructor's mode, and the untyped fields hold different objects in each mode. In clock mode,
 * drawDial paints the background, sixty ticks and four numerals; drawHands adds the hands and hub,
 * and drawLabels adds two text lines. All three share the same paints and recolour them on each
 * call. drawDial stores the corner ratio in scale, which edgeDistance reads, so ticks and numerals
 * follow the corner given in that call. In wallpaper mode, scale is the capture downscale set by
 * BlurWallpaperView.
 */
package launcher.wallpaper;

import app.data.loaders.ClockPalette;
import app.dispatch.ThemeUtils;
import androidx.core.content.ContextCompat;
import app.font.FontLoader;
import app.locale.LocaleUtils;
import androidx.core.math.MathUtils;
import app.prefs.LauncherPrefs;
import app.wallpaper.WallpaperItem;
import com.android.launcher3.R;
import app.wallpaper.WallpaperItems;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.File;
import java.text.NumberFormat;
import java.util.Calendar;

public final class ClockWallpaperDrawer {
    // Fill paint in clock mode, cached wallpaper drawable otherwise.
    public Object cachedDrawable;
    /**
     * In clock mode this is the corner radius as a fraction of the dial radius; in wallpaper mode
     * it is the factor a capture is shrunk by.
     */
    public float scale;
    // Dial numerals in clock mode, application context otherwise.
    public final Object context;
    // Stroke paint in clock mode, WallpaperManager otherwise.
    public final Object strokePaint;
    public Object textPaint;
    /**
     * Reusable rectangle in clock mode; in wallpaper mode it holds the live BlurDrawable stored by
     * BlurWallpaperView.
     */
    public Object bounds;

    // Mode 1 draws a clock face; any other mode renders scaled wallpaper backgrounds.
    public ClockWallpaperDrawer(Context context, int mode) {
        switch (mode) {
            case 1:
                {
                    // The numerals are formatted for the context's locale and stored as top,
                    // right, bottom, left, the order drawDial reads them in.
                    String[] labels = new String[4];
                    NumberFormat format = NumberFormat.getInstance(LocaleUtils.getLocale(context));
                    labels[0] = format.format(12L);
                    labels[1] = format.format(3L);
                    labels[2] = format.format(6L);
                    labels[3] = format.format(9L);
                    this.context = labels;
                    Typeface typeface = FontLoader.getFont(context, 2131296260);
                    // Paint flag 1 is ANTI_ALIAS_FLAG; this fill paint serves both the background
                    // gradient and the hub circles.
                    cachedDrawable = new Paint(1);
                    Paint stroke = new Paint(1);
                    stroke.setStyle(Paint.Style.STROKE);
                    stroke.setStrokeCap(Paint.Cap.ROUND);
                    strokePaint = stroke;
                    Paint text = new Paint(1);
                    text.setTextAlign(Paint.Align.CENTER);
                    text.setTypeface(typeface);
                    textPaint = text;
                    bounds = new RectF();
                    scale = 0.44F;
                    return;
                }
            default:
                {
                    cachedDrawable = null;
                    scale = 0.3F;
                    // Only the application context is kept, so the drawer holds no reference to
                    // the context passed in.
                    Context applicationContext = context.getApplicationContext();
                    this.context = applicationContext;
                    strokePaint = WallpaperManager.getInstance(applicationContext);
                    return;
                }
        }
    }

    public static ClockPalette getPalette(boolean dark) {
        if (dark) {
            return new ClockPalette(-12961220, -14935010, -11908531, -855305, -8618880, -3026474, -1, -14935010);
        }
        return new ClockPalette(-1, -1315859, -2829096, -11645358, -3881784, -11645358, -14935010, -1);
    }

    public void drawDial(Canvas canvas, float size, boolean dark, float cornerRadius, boolean drawBackground) {
        ClockPalette palette = getPalette(dark);
        float radius = size / 2.0F;
        // Example: size 200 gives radius 100. A cornerRadius of 30 yields scale 0.3 and a 30 px
        // corner, while 5 clamps to 0.095 and a 9.5 px corner.
        this.scale = MathUtils.clamp(cornerRadius / radius, 0.095F, 1.0F);
        Paint stroke = (Paint) this.strokePaint;
        if (drawBackground) {
            RectF rect = (RectF) this.bounds;
            rect.set(0.0F, 0.0F, size, size);
            Paint fill = (Paint) cachedDrawable;
            fill.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, size, palette.backgroundTop, palette.backgroundBottom,
                    Shader.TileMode.CLAMP));
            float corner = this.scale * radius;
            canvas.drawRoundRect(rect, corner, corner, fill);
            fill.setShader(null);
            stroke.setColor(palette.borderColor);
            stroke.setStrokeWidth(0.012F * radius);
            // Insetting by half the stroke width keeps the border stroke inside the dial.
            rect.inset(stroke.getStrokeWidth() / 2, stroke.getStrokeWidth() / 2);
            float borderCorner = this.scale * radius;
            canvas.drawRoundRect(rect, borderCorner, borderCorner, stroke);
        }
        // One tick per minute, longer and thicker every five minutes.
        for (int i = 0; i < 60; i++) {
            boolean major = i % 5 == 0;
            // Subtracting 90 degrees puts i = 0 at the top, where cos is 0 and sin is -1. Because
            // screen y grows downwards, the ticks run clockwise.
            double angle = Math.toRadians(i * 6.0 - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float outer = edgeDistance(cos, sin, radius);
            // Each tick ends on the outline and reaches inwards 0.2 of the radius for major ticks
            // or 0.09 for minor ones.
            float inner = outer - (major ? 0.2F : 0.09F) * radius;
            stroke.setColor(major ? palette.majorTickColor : palette.minorTickColor);
            stroke.setStrokeWidth((major ? 0.034F : 0.018F) * radius);
            canvas.drawLine(cos * inner + radius, inner * sin + radius, cos * outer + radius, sin * outer + radius, stroke);
        }
        Paint text = (Paint) this.textPaint;
        text.setColor(palette.numeralColor);
        text.setTextSize(0.27F * radius);
        float textHeight = text.getTextSize() * 0.72F;
        float padding = 0.08F * radius;
        float majorTickLength = radius * 0.2F;
        // Each numeral's limit lies inside the major tick at its position, with a gap of 0.08 of
        // the radius; 0.72 of the text size stands in for the glyph height.
        float vertical = edgeDistance(0.0F, -1.0F, radius) - majorTickLength - padding;
        float horizontal = edgeDistance(1.0F, 0.0F, radius) - majorTickLength - padding;
        String[] labels = (String[]) this.context;
        // The 12 baseline sits one glyph height below its limit, so its top touches that limit,
        // and the 6 baseline sits on its limit.
        canvas.drawText(labels[0], radius, radius - vertical + textHeight, text);
        canvas.drawText(labels[2], radius, vertical + radius, text);
        float rightWidth = text.measureText(labels[1]);
        float leftHalfWidth = text.measureText(labels[3]) / 2;
        float baseline = textHeight / 2 + radius;
        // Text is centre-aligned, so a half-width shift puts the right edge of 3 and the left edge
        // of 9 on their limits. The shared baseline centres both glyphs vertically.
        canvas.drawText(labels[1], radius + horizontal - rightWidth / 2, baseline, text);
        canvas.drawText(labels[3], radius - horizontal + leftHalfWidth, baseline, text);
    }

    /**
     * degrees runs clockwise from 12 o'clock and length is a fraction of the radius. A thin stub
     * reaches 0.12 of the radius, then a thicker bar goes to the tip, in the colour the caller
     * set.
     */
    public void drawHand(Canvas canvas, float radius, float degrees, float length) {
        double angle = Math.toRadians(degrees - 90.0);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        Paint stroke = (Paint) this.strokePaint;
        stroke.setStrokeWidth(0.035F * radius);
        float baseY = 0.12F * sin * radius + radius;
        float baseX = cos * 0.12F * radius + radius;
        canvas.drawLine(radius, radius, baseX, baseY, stroke);
        stroke.setStrokeWidth(radius * 0.085F);
        canvas.drawLine(baseX, baseY, cos * length * radius + radius, sin * length * radius + radius, stroke);
    }

    public void drawHands(Canvas canvas, float size, boolean dark, Calendar time) {
        ClockPalette palette = getPalette(dark);
        float radius = size / 2.0F;
        float seconds = time.get(Calendar.SECOND);
        float minutes = seconds / 60.0F + time.get(Calendar.MINUTE);
        // Example: at 3:30:00 minutes is 30 and hours 3.5, so the hour hand points at 105 degrees
        // and the minute hand at 180; whole seconds make the second hand step.
        float hours = minutes / 60.0F + time.get(Calendar.HOUR);
        Paint stroke = (Paint) this.strokePaint;
        int handColor = palette.handColor;
        stroke.setColor(handColor);
        drawHand(canvas, radius, hours * 30.0F, 0.52F);
        drawHand(canvas, radius, minutes * 6.0F, 0.8F);
        // Second hand and its hub use a fixed accent colour.
        stroke.setColor(-877768);
        stroke.setStrokeWidth(0.022F * radius);
        double angle = Math.toRadians(seconds * 6.0 - 90);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // The second hand runs from 0.13 of the radius behind the centre to 0.84 in front.
        canvas.drawLine(radius - cos * 0.13F * radius, radius - 0.13F * sin * radius, cos * 0.84F * radius + radius,
                sin * 0.84F * radius + radius, stroke);
        Paint fill = (Paint) cachedDrawable;
        fill.setColor(handColor);
        canvas.drawCircle(radius, radius, 0.06F * radius, fill);
        fill.setColor(-877768);
        canvas.drawCircle(radius, radius, 0.045F * radius, fill);
        fill.setColor(palette.centerColor);
        canvas.drawCircle(radius, radius, 0.018F * radius, fill);
    }

    public void drawLabels(Canvas canvas, float size, boolean dark, String title, String subtitle) {
        if (title != null || subtitle != null) {
            ClockPalette palette = getPalette(dark);
            float radius = size / 2.0F;
            Paint text = (Paint) this.textPaint;
            text.setTextSize(0.17F * radius);
            float textHeight = text.getTextSize() * 0.72F;
            if (title != null) {
                text.setColor(palette.numeralColor);
                // The title baseline is 0.24 of the radius above the centre, and the subtitle's
                // glyph top is the same distance below it.
                canvas.drawText(title, radius, radius - radius * 0.24F, text);
            }
            if (subtitle != null) {
                text.setColor(dark ? -6776675 : -7434605);
                canvas.drawText(subtitle, radius, 0.24F * radius + radius + textHeight, text);
            }
        }
    }

    // Distance from the centre to the inset rounded-square outline along the direction (x, y).
    public float edgeDistance(float x, float y, float radius) {
        // The outline is the dial background shrunk by 0.075 of the radius on each side, so its
        // corner shrinks by the same amount. drawDial's lower clamp of 0.095 keeps that corner
        // positive.
        float halfSide = 0.925F * radius;
        float corner = (scale - 0.075F) * radius;
        float absX = Math.abs(x);
        float absY = Math.abs(y);
        float squareDistance = halfSide / Math.max(absX, absY);
        float straight = halfSide - corner;
        // Rays that hit a straight side return the square distance; others solve where the ray
        // meets a circle of radius corner centred at (straight, straight). Example with radius 100
        // and scale 0.3: halfSide is 92.5, corner 22.5 and straight 70. Direction (1, 0) gives
        // 92.5, and the diagonal gives 98.99 + sqrt(505.25) ≈ 121.5, which equals 70√2 + 22.5.
        if (!(squareDistance * absX <= straight) && !(squareDistance * absY <= straight)) {
            float projection = absY * straight + absX * straight;
            return projection + (float) Math.sqrt(Math.max(0.0F, projection * projection - (2 * straight * straight - corner * corner)));
        }
        return squareDistance;
    }

    /**
     * Three sources are tried in order. The first is the system wallpaper, below API 33 with
     * wallpaper access, if it is a BitmapDrawable. Next comes my_wallpaper.jpeg in the files
     * directory, then the bundled item for the stored wallpaper id.
     */
    public BitmapDrawable loadWallpaper() {
        Context appContext = (Context) this.context;
        if (Build.VERSION.SDK_INT < 33 && ThemeUtils.hasWallpaperAccess(appContext)) {
            Drawable systemDrawable = ((WallpaperManager) strokePaint).getDrawable();
            if (systemDrawable instanceof BitmapDrawable) {
                return (BitmapDrawable) systemDrawable;
            }
        }
        File wallpaperFile = new File(appContext.getFilesDir(), "my_wallpaper.jpeg");
        if (wallpaperFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(wallpaperFile.getAbsolutePath());
            return new BitmapDrawable(appContext.getResources(), bitmap);
        }
        Bitmap fallback = BitmapFactory.decodeResource(appContext.getResources(),
                ((WallpaperItem) WallpaperItems.items.get(((LauncherPrefs) ThemeUtils.getPrefs(appContext)).getWallpaperId2())).resId);
        return new BitmapDrawable(appContext.getResources(), fallback);
    }

    public Bitmap scaleWallpaper(Context context, Bitmap bitmap) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int dstW = (int) (bitmap.getWidth() * this.scale);
        int dstH = (int) (bitmap.getHeight() * this.scale);
        Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, dstW, dstH, true);
        // createScaledBitmap can return its input when the size is unchanged, so the input is
        // recycled only when a new bitmap was made.
        if (bitmap != tempBitmap) {
            bitmap.recycle();
        }
        Drawable drawable = (BitmapDrawable) this.cachedDrawable;
        if (drawable == null) {
            drawable = loadWallpaper();
            this.cachedDrawable = drawable;
        }
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.default_wallpaper);
        }
        Bitmap result = Bitmap.createBitmap(dstW, dstH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int drawableW = drawable.getIntrinsicWidth();
        int drawableH = drawable.getIntrinsicHeight();
        if (drawableW > 0 && drawableH > 0) {
            // The wallpaper is enlarged only along sides where the capture is bigger, using the
            // larger factor, and is otherwise drawn at its own size, centred and cropped. Example:
            // a 720x1600 wallpaper under a 1080x2400 capture scales by 1.5 with no offset. A
            // 2000x3000 wallpaper stays at 1.0 and shifts by (-460, -300).
            float scaleX = srcW > drawableW ? (float) srcW / drawableW : 0.0f;
            float scaleY = srcH > drawableH ? (float) srcH / drawableH : 0.0f;
            float scaleXY = Math.max(scaleX, scaleY);
            if (scaleXY <= 0.0f) {
                scaleXY = 1.0f;
            }
            float drawScaledWidth = drawableW * scaleXY;
            float drawScaledHeight = drawableH * scaleXY;
            float dx = (srcW - drawScaledWidth) / 2.0f;
            float dy = (srcH - drawScaledHeight) / 2.0f;
            canvas.save();
            canvas.scale(this.scale, this.scale);
            canvas.translate(dx, dy);
            canvas.scale(scaleXY, scaleXY);
            drawable.setBounds(0, 0, drawableW, drawableH);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            drawable.setBounds(0, 0, dstW, dstH);
            drawable.draw(canvas);
        }
        // The capture is drawn over the wallpaper, which shows through wherever the capture is
        // transparent; the caller owns the result.
        canvas.drawBitmap(tempBitmap, 0.0f, 0.0f, null);
        tempBitmap.recycle();
        return result;
    }
}
