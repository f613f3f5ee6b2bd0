/*
 * Draws a count badge over an icon's top corner as a red-tinted shadow pill, with the formatted
 * count centred on it. The constructor derives the badge size and margin from the icon size, picks
 * a base colour and sets up a white, centred text paint. Each drawBadge call moves the canvas to
 * the badge centre and sizes the pill to the text. It reuses the square placeholder or a per-width
 * cached shadow bitmap. The icon shader it builds is stored on the BadgeInfo, so it is made only
 * once per info.
 */
package app.badge;

import graphics.ColorSpec;

import app.dispatch.ThemeUtils;

import app.icon2.ShadowGenerator;

import app.prefs.LauncherPrefs;

import app.ui4.TaggedHelper;

import compat.ContextColorHelper;

import drawer.BadgeSpec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.launcher3.R;

import java.text.NumberFormat;
import java.util.Locale;

public final class BadgeRenderer {
    public final Context context;
    public final BadgeSpec activeSpec;
    public final BadgeSpec defaultSpec;
    public final ColorSpec badgeBackground;
    public final int iconSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final NumberFormat numberFormat = NumberFormat.getIntegerInstance();
    public final boolean isRtl;
    public final SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    public final Bitmap placeholder;
    public final int margin;

    public BadgeRenderer(Context context, int iconSize) {
        this.context = context;
        var res = context.getResources();
        isRtl = ThemeUtils.isRtl(res) || TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // The badge is 38% of the given icon size and the margin is 2%, so an icon of 100 gives 38
        // and 2.
        this.iconSize = (int) (iconSize * 0.38f);
        margin = (int) (iconSize * 0.02f);
        int activeWidth = res.getDimensionPixelSize(R.dimen.text_badge_size);
        activeSpec = new BadgeSpec(this, activeWidth);
        int width = res.getDimensionPixelSize(R.dimen.small_text_badge_size);
        defaultSpec = new BadgeSpec(this, width);
        int badgeColor = context.getResources().getColor(R.color.app_base_color);
        // With dynamic UI on, colour slot 4 from the helper replaces the base colour, and the base
        // colour stays when that slot is absent.
        if (((LauncherPrefs) ThemeUtils.getLauncherPrefs(context)).isEnableDynamicUi()) {
            var helper = new TaggedHelper(4);
            helper.loadColors(context);
            badgeColor = helper.getColorOrDefault(4, badgeColor);
        }
        this.badgeBackground = new ColorSpec(badgeColor);
        // The square shadow is made once here and used whenever the count text fits inside a badge
        // as wide as it is tall.
        placeholder = ShadowGenerator.createShadowBitmap(this.iconSize, this.iconSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        var tf = Typeface.createFromAsset(context.getAssets(), "fonts/SFProTextMedium.otf");
        textPaint.setTypeface(tf);
    }

    public final float getBadgeOffset(Point offset) {
        // Moves the badge centre in from the corner: with iconSize 38, margin 2 and offset.y 5
        // this gives 15.2 - 2 = 13.2.
        float n = iconSize / 2.5f;
        return n - Math.min(margin, offset.y);
    }

    public final void drawBadge(Canvas canvas, BadgeInfo info,
                                 Rect bounds, float scale, Point offset, ColorSpec color) {
        final BadgeSpec spec;
        // Items that ask for a badge use the larger text spec; null info or a missing icon gets
        // the small one, whose padding insets the icon.
        if (info != null && info.icon != null && info.icon.showBadge) {
            spec = activeSpec;
        } else {
            spec = defaultSpec;
        }
        final Context context = this.context;
        final int size = this.iconSize;
        if (info != null) {
            final int badgeColor = color.color;
            int inset = spec.padding;
            // Render the item's icon into a shader once and keep it on the badge info
            if (info.icon != null && info.shader == null) {
                var constant = info.icon.loadDrawable(context).getConstantState();
                var iconBitmap = constant.newDrawable();
                // Draws the icon inset by the spec padding on every side of a size-by-size bitmap;
                // CLAMP repeats the edge pixels outside it.
                iconBitmap.setBounds(0, 0, size - (inset * 2), size - (inset * 2));
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                c.translate(inset, inset);
                iconBitmap.draw(c);
                info.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        }
        // Paired with restore at the end, so the translate and scale below stay local to this
        // badge.
        canvas.save();
        float transScale = scale * 0.82f;
        float offOffset = getBadgeOffset(offset);
        float tX;
        // The badge sits at the top-left in RTL layouts and at the top-right otherwise, pulled
        // inward by the offset on both axes.
        if (isRtl) {
            tX = bounds.left + offOffset;
        } else {
            tX = bounds.right - offOffset;
        }
        float tY = bounds.top + offOffset;
        canvas.translate(tX, tY);
        canvas.scale(transScale, transScale);
        // SRC_IN keeps the shadow bitmap's alpha but paints it red, so every badge drawn here is
        // red whatever colour is passed in.
        final ColorFilter filter = new PorterDuffColorFilter(ContextColorHelper.getColor(context, R.color.colorRed), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        // Without info the text stays empty, giving a plain square placeholder with no number.
        String t = "";
        if (info != null) {
            var count = info.getCount();
            t = numberFormat.format(count);
        }
        TextPaint tP = this.textPaint;
        // A single character uses size 19 and longer counts use 16, so wide numbers stretch the
        // pill less.
        tP.setTextSize(ThemeUtils.getTextSize(context, t.length() <= 1 ? 19 : 16));
        final float textWidth = tP.measureText(t);
        // Width is max(size, round(0.4·size + textWidth)): with size 38 and text 30 wide this is
        // round(45.2) = 45, and anything narrower keeps the square.
        final int metricsWidth = Math.max(size, Math.round(size * 0.4f + textWidth));
        Bitmap bitmap;
        if (metricsWidth == size) {
            bitmap = placeholder;
        } else {
            // Shadow bitmaps are cached by width and never evicted, so each distinct width is
            // created only once.
            var n = bitmapCache;
            bitmap = n.get(metricsWidth);
            if (bitmap == null) {
                bitmap = ShadowGenerator.createShadowBitmap(metricsWidth, size);
                n.put(metricsWidth, bitmap);
            }
        }
        // Shifts the centre so the wider pill grows toward the icon's middle: width 45 and size 38
        // give -3.5 in LTR. Its right edge then stays at -3.5 + 22.5 = 19, the same place as the
        // square's.
        float iBias = ((metricsWidth - size) / 2f) * (isRtl ? 1 : -1);
        float x = iBias - (bitmap.getWidth() / 2f);
        float y = -bitmap.getHeight() / 2f;
        canvas.drawBitmap(bitmap, x, y, paint);
        if (!t.isEmpty()) {
            // The centred text paint puts the number on the pill's shifted centre, with its
            // baseline the size-6 text height below the badge centre.
            canvas.drawText(t, iBias, ThemeUtils.getTextSize(context, 6), tP);
        }
        canvas.restore();
    }

}
