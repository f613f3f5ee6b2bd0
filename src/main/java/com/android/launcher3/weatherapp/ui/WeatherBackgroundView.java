/*
 * Renders an animated weather scene for a WeatherScene in three phases. rebuild turns the current
 * scene and size into gradients, cached bitmaps and particle arrays, update advances them by
 * elapsed seconds, and onDraw paints them back to front. rebuild runs from onSizeChanged, from
 * setScene once the view has a width, and from onAttachedToWindow after detach has recycled the
 * sprites. The Choreographer callback runs only between start and stop, which follow aggregated
 * visibility, and it calls update then invalidate no more often than once per 32 ms. All state
 * lives in fields shared by these phases, and one seeded Random feeds layout, respawns and
 * lightning timing.
 */
package com.android.launcher3.weatherapp.ui;

import kotlin.NoWhenBranchMatchedException;

import app.math.MathUtils;

import kotlin.ranges.RangesKt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import paints.PaintFactory;

import java.util.ArrayList;
import java.util.Random;

/**
 * Animated weather background, drawn in layers at about 30fps:
 * sky gradient → sun (rays, glow) or moon (craters) → twinkling stars with an
 * occasional shooting star → drifting clouds → fog bands → rain streaks / snow
 * flakes → lightning flashes and bolts. Sprites are cached bitmaps.
 */
public final class WeatherBackgroundView extends View implements Choreographer.FrameCallback {

    /**
     * Pixels per dp; every size given in dp below (stroke widths, speeds, star sizes, sway) is
     * multiplied by it.
     */
    private final float density = getResources().getDisplayMetrics().density;

    /**
     * Scene used until setScene is called; rebuild and onDraw both read it from here.
     */
    private WeatherScene scene = new WeatherScene(SceneKind.CLOUDS, false, 1, 0.5f, 0f);
    /**
     * Seconds accumulated by update from clamped frame deltas; twinkle, pulse, ray spin, bolts and
     * shooting stars are all timed against it, and it stops advancing while the loop is stopped.
     */
    private float time = 0f;
    /**
     * Fixed seed, shared by rebuild, the build helpers, update respawns and buildBolt, so the
     * values each one draws depend on the order of calls.
     */
    private final Random rnd = new Random(11);

    // animation timing: only tick while attached + visible
    private boolean running = false;
    /**
     * Read only in start, where it decides whether the frame callback is posted at all.
     */
    private boolean animate = true; // false when system animations are off
    /**
     * Zero means the next doFrame is the first since start and must seed both timestamps instead
     * of computing a delta.
     */
    private long lastFrameNs = 0;
    private long lastDrawNs = 0; // frame-rate cap (~30fps)

