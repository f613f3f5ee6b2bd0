/*
 * Shifts the red, green and blue channels of each source pixel by an offset read from a
 * displacement bitmap, plus a separate offset per channel along the same direction, which spreads
 * the colors apart. displace first works out a working size from scale, draws the source down into
 * a pooled bitmap when scale is below 1, and resizes the displacement map to that size when
 * needed. It then copies both into int arrays that are reused between calls and samples the source
 * once per channel with sampleBilinear or sampleNearest. When the source was shrunk, the result is
 * drawn back up to the input size. Bitmaps made along the way come from the shared BitmapPool and
 * go back to it, while the pixel arrays belong to the instance and are shared by every call on it.
 */
package app.bitmap;

import kotlin.math.MathKt;
import androidx.core.math.MathUtils;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public final class ColorDisplacementFilter {
    /**
     * These three arrays each hold cachedSize ints in row-major order and are overwritten on every
     * displace call.
     */
    public int[] sourcePixels;
    public int[] displacementPixels;
    public int[] outputPixels;
    /**
     * Pixel count the arrays were allocated for. It starts at 0, so the first displace call always
     * allocates.
     */
    public int cachedSize;
    public AlternateEventViewHolder mode;
    /**
     * Picks sampleBilinear (true, the default) or sampleNearest for every channel sample in
     * displace.
     */
    public boolean useBilinear;
    public final BitmapPool bitmapPool;

    public ColorDisplacementFilter() {
        this.mode = AlternateEventViewHolder.AUTO;
        this.useBilinear = true;
        this.bitmapPool = BitmapPool.instanceFactory.get();
    }

    /**
     * Weights c00 by (1-dx)(1-dy), c10 by dx(1-dy), c01 by (1-dx)dy and c11 by dx·dy, then rounds
     * and clamps to 0..255. Example: c10 = c11 = 100, others 0, dx = dy = 0.5 gives 0.5·50 +
     * 0.5·50 = 50.
     */
    public static int bilerp(int c00, int c10, int c01, int c11, float dx, float dy) {
        final float one = 1;
        final float dx1 = one - dx;
        return MathUtils.clamp(
                MathKt.roundToInt((c11 * dx + c01 * dx1) * dy + (one - dy) * (c10 * dx + c00 * dx1)), 0, 255);
    }

    // Sample with bilinear interpolation
    public static int sampleBilinear(int[] pixels, int width, int height, float x, float y) {
        // Any coordinate outside [0, size-1) takes the nearest-pixel path, so x0+1 and y0+1 below
        // stay inside the array. Example: width 10 and x = 9.2 rounds to pixel 9.
        if (x < 0 || x >= width - 1 || y < 0 || y >= height - 1) {
            // Fallback to nearest for edges
            int px = MathUtils.clamp(MathKt.roundToInt(x), 0, width - 1);
            int py = MathUtils.clamp(MathKt.roundToInt(y), 0, height - 1);
            return pixels[py * width + px];
        }
        // The casts act as floor here because x and y are known to be non-negative.
        int x0 =(int) x;
        int y0 =(int) y;
        int x1 = Math.min(x0 + 1, width - 1);
        int y1 = Math.min(y0 + 1, height - 1);
        // Fractional parts become the interpolation weights. Example: x = 3.25 gives x0 = 3, x1 =
        // 4, fx = 0.25.
        float fx = x - x0;
        float fy = y - y0;
        int c00 = pixels[y0 * width + x0];
        int c10 = pixels[y0 * width + x1];
        int c01 = pixels[y1 * width + x0];
        int c11 = pixels[y1 * width + x1];
        int a = bilerp(Color.alpha(c00), Color.alpha(c10), Color.alpha(c01), Color.alpha(c11), fx, fy);
        int r = bilerp(Color.red(c00), Color.red(c10), Color.red(c01), Color.red(c11), fx, fy);
        int g = bilerp(Color.green(c00), Color.green(c10), Color.green(c01), Color.green(c11), fx, fy);
        int bl = bilerp(Color.blue(c00), Color.blue(c10), Color.blue(c01), Color.blue(c11), fx, fy);
        return Color.argb(a, r, g, bl);
    }

    /** Samples the nearest pixel, clamping the coordinates to the bitmap edges. */
    public static int sampleNearest(int[] pixels, int width, int height, float x, float y) {
        // Rounds first and then clamps, so coordinates past an edge repeat the edge pixel.
        // Example: x = -3.7 rounds to -4 and clamps to 0.
        int px = MathUtils.clamp(MathKt.roundToInt(x), 0, width - 1);
        int py = MathUtils.clamp(MathKt.roundToInt(y), 0, height - 1);
        return pixels[py * width + px];
    }

    /** Apply color displacement filter to the source bitmap using the displacement bitmap. */
    public final Bitmap displace(
        Bitmap source,
        Bitmap displacementMap,
        float aberration,
        float strength,
        float scale,
        float redOffset,
        float greenOffset,
        float blueOffset
    ) {
        int inWidth = source.getWidth();
        int inHeight = source.getHeight();

        // Working size is truncated and never below 1. Example: 1080 × 0.5 = 540, and 3 × 0.2 =
        // 0.6 truncates to 0, which becomes 1.
        int width = Math.max(1, (int)(inWidth * scale));
        int height = Math.max(1, (int)(inHeight * scale));

        Bitmap scaledSource = source;
        // Only a scale below 1 downsamples the source. This same flag later triggers the upscale
        // back to inWidth × inHeight.
        boolean needsCleanup = scale < 1f;

        if (needsCleanup) {
            scaledSource = bitmapPool.obtain(width, height);
            Canvas canvas = new Canvas(scaledSource);
            // Bitmap filtering smooths the downsampling. obtain hands back a cleared ARGB_8888
            // bitmap to draw into.
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source,
                    new android.graphics.Rect(0, 0, source.getWidth(), source.getHeight()),
                    new android.graphics.Rect(0, 0, width, height),
                    paint);
        }

        Bitmap resultBitmap = bitmapPool.obtain(width, height);

        Bitmap scaledDispMap = displacementMap;
        // The map is resized only when its dimensions differ, so displacement index idx lines up
        // with source index idx.
        if (displacementMap.getWidth() != width || displacementMap.getHeight() != height) {
            scaledDispMap = bitmapPool.obtain(width, height);
            Canvas canvas = new Canvas(scaledDispMap);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(displacementMap,
                    new android.graphics.Rect(0, 0, displacementMap.getWidth(), displacementMap.getHeight()),
                    new android.graphics.Rect(0, 0, width, height),
                    paint);
        }

        int totalPixels = width * height;
        // Arrays are replaced only when the pixel count changes. A 100×50 and a 50×100 image reuse
        // the same arrays, since only the length matters.
        if (cachedSize != totalPixels) {
            sourcePixels = new int[totalPixels];
            displacementPixels = new int[totalPixels];
            outputPixels = new int[totalPixels];
            cachedSize = totalPixels;
        }

        int[] srcPixels = sourcePixels;
        Intrinsics.checkNotNull(srcPixels);
        int[] dispPixels = displacementPixels;
        Intrinsics.checkNotNull(dispPixels);
        int[] resPixels = outputPixels;
        Intrinsics.checkNotNull(resPixels);


        scaledSource.getPixels(srcPixels, 0, width, 0, 0, width, height);
        scaledDispMap.getPixels(dispPixels, 0, width, 0, 0, width, height);

        // The red and green bytes minus 128 give -128..127. This factor turns that into
        // working-size pixels. Example: strength 40 and scale 0.5 give 0.0784, so red 255 moves
        // the sample about 9.96 px right.
        float displacementScale = strength * scale / 255f;
        // Per-channel offsets are measured in working pixels, scaled by both aberration and scale.
        float scaleR = redOffset * aberration * scale;
        float scaleG = greenOffset * aberration * scale;
        float scaleB = blueOffset * aberration * scale;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int idx = y * width + x;
                int displacement = dispPixels[idx];
                int dispR = Color.red(displacement);
                int dispG = Color.green(displacement);
                // A value of 128 is neutral. Red drives x and green drives y, and the map's blue
                // and alpha are not read.
                int dx = dispR - 128;
                int dy = dispG - 128;

                float dxScaled = dx * displacementScale;
                float dyScaled = dy * displacementScale;

                float magnitude = (float) Math.sqrt(dxScaled * dxScaled + dyScaled * dyScaled);
                float nx = 0f;
                float ny = 0f;

                // Normalizing gives a unit direction. Near-zero displacement leaves nx and ny at
                // 0, so no channel offset applies there and there is no division by zero.
                if (magnitude > 0.001f) {
                    nx = dxScaled / magnitude;
                    ny = dyScaled / magnitude;
                }

                // Each channel is shifted further along the displacement direction by its own offset.
                float offsetRX = nx * scaleR;
                float offsetRY = ny * scaleR;
                float offsetBX = nx * scaleB;
                float offsetBY = ny * scaleB;
                float offsetGX = nx * scaleG;
                float offsetGY = ny * scaleG;

                // All channels share the base displacement and differ only by their own offset
                // along the direction.
                float srcXR = x + dxScaled + offsetRX;
                float srcYR = y + dyScaled + offsetRY;
                float srcXG = x + dxScaled + offsetGX;
                float srcYG = y + dyScaled + offsetGY;
                float srcXB = x + dxScaled + offsetBX;
                float srcYB = y + dyScaled + offsetBY;

                int r;
                int g;
                int b;

                // Each sample keeps only its own channel, so three source positions build one
                // output pixel.
                if (useBilinear) {
                    int colorR = sampleBilinear(srcPixels, width, height, srcXR, srcYR);
                    int colorG = sampleBilinear(srcPixels, width, height, srcXG, srcYG);
                    int colorB = sampleBilinear(srcPixels, width, height, srcXB, srcYB);
                    r = Color.red(colorR);
                    g = Color.green(colorG);
                    b = Color.blue(colorB);
                } else {
                    int colorR = sampleNearest(srcPixels, width, height, srcXR, srcYR);
                    int colorG = sampleNearest(srcPixels, width, height, srcXG, srcYG);
                    int colorB = sampleNearest(srcPixels, width, height, srcXB, srcYB);
                    r = Color.red(colorR);
                    g = Color.green(colorG);
                    b = Color.blue(colorB);
                }
                // Alpha comes from the undisplaced source pixel at the same position.
                resPixels[idx] = Color.argb(Color.alpha(srcPixels[idx]), r, g, b);

            }
        }

        resultBitmap.setPixels(resPixels, 0, width, 0, 0, width, height);

        // Only bitmaps obtained inside this call go back to the pool. The caller's source and
        // displacementMap are left alone.
        if (!scaledDispMap.equals(displacementMap)) bitmapPool.recycle(scaledDispMap);
        if (!scaledSource.equals(source)) bitmapPool.recycle(scaledSource);

        // The working result is drawn up to the input size and then handed to the pool. The pool
        // may call recycle() on it when it already holds 20 bitmaps.
        if (needsCleanup) {
            Bitmap finalResult = bitmapPool.obtain(inWidth, inHeight);
            Canvas canvas = new Canvas(finalResult);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(resultBitmap,
                    new android.graphics.Rect(0, 0, width, height),
                    new android.graphics.Rect(0, 0, inWidth, inHeight),
                    paint);
            bitmapPool.recycle(resultBitmap);
            return finalResult;
        }

        // The returned bitmap came from the pool at working size, and the caller now holds it.
        return resultBitmap;
    }
}
