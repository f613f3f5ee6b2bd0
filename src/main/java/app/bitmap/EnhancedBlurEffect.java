/*
 * Blurs bitmaps in three ways. stackBlur halves the bitmap, runs a separable sliding-window box
 * blur in Java on reused int arrays, and scales the result back up with filtering. iirBlur and
 * smartBlur blur a mutable ARGB_8888 copy with native Gaussian or box routines, and they fall back
 * to stackBlur with three times the radius when the native call throws or fails to link. stackBlur
 * takes its bitmaps from the BitmapPool set in the constructor and keeps its pixel arrays in
 * buffers between calls, so all calls on one instance share that state.
 */
package app.bitmap;

import app.buffers.BlurBuffers;
import app.executor.BlurExecutor;
import app.invalidation.ReflectLookup;
import androidx.core.math.MathUtils;
import kotlin.math.MathKt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.example.blur.NativeGauss;

import kotlin.jvm.internal.Intrinsics;

/**
 * Blur effect using a downscaled box blur and native Gaussian blurs.
 */
public final class EnhancedBlurEffect {
    public boolean enabled;
    public float scaleFactor;
    public BlurMode blurMode = BlurMode.SMART;
    /**
     * Passed as the exact flag to every native Gaussian call in iirBlur and smartBlur.
     */
    public boolean useIirExact;
    public int passes = 2;
    public float[] kernel;

    public final GlassView owner;
    public final BlurExecutor executor = new BlurExecutor(new ReflectLookup(11));
    public float alphaScale;

    /**
     * Holds the pool and the pixels and scratch arrays that stackBlur reuses. The arrays are
     * reallocated only when the scaled pixel count changes.
     */
    public final BlurBuffers buffers = new BlurBuffers();

    public EnhancedBlurEffect(GlassView owner) {
        this.owner = owner;
        // stackBlur casts this pool back to BitmapPool, so it must stay a BitmapPool.
        this.buffers.pool = BitmapPool.Companion.getInstance();
    }

    // Downscales, box-blurs horizontally then vertically, and scales back to the source size.
    public final Bitmap stackBlur(Bitmap src, float radius) {
        Bitmap input = src;
        Bitmap output = null;

        Intrinsics.checkNotNullParameter(input, "bitmap");

        // The radius is limited to 0..25. The scale clamp leaves a fixed factor of 0.5.
        float radius2 = MathUtils.clamp(radius, 0.0f, 25.0f);
        float scale = MathUtils.clamp(0.5f, 0.01f, 1.0f);


        // Radii below 0.5 skip blurring and the pool, and return an immutable copy.
        if (radius2 < 0.5f) {
            Bitmap newBitmap2 = input.copy(Bitmap.Config.ARGB_8888, false);
            Intrinsics.checkNotNullExpressionValue(newBitmap2, "copy(...)");
            return newBitmap2;

        }
        int w = input.getWidth();
        int h = input.getHeight();
        // Each side is rounded and kept at least 1. For example, 101x51 becomes 51x26 because
        // roundToInt rounds 50.5 and 25.5 up.
        int i2 = MathKt.roundToInt(w * scale);
        if (i2 < 1) {
            i2 = 1;
        }
        int scaledWidth = i2;
        int i3 = MathKt.roundToInt(h * scale);
        if (i3 < 1) {
            i3 = 1;
        }
        int scaledHeight = i3;

        BitmapPool pool = (BitmapPool) this.buffers.pool;

        Bitmap scaled = pool.obtain(scaledWidth, scaledHeight);

        Canvas scaledCanvas = new Canvas(scaled);
        // Paint flag 3 sets anti-aliasing and bitmap filtering, so the downscale is bilinear
        // rather than nearest-pixel.
        scaledCanvas.drawBitmap(input, new Rect(0, 0, w, h), new Rect(0, 0, scaledWidth, scaledHeight), new Paint(3));

        // The radius is converted to the scaled space and kept at least 1. A radius of 10 becomes
        // 5, and a radius of 1 becomes 0.5, which is clamped to 1.
        float r = MathUtils.clamp((radius2 * scale), 1.0f, 25.0f);
        int ri = MathKt.roundToInt(r);
        if ((ri >= 1 ? 1 : 0) == 0) {
            Bitmap newBitmap3 = scaled.copy(Bitmap.Config.ARGB_8888, false);
            Intrinsics.checkNotNullExpressionValue(newBitmap3, "copy(...)");
            output = newBitmap3;
        } else {
            int width = scaled.getWidth();
            int height = scaled.getHeight();
            int count = width * height;
            // Arrays are compared only by total length. A 20x10 image and a 10x20 image therefore
            // reuse the same pair.
            if (!(this.buffers.pixelCount == count)) {
                this.buffers.pixels = new int[count];
                this.buffers.scratch = new int[count];
                this.buffers.pixelCount = count;
            }

            int[] pixels = (int[]) this.buffers.pixels;
            Intrinsics.checkNotNull(pixels);
            int[] tmp = (int[]) this.buffers.scratch;
            Intrinsics.checkNotNull(tmp);
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);

            // The window spans ri on each side plus the centre pixel, so ri = 5 averages 11
            // samples.
            int div = (ri * 2) + 1;
            // Horizontal pass: pixels -> tmp
            int y = 0;
            while (y < height) {
                int a = 0;
                int r2 = 0;
                int g = 0;
                int b = 0;
                int offset = y * width;
                // This primes the sums for x = 0 with edge-clamped samples. Pixel 0 is counted
                // ri+1 times, which repeats the border instead of darkening it.
                int xx = -ri;
                if (xx <= ri) {
                    while (true) {
                        int sampleX = MathUtils.clamp(xx, 0, width - 1);
                        int color = pixels[sampleX + offset];
                        a += (color >> 24) & 255;
                        r2 += (color >> 16) & 255;
                        g += (color >> 8) & 255;
                        b += color & 255;
                        if (xx == ri) break;
                        xx++;
                    }
                }

                int x = 0;
                while (x < width) {
                    // Each channel average is truncated by integer division and fits in 8 bits, so
                    // the shifts cannot overlap. After writing, the window slides by subtracting
                    // pixel x-ri and adding pixel x+ri+1, both clamped to the row.
                    tmp[offset + x] = (((a / div) << 24) | ((r2 / div) << 16) | ((g / div) << 8) | (b / div));
                    int outX = MathUtils.clamp(x - ri, 0, width - 1);
                    int inX = MathUtils.clamp(x + ri + 1, 0, width - 1);
                    int outColor = pixels[offset + outX];
                    int inColor = pixels[offset + inX];
                    a += ((inColor >> 24) & 255) - ((outColor >> 24) & 255);
                    r2 += ((inColor >> 16) & 255) - ((outColor >> 16) & 255);
                    g += ((inColor >> 8) & 255) - ((outColor >> 8) & 255);
                    b += (inColor & 255) - (outColor & 255);
                    x++;
                }
                y++;
            }

            // Vertical pass: tmp -> pixels
            int x = 0;
            // Runs the same sliding sum down each column, reading the horizontal result in tmp and
            // writing the final values back into pixels.
            while (x < width) {
                int a = 0;
                int r2 = 0;
                int g = 0;
                int b = 0;
                int yy = -ri;
                if (yy <= ri) {
                    while (true) {
                        int sampleY = MathUtils.clamp(yy, 0, height - 1);
                        int color = tmp[x + (width * sampleY)];
                        a += (color >> 24) & 255;
                        r2 += (color >> 16) & 255;
                        g += (color >> 8) & 255;
                        b += color & 255;
                        if (yy == ri) break;
                        yy++;
                    }
                }
                for (y = 0; y < height; y++) {
                    pixels[x + (y * width)] = (((a / div) << 24) | ((r2 / div) << 16) | ((g / div) << 8) | (b / div));
                    int outY = MathUtils.clamp(y - ri, 0, height - 1);
                    int inY = MathUtils.clamp(y + ri + 1, 0, height - 1);
                    int outColor = tmp[x + (width * outY)];
                    int inColor = tmp[x + (width * inY)];
                    a += ((inColor >> 24) & 255) - ((outColor >> 24) & 255);
                    r2 += ((inColor >> 16) & 255) - ((outColor >> 16) & 255);
                    g += ((inColor >> 8) & 255) - ((outColor >> 8) & 255);
                    b += (inColor & 255) - (outColor & 255);
                }
                x++;
            }

            // The blurred result goes into a newly created bitmap rather than a pooled one. It is
            // handed to the pool at the end.
            Bitmap newBitmap4 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(newBitmap4, "createBitmap(...)");
            Bitmap out = newBitmap4;
            out.setPixels(pixels, 0, width, 0, 0, width, height);
            output = out;
        }