    // ── reusable paints / scratch (allocation-free draws) ──
    private final Paint skyPaint = new Paint();
    /**
     * Top, middle and bottom stops of the sky gradient as opaque colors, placed at 0, 0.55 and 1
     * of the height.
     */
    private int[] skyColors = new int[3];
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerGlow = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint midGlow = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rayBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Crater fill; onDraw overwrites its alpha every frame as 0x3C scaled by bodyAlpha.
     */
    private final Paint craterPaint =
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0x3CA6A28F);
    private final Paint rimPaint;
    /**
     * Crater centers and radii are fractions of moonR measured from the moon's center, so the
     * craters scale with the disc; the three arrays are indexed together.
     */
    private final float[] craterX = {-0.30f, 0.22f, 0.05f, -0.12f, 0.36f};
    private final float[] craterY = {-0.25f, -0.32f, 0.22f, 0.38f, 0.10f};
    private final float[] craterR = {0.20f, 0.13f, 0.24f, 0.11f, 0.09f};

    /**
     * True only for night CLEAR or CLOUDS scenes with cloudiness below 0.9; it gates both the star
     * field and the shooting star.
     */
    private boolean starsOn;
    private final Paint starPaint =
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    /**
     * Parallel per-star arrays of equal length: 110 entries when stars are on, 0 otherwise.
     */
    private float[] starX = new float[0], starY = new float[0], starPhase = new float[0];
    private float[] starSpeed = new float[0], starSize = new float[0];
    /**
     * starAlpha fades stars with cloudiness; shootStart starts at -10 so no shooting star shows
     * until update reaches shootAt.
     */
    private float starAlpha = 1f, shootX, shootY, shootStart = -10f, shootAt;

    /**
     * Three puff bitmaps shared by all clouds; recycleSprites empties the array, which makes
     * onDraw skip the cloud layer.
     */
    private Bitmap[] cloudSprites = new Bitmap[0];
    private Cloud[] clouds = new Cloud[0];
    /**
     * One paint per depth band, indexed by Cloud layer, each with its own tint and alpha.
     */
    private final Paint[] cloudPaints = new Paint[3];
    { for (int i = 0; i < 3; i++) cloudPaints[i] = new Paint(Paint.FILTER_BITMAP_FLAG); }
    /**
     * Scratch destination rect reused by every bitmap draw so onDraw allocates nothing.
     */
    private final RectF dst = new RectF();

    private Bitmap fogSprite;
    /**
     * Empty unless the scene is FOG.
     */
    private Band[] bands = new Band[0];
    private final Paint fogPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Paint rainPaintFar;
    private final Paint rainPaintNear;
    /**
     * Four floats per streak, in the layout Canvas.drawLines expects: the lower end x,y, which
     * update moves, then the upper end, which layoutRain derives.
     */
    private float[] rainFar = new float[0], rainNear = new float[0];
    private float[] rainFarSpeed = new float[0], rainNearSpeed = new float[0];
    private float rainFarLen, rainNearLen;
    /**
     * Horizontal shift per unit of fall: the upper end sits to the right, and streaks move left as
     * they fall.
     */
    private final float slant = 0.16f;

    private final Paint[] snowPaints;
    /**
     * Three depth layers. snow[l] holds x,y pairs for drawPoints, while snowSpeed, snowPhase and
     * snowBase hold one value per flake.
     */
    private float[][] snow = new float[3][], snowSpeed = new float[3][];
    private float[][] snowPhase = new float[3][], snowBase = new float[3][];
    {
        // Empty arrays let update and onDraw run before the first buildSnow.
        for (int l = 0; l < 3; l++) {
            snow[l] = new float[0];
            snowSpeed[l] = new float[0];
            snowPhase[l] = new float[0];
            snowBase[l] = new float[0];
        }
    }

    private final Paint flashPaint = new Paint();
    private final Paint boltOuter, boltGlow, boltCore;
    private final Path bolt = new Path();
    /**
     * nextBolt is the time of the next strike; boltStart at -10 keeps the flash and bolt timers
     * far past their windows until the first strike.
     */
    private float nextBolt = 5f, boltStart = -10f;

    private final Paint shootPaint;

    /**
     * Null at night and after recycling; onDraw draws rays only when it is set.
     */
    private Bitmap raySprite;

    // ── init blocks ──
    {
        rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0x55FFFFFF);
    }

    {
        rainPaintFar = new Paint(Paint.ANTI_ALIAS_FLAG);
        rainPaintFar.setStyle(Paint.Style.STROKE);
        rainPaintFar.setStrokeCap(Paint.Cap.ROUND);
        rainPaintNear = new Paint(Paint.ANTI_ALIAS_FLAG);
        rainPaintNear.setStyle(Paint.Style.STROKE);
        rainPaintNear.setStrokeCap(Paint.Cap.ROUND);
    }

    {
        // With round caps, drawPoints renders each flake as a disc whose diameter is the stroke
        // width buildSnow sets per layer.
        Paint[] sp = new Paint[3];
        for (int i = 0; i < 3; i++) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setColor(0xFFFFFFFF);
            sp[i] = p;
        }
        snowPaints = sp;
    }

    {
        // Three strokes of the same bolt path, drawn wide to narrow, give a glow around a bright
        // core; onDraw sets their widths and colors each frame.
        boltOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        boltOuter.setStyle(Paint.Style.STROKE);
        boltOuter.setStrokeJoin(Paint.Join.ROUND);
        boltOuter.setStrokeCap(Paint.Cap.ROUND);
        boltGlow = new Paint(Paint.ANTI_ALIAS_FLAG);
        boltGlow.setStyle(Paint.Style.STROKE);
        boltGlow.setStrokeJoin(Paint.Join.ROUND);
        boltGlow.setStrokeCap(Paint.Cap.ROUND);
        boltCore = new Paint(Paint.ANTI_ALIAS_FLAG);
        boltCore.setStyle(Paint.Style.STROKE);
        boltCore.setStrokeJoin(Paint.Join.ROUND);
        boltCore.setStrokeCap(Paint.Cap.ROUND);
    }

    {
        shootPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shootPaint.setStrokeCap(Paint.Cap.ROUND);
        shootPaint.setColor(0xFFFFFFFF);
    }

    public WeatherBackgroundView(Context ctx) { this(ctx, null); }
    public WeatherBackgroundView(Context ctx, AttributeSet attrs) { super(ctx, attrs); }

    /** Makes an RGB value fully opaque. */
    private int hex(int argb) { return 0xFF000000 | argb; }

    /**
     * An equal scene is ignored only once the view is laid out. Before layout the scene is stored
     * and rebuild waits for onSizeChanged, which runs it when both sides are positive.
     */
    public final void setScene(WeatherScene s) {
        if (s.equals(scene) && getWidth() > 0) return;
        scene = s;
        if (getWidth() > 0) rebuild();
        invalidate();
    }

    /**
     * Returns three opaque sky stops, top to bottom. Each kind picks a day or night triple, CLOUDS
     * blends toward gray by cloudiness, FOG at intensity 2 uses its own triple, and tint then adds
     * twilight. The arrays are created on every call, so tint's in-place writes never touch shared
     * data.
     */
    public final int[] palette(WeatherScene s) {
        int[] c = {0x2C7BE5, 0x4E9BEF, 0x86BDF3};
        int[] night = {0x070B1F, 0x121C4A, 0x27407F};
        switch (s.getKind()) {
            case CLEAR:
                if (s.getNight()) c = night;
                break;
            case CLOUDS: {
                if (s.getNight()) c = night;
                // The 0.8 exponent lifts low values: cloudiness 0.5 gives amt of about 0.57, the
                // weight passed to blend.
                float amt = (float) Math.pow(s.getCloudiness(), 0.8);
                int[] gray = s.getNight()
                        ? new int[]{0x0E1422, 0x1B2536, 0x2E3B52}
                        : new int[]{0x5F7691, 0x7B90A8, 0x93A7BC};
                // Writes into c, which at night is the local night array; both base arrays are
                // created per call.
                for (int i = 0; i < 3; i++) c[i] = MathUtils.blend(hex(c[i]), amt, hex(gray[i]));
                break;
            }
            case RAIN:
                c = s.getNight() ? new int[]{0x0F151F, 0x1A2432, 0x2A394B}
                        : new int[]{0x3B4A5C, 0x55677B, 0x73889D};
                break;
            case THUNDER:
                c = s.getNight() ? new int[]{0x0B0C16, 0x171829, 0x2A2B42}
                        : new int[]{0x1E2030, 0x34364D, 0x54566F};
                break;
            case SNOW:
                c = s.getNight() ? new int[]{0x1B2740, 0x2F4263, 0x4B6286}
                        : new int[]{0x6E87A6, 0x93A9C1, 0xB7C6D6};
                break;
            case FOG:
                c = s.getIntensity() == 2
                        ? (s.getNight() ? new int[]{0x241F19, 0x3A3328, 0x544A3A}
                                : new int[]{0x7A6850, 0x93805F, 0xAB9672})
                        : (s.getNight() ? new int[]{0x1E242B, 0x323B45, 0x4A5561}
                                : new int[]{0x76848F, 0x8F9CA8, 0xA6B1BC});
                break;
        }
        // Stops are written as plain RGB above; hex adds full alpha before blending and shading.
        int[] out = {hex(c[0]), hex(c[1]), hex(c[2])};
        return tint(out, s);
    }

    /**
     * Blends the stops toward fixed twilight colors with weights 0.30, 0.40 and 0.65 of k from top
     * to bottom, so the lower sky shifts most. RAIN, SNOW and FOG halve k: twilight 1 on RAIN
     * gives a bottom weight of 0.325. THUNDER, or twilight of zero or less, returns the stops
     * unchanged. The method modifies and returns c.
     */
    private int[] tint(int[] c, WeatherScene s) {
        if (s.getTwilight() <= 0f || s.getKind() == SceneKind.THUNDER) return c;
        boolean redish = s.getKind() == SceneKind.RAIN || s.getKind() == SceneKind.SNOW
                || s.getKind() == SceneKind.FOG;
        float k = s.getTwilight() * (redish ? 0.5f : 1f);
        c[0] = MathUtils.blend(c[0], k * 0.30f, hex(0x3B4F9A));
        c[1] = MathUtils.blend(c[1], k * 0.40f, hex(0x8A6FB5));
        c[2] = MathUtils.blend(c[2], k * 0.65f, hex(0xF08A4B));
        return c;
    }

    // ── rebuild layer specs (on resize / scene change) ──
    private void rebuild() {
        // Everything that depends on size or scene is rebuilt here; the sub-builders receive w and
        // h as parameters.
        final float w = getWidth(), h = getHeight();
        final WeatherScene s = scene;

        skyColors = palette(s);
        skyPaint.setShader(new LinearGradient(0, 0, 0, h, skyColors,
                new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));

        // b is how strongly the sun or moon is hidden.
        float b;
        switch (s.getKind()) {
            case CLEAR: b = 0f; break;
            case CLOUDS: b = s.getCloudiness(); break;
            default: b = 1f; break;
        }
        // Body fade: CLEAR gives 1. CLOUDS at cloudiness 0.5 gives 1 - 0.575 = 0.425 and hides the
        // body from about 0.87. Every other kind gives a negative value that is clamped to 0.
        bodyAlpha = RangesKt.coerceIn(1f - b * 1.15f, 0f, 1f);
        bodyX = s.getNight() ? w * 0.22f : w * 0.80f;
        // By day, twilight lowers the sun: twilight 1 moves it from 0.095h to 0.295h.
        bodyY = h * 0.095f
                + (s.getNight() ? 0f : s.getTwilight() * (h * 0.20f));
        // The previous ray bitmap is freed before a new one may be made below; at night it stays
        // null.
        if (raySprite != null && !raySprite.isRecycled()) raySprite.recycle();
        raySprite = null;
        // The moon uses a glow, a disc shaded from an off-center highlight, and a rim stroke.
        // These shaders are fixed to bodyX and bodyY, so they are rebuilt whenever the body moves.
        if (s.getNight()) {
            moonR = w * 0.058f;
            glowPaint.setShader(new RadialGradient(bodyX, bodyY, w * 0.42f,
                    new int[]{alpha(0xFFB9C8F0, 110), alpha(0xFFB9C8F0, 34), 0x00FFFFFF},
                    new float[]{0f, 0.3f, 1f}, Shader.TileMode.CLAMP));
            discPaint.setShader(new RadialGradient(bodyX - moonR * 0.35f, bodyY - moonR * 0.35f,
                    moonR * 1.7f, new int[]{0xFFFFFFFF, 0xFFEFEBDC, 0xFFC9C5B3},
                    new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            rimPaint.setStrokeWidth(1.5f * density);
        } else {
            // twilight arriving warms the normal sun toward gold
            float twi = RangesKt.coerceIn(s.getTwilight(), 0f, 1f);
            // Three nested radial glows at 0.85w, 0.30w and 0.085w. onDraw draws circles of
            // exactly these radii, so each gradient reaches its last stop at its circle's edge.
            outerGlow.setShader(new RadialGradient(bodyX, bodyY, w * 0.85f,
                    new int[]{alpha(warmed(twi, 0xFFFFF3C4), 150), alpha(warmed(twi, 0xFFFFE9A6), 64), 0x00FFFFFF},
                    new float[]{0f, 0.26f, 1f}, Shader.TileMode.CLAMP));
            midGlow.setShader(new RadialGradient(bodyX, bodyY, w * 0.30f,
                    new int[]{0xFFFFFFFF, alpha(warmed(twi, 0xFFFFF6D0), 150), 0x00FFFFFF},
                    new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP));
            corePaint.setShader(new RadialGradient(bodyX, bodyY, w * 0.085f,
                    new int[]{0xFFFFFFFF, 0xFFFFFFFF, alpha(warmed(twi, 0xFFFFF3C0), 150), 0x00FFFFFF},
                    new float[]{0f, 0.5f, 0.8f, 1f}, Shader.TileMode.CLAMP));
            raySprite = makeRays();
        }

        starsOn = s.getNight() && (s.getKind() == SceneKind.CLEAR || s.getKind() == SceneKind.CLOUDS)
                && s.getCloudiness() < 0.9f;
        // Stars fade with cloudiness: 0.5 gives 0.45, which also keeps shooting stars off, since
        // update needs more than 0.5.
        starAlpha = RangesKt.coerceIn(1f - s.getCloudiness() * 1.1f, 0f, 1f);
        int nStars = starsOn ? 110 : 0;
        // Positions fill the width and the top 62% of the height; phases span about one full
        // cycle, and speeds run from 0.6 to 2.4 radians per second.
        starX = new float[nStars]; for (int i = 0; i < nStars; i++) starX[i] = rnd.nextFloat() * w;
        starY = new float[nStars]; for (int i = 0; i < nStars; i++) starY[i] = rnd.nextFloat() * h * 0.62f;
        starPhase = new float[nStars]; for (int i = 0; i < nStars; i++) starPhase[i] = rnd.nextFloat() * 6.28f;
        starSpeed = new float[nStars]; for (int i = 0; i < nStars; i++) starSpeed[i] = 0.6f + rnd.nextFloat() * 1.8f;
        starSize = new float[nStars]; for (int i = 0; i < nStars; i++) starSize[i] = (0.5f + rnd.nextFloat() * 1.1f) * density;
        // The first shooting star is due 8 to 16 seconds from now.
        shootAt = time + 8f + rnd.nextFloat() * 8f;

        // buildClouds must run before buildFog: its recycleSprites call frees and nulls the fog
        // bitmap, which buildFog then recreates only for FOG scenes.
        buildClouds(w, h);
        buildFog(w, h);
        buildRain(w, h);
        buildSnow(w, h);

        // The first strike comes 1.8 to 3.3 seconds after a rebuild; boltStart is reset so a stale
        // bolt does not replay.
        nextBolt = time + 1.8f + rnd.nextFloat() * 1.5f;
        boltStart = -10f;
    }

    // shader helpers
    private static int alpha(int rgb, int a) { return MathUtils.withAlpha(rgb, a); }
    /**
     * Pulls a glow color toward a fixed warm color by at most 55%, reached when twilight is 1.
     */
    private static int warmed(float twi, int cream) { return MathUtils.blend(cream, twi * 0.55f, 0xFFFFA25C); }

    /**
     * Makes three cloud sprites, picks tint and alpha for three depth bands, and lays clouds out
     * across the width. Sprite width is a quarter of the view but at least 160 px, and height is
     * 0.42 of the width, matching the 0.42 aspect onDraw uses.
     */
    private void buildClouds(float w, float h) {
        // rebuild has already replaced raySprite, so it is kept across the sprite cleanup.
        Bitmap rays = raySprite;
        raySprite = null;
        // Also frees the cloud and fog bitmaps from the previous build.
        recycleSprites();
        raySprite = rays;
        final WeatherScene s = scene;
        int sw = (int) (w / 4f); if (sw < 160) sw = 160;
        int sh = (int) (sw * 0.42f);
        Bitmap[] puffs = new Bitmap[3];
        // Fixed seeds 100, 117 and 134 give the same three shapes on every rebuild.
        for (int v = 0; v < 3; v++) puffs[v] = makeCloud(sw, sh, 100 + v * 17L);
        cloudSprites = puffs;

        // amt is cloud cover; RAIN adds 0.10 per intensity step.
        float amt;
        switch (s.getKind()) {
            case CLEAR: amt = 0.15f; break;
            case CLOUDS: amt = s.getCloudiness(); break;
            case RAIN: amt = 0.75f + s.getIntensity() * 0.10f; break;
            case THUNDER: amt = 1f; break;
            case SNOW: amt = 0.70f; break;
            case FOG: amt = 0.40f; break;
            default: throw new NoWhenBranchMatchedException();
        }
        float speed = (s.getKind() == SceneKind.THUNDER
                || (s.getKind() == SceneKind.RAIN && s.getIntensity() == 2)) ? 1.8f
                : s.getKind() == SceneKind.RAIN ? 1.3f : 1.0f;
        // Cloud tint depends on kind and on day or night; SRC_IN replaces each sprite's color with
        // it while keeping the sprite's alpha.
        long full = s.getNight() ? 0xFF5A6B8C : 0xFFFFFFFF;
        if (s.getKind() == SceneKind.RAIN) full = s.getNight() ? 0xFF3A4658 : 0xFF8C9BAB;
        else if (s.getKind() == SceneKind.THUNDER) full = s.getNight() ? 0xFF23253A : 0xFF4A4D63;
        else if (s.getKind() == SceneKind.SNOW) full = s.getNight() ? 0xFF6E7F9E : 0xFFE5ECF4;
        else if (s.getKind() == SceneKind.FOG) full = s.getNight() ? 0xFF5A646F : 0xFFC8D0D8;
        int tint = (int) full;
        float[] gray = {0.48f, 0.62f, 0.74f};
        for (int i = 0; i < 3; i++) {
            cloudPaints[i].setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
            // Alpha grows with cover and with band depth. amt 1 in band 2 gives 255 * 0.74 = 188;
            // amt 0.15 in band 0 gives 0.6175 * 122.4 = 75.
            cloudPaints[i].setAlpha(RangesKt.coerceIn((int) ((0.55f + 0.45f * amt) * (255 * gray[i])), 0, 255));
        }

        ArrayList<Cloud> out = new ArrayList<>();
        // Per band: vertical start as a fraction of h, cloud width as a fraction of w, and speed
        // in dp per second. Later bands are lower, wider and faster.
        float[] bandYs = {0.03f, 0.10f, 0.20f};
        float[] bandW = {0.62f, 0.85f, 1.15f};
        float[] bandSp = {5f, 9f, 14f};
        for (int b = 0; b < 3; b++) {
            // Count per band: CLEAR at amt 0.15 gives 0, 0 and 1 cloud; THUNDER at amt 1 with the
            // 1.4 boost gives 3, 4 and 6.
            int n = Math.round((2f + b * 1.2f) * amt * (s.getKind() == SceneKind.CLEAR ? 1f : 1.4f));
            for (int i = 0; i < n; i++) {
                float bw = w * bandW[b];
                float cw = bw * (0.8f + rnd.nextFloat() * 0.4f);
                // Spread places cloud i in slot i of n with jitter, then maps it onto x from -cw
                // to w. Clouds therefore start staggered, some partly off the left edge.
                float spread = (rnd.nextFloat() * 0.8f + i) / Math.max(1, n);
                float x = spread * (w + cw) - cw;
                // Thin CLOUDS scenes scatter clouds over a 40% taller vertical range.
                float y = h * (bandYs[b]
                        + rnd.nextFloat() * 0.22f * (s.getKind() == SceneKind.CLOUDS && s.getCloudiness() < 0.5f ? 1.4f : 1f));
                out.add(new Cloud(x, y, cw, rnd.nextInt(3),
                        (0.8f + rnd.nextFloat() * 0.4f) * (bandSp[b] * density * speed), b));
            }
        }
        clouds = out.toArray(new Cloud[0]);
    }

    /**
     * Builds the fog sprite and four bands only for FOG. Other kinds get no bands, and the sprite
     * stays null from the earlier recycle.
     */
    private void buildFog(float w, float h) {
        final WeatherScene s = scene;
        if (s.getKind() != SceneKind.FOG) { bands = new Band[0]; return; }
        int sw = 256, sh = 80;
        Bitmap sprite = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(sprite);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Random fr = new Random(5);
        // Seven soft puffs spaced from 0.1 to 0.9 of the width along the middle row; the fixed
        // seed makes the sprite the same each time.
        for (int i = 0; i < 7; i++) {
            float cx = sw * (0.1f + i * 0.8f / 6f);
            float r = sh * (0.9f + fr.nextFloat() * 0.6f);
            p.setShader(new RadialGradient(cx, sh / 2f, r,
                    new int[]{0xC0FFFFFF, 0x50FFFFFF, 0x00FFFFFF},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
            c.drawCircle(cx, sh / 2f, r, p);
        }
        // DST_IN keeps the existing pixels scaled by the gradient's alpha. The first pass fades
        // the top and bottom, the second the left and right, so the stretched sprite has no hard
        // edge.
        Paint fade = new Paint(Paint.ANTI_ALIAS_FLAG);
        fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fade.setShader(new LinearGradient(0, 0, 0, sh,
                new int[]{0x00FFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.35f, 0.65f, 1f}, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, sw, sh, fade);
        fade.setShader(new LinearGradient(0, 0, sw, 0,
                new int[]{0x00FFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.2f, 0.8f, 1f}, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, sw, sh, fade);
        fogSprite = sprite;

        int fc = s.getNight() ? 0xFF8A949E : s.getIntensity() == 2 ? 0xFFE0CBA6 : 0xFFE6ECF1;
        fogPaint.setColorFilter(new PorterDuffColorFilter(fc, PorterDuff.Mode.SRC_IN));
        // Intensity 0 is faintest at 110, intensity 1 is 160, and any other value is 150.
        fogPaint.setAlpha(s.getIntensity() == 0 ? 110 : s.getIntensity() == 1 ? 160 : 150);

        // Bands are 2.0 to 3.2 view widths wide. They start at 0.30, 0.47, 0.64 and 0.81 of the
        // height and move at 5, 9, 13 and 17 dp/s, with odd bands going left.
        bands = new Band[4];
        for (int i = 0; i < 4; i++) {
            float bw = w * (2.0f + i * 0.4f);
            bands[i] = new Band(-rnd.nextFloat() * bw * 0.5f, h * (0.30f + i * 0.17f),
                    bw, h * 0.30f,
                    (5f + i * 4f) * density * (i % 2 == 0 ? 1f : -1f));
        }
    }

    /**
     * Fills the two streak layers for RAIN and THUNDER; THUNDER always uses intensity 2. Counts
     * are 70, 130 or 220, with 60% far: 220 gives 132 far and 88 near. Intensity 0 is a shower
     * with shorter, thinner streaks at one fixed speed per layer; higher intensities get longer,
     * thicker streaks with random speeds.
     */
    private void buildRain(float w, float h) {
        final WeatherScene s = scene;
        if (s.getKind() != SceneKind.RAIN && s.getKind() != SceneKind.THUNDER) {
            // update and onDraw go by array length, so empty arrays switch rain off.
            rainFar = new float[0]; rainNear = new float[0]; return;
        }
        int intensity = s.getKind() == SceneKind.THUNDER ? 2 : s.getIntensity();
        int count = intensity == 0 ? 70 : intensity == 1 ? 130 : 220;
        int farN = count * 6 / 10, nearN = count - farN;
        boolean shower = intensity == 0;
        rainFarLen = (shower ? 10f : 16f) * density;
        rainNearLen = (shower ? 16f : 28f) * density;
        rainFar = new float[farN * 4];
        rainNear = new float[nearN * 4];
        float[] fs = new float[farN], ns = new float[nearN];
        for (int i = 0; i < farN; i++) fs[i] = (shower ? 420f : (650f + rnd.nextFloat() * 150f)) * density;
        rainFarSpeed = fs;
        for (int i = 0; i < nearN; i++) ns[i] = (shower ? 560f : (950f + rnd.nextFloat() * 250f)) * density;
        rainNearSpeed = ns;
        // x spans 1.25 widths because streaks move left as they fall, which keeps the right edge
        // filled.
        for (int i = 0; i < farN; i++) { rainFar[i * 4] = 1.25f * w * rnd.nextFloat(); rainFar[i * 4 + 1] = rnd.nextFloat() * h; }
        for (int i = 0; i < nearN; i++) { rainNear[i * 4] = w * 1.25f * rnd.nextFloat(); rainNear[i * 4 + 1] = rnd.nextFloat() * h; }
        rainPaintFar.setStrokeWidth((shower ? 0.8f : 1.1f) * density);
        rainPaintNear.setStrokeWidth((shower ? 1.1f : 1.8f) * density);
        // By day streaks are drawn at 85%: far alpha 59, near alpha 110.
        float fade = s.getNight() ? 1f : 0.85f;
        rainPaintFar.setColor(MathUtils.withAlpha(0xFFDCE8F5, (int) (70 * fade)));
        rainPaintNear.setColor(MathUtils.withAlpha(0xFFE8F1FA, (int) (130 * fade)));
        // Fills each streak's upper end before the first draw.
        layoutRain();
    }

    /**
     * Splits the total 50/30/20 across three depth layers: intensity 2 gives 110, 66 and 44
     * flakes. Far layers are smaller, slower and fainter.
     */
    private void buildSnow(float w, float h) {
        final WeatherScene s = scene;
        if (s.getKind() != SceneKind.SNOW) {
            // Only snow is reset; the other per-flake arrays may keep old lengths, but every loop
            // counts flakes from snow[l].
            snow = new float[3][]; for (int l = 0; l < 3; l++) snow[l] = new float[0]; return;
        }
        int intensity = s.getIntensity();
        int total = intensity == 0 ? 70 : intensity == 1 ? 130 : 220;
        int[] counts = {total * 5 / 10, total * 3 / 10, total * 2 / 10};
        float[] sizes = {1.8f, 3.0f, 4.6f};
        float[] speeds = {38f, 62f, 95f};
        int[] alphas = {150, 205, 245};
        for (int l = 0; l < 3; l++) {
            snow[l] = new float[counts[l] * 2];
            snowBase[l] = new float[counts[l]];
            float[] sp = new float[counts[l]];
            // Each flake's speed is within 25% of its layer's dp/s value.
            for (int i = 0; i < counts[l]; i++) sp[i] = speeds[l] * (0.75f + rnd.nextFloat() * 0.5f) * density;
            snowSpeed[l] = sp;
            float[] ph = new float[counts[l]];
            for (int i = 0; i < counts[l]; i++) ph[i] = rnd.nextFloat() * 6.28f;
            snowPhase[l] = ph;
            for (int i = 0; i < counts[l]; i++) {
                // snowBase is the x without sway; update adds the sway to it each frame.
                snowBase[l][i] = rnd.nextFloat() * w;
                snow[l][i * 2] = snowBase[l][i];
                snow[l][i * 2 + 1] = rnd.nextFloat() * h;
            }
            snowPaints[l].setStrokeWidth(sizes[l] * density);
            snowPaints[l].setAlpha(alphas[l]);
        }
    }

    /**
     * Recomputes each streak's upper end from its lower end: slant * length to the right and
     * length upward. It runs after every move so both ends stay in step.
     */
    private void layoutRain() {
        int farN = rainFar.length / 4;
        for (int i = 0; i < farN; i++) {
            float x = rainFar[i * 4], y = rainFar[i * 4 + 1];
            rainFar[i * 4 + 2] = x + slant * rainFarLen;
            rainFar[i * 4 + 3] = y - rainFarLen;
        }
        int nearN = rainNear.length / 4;
        for (int i = 0; i < nearN; i++) {
            float x = rainNear[i * 4], y = rainNear[i * 4 + 1];
            rainNear[i * 4 + 2] = x + slant * rainNearLen;
            rainNear[i * 4 + 3] = y - rainNearLen;
        }
    }

    /**
     * Paints ten radial puffs along the sprite. arch is near 0 at the ends and near 1 in the
     * middle, so middle puffs are larger and sit higher. For i = 0, t = 0.05 and arch = 0.1,
     * giving a radius of 0.194h to 0.2h; near the middle, arch 0.9 gives up to 0.36h.
     */
    private Bitmap makeCloud(int w, int h, long seed) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Random r = new Random(seed);
        int n = 10;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < n; i++) {
            float t = (i + 0.5f) / n;
            float arch = 1f - Math.abs(t - 0.5f) * 2f;
            float r2 = ((0.7f + r.nextFloat() * 0.3f) * (0.2f * arch) + 0.18f) * h;
            float cx = w * (0.12f + t * 0.76f);
            // Each puff center rises above 0.7h by 0.25 to 0.25 + 0.55·arch of its radius, so the
            // overlapping puffs form a domed top over a flatter base.
            float cy = h * 0.70f - (r.nextFloat() * (arch * 0.55f) + 0.25f) * r2;
            p.setShader(new RadialGradient(cx, cy, r2,
                    new int[]{0xF2FFFFFF, 0x80FFFFFF, 0x00FFFFFF},
                    new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            c.drawCircle(cx, cy, r2, p);
        }
        return b;
    }

    /**
     * Builds a 256 px ray texture. Nine lobes at jittered angles, each a Gaussian in angle with
     * its own weight and width, are summed into 145 sweep-gradient stops. A lobe adds its full
     * weight at its center and about 61% of it one width away, where the exponent is -0.5. A
     * DST_IN radial mask then fades the rays to transparent at the edge.
     */
    private Bitmap makeRays() {
        int size = 256;
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        int n = 8;
        Random rr = new Random(21);
        float[] centers = new float[n + 1]; for (int i = 0; i <= n; i++) centers[i] = (i + rr.nextFloat() * 0.6f) / (n + 1);
        float[] weights = new float[n + 1]; for (int i = 0; i <= n; i++) weights[i] = 0.45f + rr.nextFloat() * 0.55f;
        float[] widths = new float[n + 1]; for (int i = 0; i <= n; i++) widths[i] = 0.010f + rr.nextFloat() * 0.016f;
        int steps = 144;
        int[] colors = new int[steps + 1];
        float[] positions = new float[steps + 1];
        for (int s = 0; s <= steps; s++) {
            float u = s / (float) steps;
            float a = 0f;
            for (int i = 0; i <= n; i++) {
                // angular distance wraps around the circle
                float dd = Math.abs(u - centers[i]); if (dd > 0.5f) dd = 1f - dd;
                a += weights[i] * (float) Math.exp(-(dd * dd) / (widths[i] * 2.0 * widths[i]));
            }
            // Overlapping lobes can sum past 1, so the sum is clamped before it becomes an alpha.
            colors[s] = MathUtils.withAlpha(0xFFFFFFFF, (int) (RangesKt.coerceIn(a, 0f, 1f) * 255));
            positions[s] = u;
        }
        // Sets the last stop equal to the first so there is no seam where the sweep wraps from 1
        // back to 0.
        colors[steps] = colors[0];
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(new SweepGradient(size / 2f, size / 2f, colors, positions));
        c.drawRect(0, 0, size, size, p);
        Paint fadeOut = new Paint();
        fadeOut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadeOut.setShader(new RadialGradient(size / 2f, size / 2f, size / 2f,
                new int[]{0xFFFFFFFF, 0xB3FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.22f, 1f}, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, size, size, fadeOut);
        return b;
    }

    /**
     * Frees the cached ray, cloud and fog bitmaps and leaves empty or null references, which
     * onDraw treats as missing layers.
     */
    private void recycleSprites() {
        if (raySprite != null && !raySprite.isRecycled()) raySprite.recycle();
        raySprite = null;
        for (Bitmap b : cloudSprites) if (!b.isRecycled()) b.recycle();
        cloudSprites = new Bitmap[0];
        if (fogSprite != null && !fogSprite.isRecycled()) fogSprite.recycle();
        fogSprite = null;
    }

    /**
     * Below API 26 there is no system query, so animation is assumed on.
     */
    private boolean animationsEnabled() {
        if (Build.VERSION.SDK_INT >= 26) return ValueAnimator.areAnimatorsEnabled();
        return true;
    }

    // animation loop
    private void start() {
        // With animations off, or already running, only one redraw is requested, so the scene
        // holds at its current time. Resetting lastFrameNs makes the first callback seed the
        // timestamps instead of measuring across the stopped period.
        animate = animationsEnabled();
        if (!animate || running) { invalidate(); return; }
        running = true;
        lastFrameNs = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    private void stop() {
        if (running) Choreographer.getInstance().removeFrameCallback(this);
        running = false;
    }

    /**
     * Reposts itself every frame while running, but advances and redraws only once 32 ms have
     * passed since the last draw: at 60 Hz that is every other vsync, with dt near 0.033. dt
     * covers the time since the last draw and is capped at 0.1 s, so a stall cannot make particles
     * jump.
     */
    @Override public void doFrame(long frameTimeNanos) {
        if (!running) return;
        if (lastFrameNs == 0) { lastFrameNs = frameTimeNanos; lastDrawNs = frameTimeNanos; }
        if (frameTimeNanos - lastDrawNs >= 32_000_000L) { // ~30fps cap
            float dt = RangesKt.coerceIn((frameTimeNanos - lastFrameNs) / 1_000_000_000f, 0f, 0.1f);
            lastFrameNs = frameTimeNanos;
            lastDrawNs = frameTimeNanos;
            update(dt);
            invalidate();
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Advances every layer by dt seconds and schedules timed events. w and h are read live, so
     * particles respawn within the current size.
     */
    private void update(float dt) {
        time += dt;
        float w = getWidth(), h = getHeight();

        for (Cloud cl : clouds) {
            cl.setX(cl.getX() + cl.getSpeed() * dt);
            // A cloud that leaves the right edge re-enters fully hidden on the left.
            if (cl.getX() > w) cl.setX(-cl.getW());
        }
        for (Band band : bands) {
            band.setX(band.getX() + band.getSpeed() * dt);
            // Each band is drawn as two copies side by side. A right-moving band that passes 0
            // jumps back half its width, and a left-moving one past -W/2 jumps forward half, which
            // keeps x between about -W/2 and 0.
            if (band.getX() > 0 && band.getSpeed() > 0) band.setX(band.getX() - band.getW() * 0.5f);
            if (band.getX() < -band.getW() * 0.5f && band.getSpeed() < 0) band.setX(band.getX() + band.getW() * 0.5f);
        }

        int farN = rainFar.length / 4;
        for (int i = 0; i < farN; i++) {
            float sp = rainFarSpeed[i] * dt;
            rainFar[i * 4 + 1] += sp;
            rainFar[i * 4] -= sp * slant;
            // A streak respawns once its upper end is below the bottom, restarting up to 40 dp
            // above the top at a new x.
            if (rainFar[i * 4 + 1] - rainFarLen > h) {
                rainFar[i * 4 + 1] = -rnd.nextFloat() * 40f * density;
                rainFar[i * 4] = 1.25f * w * rnd.nextFloat();
            }
        }
        int nearN = rainNear.length / 4;
        for (int i = 0; i < nearN; i++) {
            float sp = rainNearSpeed[i] * dt;
            rainNear[i * 4 + 1] += sp;
            rainNear[i * 4] -= sp * slant;
            if (rainNear[i * 4 + 1] - rainNearLen > h) {
                rainNear[i * 4 + 1] = -rnd.nextFloat() * 40f * density;
                rainNear[i * 4] = w * 1.25f * rnd.nextFloat();
            }
        }
        // Upper ends follow the moved lower ends.
        layoutRain();

        for (int l = 0; l < 3; l++) {
            int n = snow[l].length / 2;
            for (int i = 0; i < n; i++) {
                float x = snowBase[l][i];
                // Sway amplitude grows with depth: 14, 20 and 26 dp for layers 0 to 2. All flakes
                // share one 0.9 rad/s clock, each offset by its own phase.
                float drift = (l * 6f + 14f) * (float) Math.sin(time * 0.9f + snowPhase[l][i]);
                float y = snow[l][i * 2 + 1] + snowSpeed[l][i] * dt;
                snow[l][i * 2] = x + drift * density;
                snow[l][i * 2 + 1] = y;
                // A flake that passes 10 dp below the bottom re-enters 10 dp above the top at a
                // fresh base x.
                if (y > h + 10f * density) {
                    snow[l][i * 2 + 1] = -10f * density;
                    snowBase[l][i] = rnd.nextFloat() * w;
                }
            }
        }

        // A strike sets boltStart, which drives the flash and bolt timing in onDraw, and schedules
        // the next strike 3.5 to 7 seconds later.
        if (scene.getKind() == SceneKind.THUNDER && time >= nextBolt) {
            boltStart = time;
            nextBolt = time + 3.5f + rnd.nextFloat() * 3.5f;
            buildBolt(w, h);
        }
        // Shooting stars need stars on and starAlpha above 0.5. The next one is due 14 to 28
        // seconds later and starts at 0.1 to 0.6 of the width and 0.05 to 0.25 of the height.
        if (starsOn && starAlpha > 0.5f && time >= shootAt) {
            shootStart = time;
            shootAt = time + 14f + rnd.nextFloat() * 14f;
            shootX = w * (0.1f + rnd.nextFloat() * 0.5f);
            shootY = h * (0.05f + rnd.nextFloat() * 0.2f);
        }
    }

    /**
     * Builds a jagged bolt path from just above the top through 12 segments that cover on average
     * 46% of the height. At steps 3 or 4, 6 or 7, and 9, a four-segment branch goes to one side,
     * then moveTo returns the pen to the trunk so the trunk continues unbroken. The flash gradient
     * is centered on the strike's starting x.
     */
    private void buildBolt(float w, float h) {
        bolt.reset();
        float x0 = w * (0.18f + rnd.nextFloat() * 0.64f);
        float y0 = -h * 0.01f;
        bolt.moveTo(x0, y0);
        int steps = 12;
        float segH = h * 0.46f / steps;
        int[] branchAt = {3 + rnd.nextInt(2), 6 + rnd.nextInt(2), 9};
        float x = x0, y = y0;
        for (int i = 0; i < steps; i++) {
            x += (rnd.nextFloat() - 0.5f) * w * 0.16f;
            y += segH * (0.7f + rnd.nextFloat() * 0.6f);
            bolt.lineTo(x, y);
            boolean isBranch = false;
            for (int bAt : branchAt) if (i == bAt) { isBranch = true; break; }
            if (isBranch) {
                boolean right = rnd.nextBoolean();
                int n = 4; float bx = x, by = y;
                for (int j = 0; j < n; j++) {
                    bx += w * (0.04f + rnd.nextFloat() * 0.05f) * (right ? 1f : -1f);
                    by += segH * (0.5f + rnd.nextFloat() * 0.7f);
                    bolt.lineTo(bx, by);
                }
                bolt.moveTo(x, y);
            }
        }
        flashPaint.setShader(new RadialGradient(x0, h * 0.08f, h * 0.55f,
                new int[]{0xFFF2F6FF, 0x78E4ECFF, 0x24DCE6FF, 0x00FFFFFF},
                new float[]{0f, 0.2f, 0.55f, 1f}, Shader.TileMode.CLAMP));
    }

    // ── drawing ──
    @Override public void onDraw(Canvas cv) {
        // Paints back to front from state set by rebuild and update. Paints are shared across
        // frames, so each alpha is set just before use.
        float w = getWidth(), h = getHeight();
        final WeatherScene s = scene;

        // sky gradient first; every other layer paints over it
        cv.drawRect(0, 0, w, h, skyPaint);

        if (bodyAlpha > 0) {
            // A slow swell between 0.94 and 1.0 with a period of about 9 seconds, applied to the
            // glows and rays but not to the core or the disc.
            float pulse = 0.94f + 0.06f * (float) Math.sin(time * 0.7f);
            if (!s.getNight()) {
                if (raySprite != null) {
                    // The ray sprite is stretched to a square 1.9h across, centered on the sun,
                    // and turned 1.2 degrees per second of time; its alpha is half the glow's.
                    float rad = h * 0.95f;
                    dst.set(bodyX - rad, bodyY - rad, bodyX + rad, bodyY + rad);
                    rayBitmapPaint.setAlpha((int) (127.5f * bodyAlpha * pulse));
                    cv.save();
                    cv.rotate(time * 1.2f, bodyX, bodyY);
                    cv.drawBitmap(raySprite, null, dst, rayBitmapPaint);
                    cv.restore();
                }
                outerGlow.setAlpha((int) (255 * bodyAlpha * pulse));
                cv.drawCircle(bodyX, bodyY, w * 0.85f, outerGlow);
                midGlow.setAlpha((int) (255 * bodyAlpha * pulse));
                cv.drawCircle(bodyX, bodyY, w * 0.3f, midGlow);
                corePaint.setAlpha((int) (255 * bodyAlpha));
                cv.drawCircle(bodyX, bodyY, w * 0.085f, corePaint);
            } else {
                glowPaint.setAlpha((int) (255 * bodyAlpha * pulse));
                cv.drawCircle(bodyX, bodyY, w * 0.42f, glowPaint);
                discPaint.setAlpha((int) (255 * bodyAlpha));
                cv.drawCircle(bodyX, bodyY, moonR, discPaint);
                craterPaint.setAlpha((int) (0x3C * bodyAlpha));
                for (int i = 0; i < craterX.length; i++) {
                    cv.drawCircle(bodyX + craterX[i] * moonR, bodyY + craterY[i] * moonR,
                            craterR[i] * moonR, craterPaint);
                }
                rimPaint.setAlpha((int) (0x55 * bodyAlpha));
                cv.drawCircle(bodyX, bodyY, moonR, rimPaint);
            }
        }

        if (starsOn) {
            int n = starX.length;
            for (int i = 0; i < n; i++) {
                // Twinkle maps the sine into 0.3 to 1, so a star never goes fully dark; starAlpha
                // scales it down under clouds.
                float tw = 0.3f + 0.7f * (0.5f + 0.5f * (float) Math.sin(time * starSpeed[i] + starPhase[i]));
                starPaint.setAlpha((int) (tw * (255 * starAlpha)));
                cv.drawCircle(starX[i], starY[i], starSize[i], starPaint);
            }
            // A shooting star lasts 0.9 s while t runs from 0 to 1. Ten trail points lag by 0.018
            // each and shrink and fade along the trail: at t = 0.5 the head has alpha 0.7 * 200 =
            // 140 and point 9 has 14. Points whose lag is still negative are skipped.
            float t = (time - shootStart) / 0.9f;
            if (t >= 0 && t <= 1) {
                for (int i = 0; i < 10; i++) {
                    float lag = t - i * 0.018f;
                    if (lag < 0) continue;
                    shootPaint.setAlpha((int) ((1f - 0.6f * t) * ((1f - i / 10f) * 200)));
                    shootPaint.setStrokeWidth((2.2f - i * 0.15f) * density);
                    // Over its run the head travels 0.45w right and 0.22w down.
                    cv.drawPoint(shootX + lag * w * 0.45f, shootY + lag * w * 0.22f, shootPaint);
                }
            }
        }

        if (cloudSprites.length != 0) {
            for (Cloud cl : clouds) {
                // Height uses the same 0.42 ratio as the sprite bitmaps.
                dst.set(cl.getX(), cl.getY(), cl.getX() + cl.getW(), cl.getY() + cl.getW() * 0.42f);
                cv.drawBitmap(cloudSprites[cl.getSprite()], null, dst, cloudPaints[cl.getLayer()]);
            }
        }

        if (fogSprite != null) {
            for (Band b : bands) {
                dst.set(b.getX(), b.getY(), b.getX() + b.getW(), b.getY() + b.getH());
                cv.drawBitmap(fogSprite, null, dst, fogPaint);
                // The second copy sits directly right of the first, so the band wrap in update
                // leaves no gap.
                dst.set(b.getX() + b.getW(), b.getY(), b.getX() + 2f * b.getW(), b.getY() + b.getH());
                cv.drawBitmap(fogSprite, null, dst, fogPaint);
            }
        }

        // rainNear is filled and cleared together with rainFar, so one check covers both.
        if (rainFar.length != 0) {
            cv.drawLines(rainFar, rainPaintFar);
            cv.drawLines(rainNear, rainPaintNear);
        }

        for (int l = 0; l < 3; l++) {
            if (snow[l].length != 0) cv.drawPoints(snow[l], snowPaints[l]);
        }

        if (s.getKind() == SceneKind.THUNDER) {
            // Two flashes follow a strike: the first fades from 0.62 to 0 over 0.16 s, the second
            // from 0.42 to 0 between 0.2 and 0.4 s.
            float dt2 = time - boltStart;
            float flash = 0f;
            if (dt2 >= 0 && dt2 <= 0.16f) flash = 0.62f * (1f - dt2 / 0.16f);
            else if (dt2 >= 0.2f && dt2 <= 0.4f) flash = 0.42f * (1f - (dt2 - 0.2f) / 0.2f);
            if (flash > 0) {
                flashPaint.setAlpha((int) (255 * flash));
                cv.drawRect(0, 0, w, h, flashPaint);
            }
            // The bolt flickers at full, then 0.35, then 0.95, and fades out by 0.34 s: at 0.30 s
            // its alpha is 0.95 * 0.5 = 0.475.
            float boltA = 0;
            if (dt2 >= 0) {
                if (dt2 < 0.1f) boltA = 1f;
                else if (dt2 < 0.16f) boltA = 0.35f;
                else if (dt2 < 0.26f) boltA = 0.95f;
                else if (dt2 < 0.34f) boltA = 0.95f * (1f - (dt2 - 0.26f) / 0.08f);
            }
            if (boltA > 0) {
                boltOuter.setStrokeWidth(30f * density);
                boltOuter.setColor(MathUtils.withAlpha(0xFF9DB8FF, (int) (45 * boltA)));
                boltGlow.setStrokeWidth(12f * density);
                boltGlow.setColor(MathUtils.withAlpha(0xFFC4D6FF, (int) (110 * boltA)));
                boltCore.setStrokeWidth(3.4f * density);
                boltCore.setColor(MathUtils.withAlpha(0xFFFFFFFF, (int) (255 * boltA)));
                cv.drawPath(bolt, boltOuter);
                cv.drawPath(bolt, boltGlow);
                cv.drawPath(bolt, boltCore);
            }
        }
    }

    /**
     * Fade and center of the sun or moon, set in rebuild; moonR is assigned only for night scenes.
     */
    private float bodyAlpha, bodyX, bodyY, moonR;

    @Override public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Every layout is in pixels of the current size, so a size change rebuilds everything.
        if (w > 0 && h > 0) rebuild();
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the sprites freed by the last detach; a new view with no size waits for
        // onSizeChanged.
        if (getWidth() > 0 && cloudSprites.length == 0) rebuild();
        // start is driven by onVisibilityAggregated below
    }

    @Override public void onDetachedFromWindow() {
        // Particle arrays are kept; only the bitmaps are freed, and onAttachedToWindow rebuilds
        // them.
        stop();
        recycleSprites();
        super.onDetachedFromWindow();
    }

    @Override public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Start and stop follow the combined visibility of the view and its ancestors, so the loop
        // idles while hidden.
        if (isVisible) start(); else stop();
    }

    /**
     * One drifting cloud: x moves at speed px per second, while y, width, sprite and band stay
     * fixed. sprite indexes cloudSprites and layer indexes cloudPaints.
     */
    public static final class Cloud {
        private float x;
        private final float y, w, speed;
        private final int sprite, layer;

        public Cloud(float x, float y, float w, int sprite, float speed, int layer) {
            this.x = x; this.y = y; this.w = w; this.sprite = sprite;
            this.speed = speed; this.layer = layer;
        }

        public final float getW() {
            return w;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final int getLayer() {
            return layer;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final int getSprite() {
            return sprite;
        }

        public final float getSpeed() {
            return speed;
        }
    }

    /**
     * One fog band: x moves at a signed speed in px per second, and w and h size each of the two
     * copies onDraw draws.
     */
    public static final class Band {
        private float x;
        private final float y, w, h, speed;

        public Band(float x, float y, float w, float h, float speed) {
            this.x = x; this.y = y; this.w = w; this.h = h; this.speed = speed;
        }

        public final float getH() {
            return h;
        }

        public final float getW() {
            return w;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final float getSpeed() {
            return speed;
        }
    }
}