        // When blurring ran, output is a different bitmap, so the downscaled pooled bitmap goes
        // back to the pool.
        if (!scaled.equals(output)) {
            pool.recycle(scaled);
        }

        // Upscales into a full-size pooled bitmap with the same filtering. The caller receives it,
        // and the small result is recycled.
        Bitmap full = pool.obtain(w, h);
        Canvas canvas = new Canvas(full);
        canvas.drawBitmap(output, new Rect(0, 0, scaledWidth, scaledHeight), new Rect(0, 0, w, h), new Paint(3));
        if (!output.equals(full)) {
            pool.recycle(output);
        }
        return full;
    }

    public final Bitmap iirBlur(Bitmap src, float radius) {
        // A mutable copy is needed because the native routine writes in place. The caller's bitmap
        // is left unchanged.
        Bitmap mutable = src.copy(Bitmap.Config.ARGB_8888, true);
        try {
            NativeGauss.INSTANCE.gaussianIIRInplace(mutable, radius, this.useIirExact);
            return mutable;
        } catch (Exception | UnsatisfiedLinkError e2) {
            Log.e("EnhancedBlurEffect", "IIR Gaussian blur failed: " + e2.getMessage());
            return stackBlur(src, radius * 3.0f);
        }
    }

    public final Bitmap smartBlur(Bitmap src, float radiusPx) {
        Bitmap mutable = src.copy(Bitmap.Config.ARGB_8888, true);
        try {
            NativeGauss neadNative = NativeGauss.INSTANCE;
            boolean useExactIir = this.useIirExact;
            int pixelCount = mutable.getWidth() * mutable.getHeight();
            // Tiny images under 4096 pixels with radii below 8 use a triple box blur. A 63x63
            // image qualifies, but a 64x64 image does not. The box radius is 1.2 times the radius,
            // truncated and at least 1, so 5 gives 6 and 0.5 gives 1.
            if (pixelCount < 4096 && radiusPx < 8.0f) {
                int r = (int) (1.2f * radiusPx);
                if (r < 1) {
                    r = 1;
                }
                neadNative.box3Inplace(mutable, r);
            } else if (((Boolean) NativeGauss.neonSupported.getValue()).booleanValue()) {
                neadNative.gaussianIIRNeonInplace(mutable, radiusPx, useExactIir);
            } else {
                neadNative.gaussianIIRInplace(mutable, radiusPx, useExactIir);
            }
            return mutable;
        } catch (Exception | UnsatisfiedLinkError e2) {
            Log.e("EnhancedBlurEffect", "Smart blur failed: " + e2.getMessage());
            return stackBlur(src, radiusPx * 3.0f);
        }
    }
}
