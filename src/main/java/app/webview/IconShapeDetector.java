/*
 * Classifies an icon bitmap into one of the IconShape categories by probing pixel transparency,
 * and finds a near-square opaque region in a bitmap. classifyShape builds a float score through
 * nested labelled blocks. A corner probe, inset measurement, corner-diagonal checks,
 * background-color sampling and edge-frame probes each keep, lower or zero the score, and a final
 * chain of thresholds turns the score into a shape. Along the way classifyShape writes the
 * detected background color into the ColorDrawable it is given. getOpaqueBounds runs on its own,
 * using an alpha threshold of 200, while classifyShape and isOpaqueAt count any alpha above 0 as
 * visible.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;

import app.ads2.StringUtils;
import app.iconpicker.IconMetrics;
import app.iconpicker.IconShape;

public final class IconShapeDetector implements SpeculativeLoadingConfigBoundaryInterface {
    public static volatile IconShapeDetector instance;

    /**
     * Nominal scores are 1.0 for a full rectangle, and 0.95 or 0.9 (no border or with border) for
     * a small rounded rectangle. Each failed later stage takes 0.2 off, and a matching corner
     * color can add 0.1 back. Every early rejection sets 0.0. The same ColorDrawable may be set
     * more than once, so the color from the last stage reached wins.
     */
    public static final IconShape classifyShape(Bitmap bitmap, ColorDrawable colorDrawable) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxX = width - 1;
        int maxY = height - 1;
        float score;
        scoring: {
            transparentFound: {
                // Fast path for bitmaps at least 9 wide and 10 high. It probes offsets 2 and 3 in
                // from each of the four corners along the diagonals, eight pixels in all, and any
                // transparent probe jumps to the inset analysis below.
                if (maxX >= 8 && maxY > 8) {
                    // Probe a few pixels near each corner
                    for (int k = 2; k < 4; k++) {
                        if (isTransparent(bitmap.getPixel(k, k))) {
                            break transparentFound;
                        }
                        int rightX = maxX - k;
                        if (isTransparent(bitmap.getPixel(rightX, k))) {
                            break transparentFound;
                        }
                        int bottomY = maxY - k;
                        if (isTransparent(bitmap.getPixel(k, bottomY)) || isTransparent(bitmap.getPixel(rightX, bottomY))) {
                            break transparentFound;
                        }
                    }
                    // All eight corner probes are visible, so the bitmap is treated as a filled
                    // rectangle and classified as RECT_BITMAP.
                    score = 1.0f;
                    break scoring;
                }
                // Small bitmap: look at every pixel
                if (maxX >= 0) {
                    // A single transparent pixel anywhere is enough to leave this scan for the
                    // inset analysis. A fully visible small bitmap also ends as RECT_BITMAP.
                    int x = 0;
                    while (true) {
                        if (maxY >= 0) {
                            int y = 0;
                            while (true) {
                                if (isTransparent(bitmap.getPixel(x, y))) {
                                    break transparentFound;
                                }
                                if (y == maxY) {
                                    break;
                                }
                                y++;
                            }
                        }
                        if (x == maxX) {
                            break;
                        }
                        x++;
                    }
                }
                score = 1.0f;
                break scoring;
            }
            int centerY = height / 2;
            // This is reached from either transparent-pixel break. The leftmost pixel of the
            // middle row and the top pixel of the middle column decide whether the icon is inset
            // from its left and top edges.
            boolean edgeTransparent = isTransparent(bitmap.getPixel(0, centerY)) || isTransparent(bitmap.getPixel(width / 2, 0));
            // Distance from the left edge to the first visible pixel on the middle row
            int leftInset = 1;
            // The scan starts at index 1, so a row that is visible from its first pixel still
            // yields 1. A row with no visible pixel at all yields 0, which reads the same as
            // having no inset.
            while (true) {
                if (leftInset >= width) {
                    leftInset = 0;
                    break;
                }
                if (!isTransparent(bitmap.getPixel(leftInset, centerY))) {
                    break;
                }
                leftInset++;
            }
            // Distance from the top edge to the first visible pixel on the middle column
            int topInset = 1;
            while (true) {
                if (topInset >= height) {
                    topInset = 0;
                    break;
                }
                if (!isTransparent(bitmap.getPixel(width / 2, topInset))) {
                    break;
                }
                topInset++;
            }
            // A visible edge pixel gives 0.95. Insets no larger than IconMetrics.tolerance also
            // count as no border: edgeTransparent is cleared so the color sampling below uses
            // fixed 20% positions instead of the insets. Larger insets give 0.9.
            if (!edgeTransparent) {
                score = 0.95f;
            } else if (Math.max(leftInset, topInset) <= IconMetrics.tolerance) {
                edgeTransparent = false;
                score = 0.95f;
            } else {
                score = 0.9f;
            }
            float widthF = width;
            // Insets above 10% of the size reject the bitmap with score 0. For example, with width
            // 100 a leftInset of 11 is 11% and gives TRANSPARENT_ANGLE_RECT, while 10 exactly
            // still passes.
            if (!(leftInset / widthF * 100.0f > 10.0f)) {
                float heightF = height;
                if (!(topInset / heightF * 100.0f > 10.0f)) {
                    // Each corner must show a visible pixel within 15% of the shorter side along
                    // its diagonal. For a 100x80 bitmap the limit is min(15, 12) = 12 steps, and
                    // if the loop ends without finding all four corners, the score drops to 0.
                    int cornerSpan = Math.min((int) (widthF * 0.15f), (int) (heightF * 0.15f));
                    int centerX = width / 2;
                    boolean topLeftFound = false;
                    boolean topRightFound = false;
                    boolean bottomLeftFound = false;
                    boolean bottomRightFound = false;
                    for (int k = 0; k < cornerSpan; k++) {
                        int rightX = maxX - k;
                        int bottomY = maxY - k;
                        // The right and bottom diagonals count only while they stay past the
                        // centre, so their probes never reach the left or top half.
                        boolean rightOfCenter = rightX > centerX;
                        boolean belowCenter = bottomY > centerY;
                        if (!topLeftFound && !isTransparent(bitmap.getPixel(k, k))) {
                            topLeftFound = true;
                        }
                        if (!topRightFound && rightOfCenter && !isTransparent(bitmap.getPixel(rightX, k))) {
                            topRightFound = true;
                        }
                        if (!bottomLeftFound && belowCenter && !isTransparent(bitmap.getPixel(k, bottomY))) {
                            bottomLeftFound = true;
                        }
                        if (!bottomRightFound && rightOfCenter && belowCenter && !isTransparent(bitmap.getPixel(rightX, bottomY))) {
                            bottomRightFound = true;
                        }
                        // Once all four corners are found, the rest of the classification runs
                        // inside this iteration and always leaves through break scoring, so the
                        // loop never continues.
                        if (topLeftFound && topRightFound && bottomLeftFound && bottomRightFound) {
                            // With a real inset, sampling starts at the first visible pixel found
                            // on the middle row and column. Otherwise it starts 20% in, for
                            // example at x 20 for width 100.
                            int sampleX = edgeTransparent ? leftInset : (int) (widthF * 0.2f);
                            int sampleY = edgeTransparent ? topInset : (int) (heightF * 0.2f);
                            // Whether a single background color could be determined
                            boolean singleColor;
                            colorCheck: {
                                mismatch: {
                                    // Three consecutive pixels along the middle row from sampleX,
                                    // and three down the middle column from sampleY, must all be
                                    // visible and pairwise equal. color stays 0 only before the
                                    // first sample, because a visible pixel has nonzero alpha and
                                    // so never equals 0.
                                    if (sampleX + 3 < width && sampleY + 3 < height) {
                                        int n = 0;
                                        int color = 0;
                                        while (n < 3) {
                                            int pixel = bitmap.getPixel(sampleX + n, centerY);
                                            if (isTransparent(pixel) || color != 0 && color != pixel) {
                                                break mismatch;
                                            }
                                            int pixel2 = bitmap.getPixel(centerX, sampleY + n);
                                            if (isTransparent(pixel2) || pixel2 != pixel) {
                                                break mismatch;
                                            }
                                            n++;
                                            color = pixel;
                                        }
                                        colorDrawable.setColor(color);
                                    } else {
                                        // The sample window does not fit, so the whole bitmap is
                                        // scanned column by column instead. The first three
                                        // visible pixels must share one color, and a fourth
                                        // visible pixel confirms it. A differing pixel, or fewer
                                        // than four visible pixels, leaves singleColor false.
                                        int count = 0;
                                        int color = 0;
                                        colorFound: {
                                            scan: for (int x = 0; x < width; x++) {
                                                for (int y = 0; y < height; y++) {
                                                    int pixel = bitmap.getPixel(x, y);
                                                    if (!isTransparent(pixel)) {
                                                        if (count >= 3) {
                                                            colorDrawable.setColor(color);
                                                            break colorFound;
                                                        }
                                                        if (color != 0 && color != pixel) {
                                                            break scan;
                                                        }
                                                        count++;
                                                        color = pixel;
                                                    }
                                                }
                                            }
                                            break mismatch;
                                        }
                                    }
                                    singleColor = true;
                                    break colorCheck;
                                }
                                singleColor = false;
                            }
                            if (!singleColor) {
                                // Fall back to the most opaque pixel near the left edge of the middle row
                                int startX = (int) (widthF * 0.1f);
                                int maxAlpha = 0;
                                int n = 0;
                                int bestColor = 0;
                                int pixel;
                                // Up to five pixels from 10% of the width are read along the
                                // middle row, and the first fully opaque one is taken at once.
                                // Otherwise the highest-alpha pixel wins, for example 120 over 40
                                // and 90. If none reaches alpha 100, -1 (opaque white, 0xFFFFFFFF)
                                // is used.
                                while (true) {
                                    if (n < 5) {
                                        int x = startX + n;
                                        if (x < width) {
                                            pixel = bitmap.getPixel(x, centerY);
                                            int alpha = Color.alpha(pixel);
                                            if (alpha >= 255) {
                                                break;
                                            }
                                            if (alpha > maxAlpha) {
                                                maxAlpha = alpha;
                                                bestColor = pixel;
                                            }
                                            n++;
                                            continue;
                                        }
                                    }
                                    pixel = maxAlpha < 100 ? -1 : bestColor;
                                    break;
                                }
                                colorDrawable.setColor(pixel);
                            }
                            // These lines define a frame inside the insets, with probe points 20%
                            // of the inner size in from each corner. For a 100x100 bitmap with
                            // insets of 5: innerWidth is 90, insetX is 18, leftProbe is 23,
                            // rightProbe is 76 and rightEdge is 94.
                            int innerWidth = width - leftInset * 2;
                            int innerHeight = height - topInset * 2;
                            int insetY = (int) (innerHeight * 0.2f);
                            int bottomEdge = maxY - topInset;
                            int bottomProbe = bottomEdge - insetY;
                            int topProbe = insetY + topInset;
                            int rightEdge = maxX - leftInset;
                            int insetX = (int) (innerWidth * 0.2f);
                            int rightProbe = rightEdge - insetX;
                            int leftProbe = insetX + leftInset;
                            // The range checks come first so that no pixel is read for a collapsed
                            // frame. Then two probes per side of the frame, near but not at its
                            // corners, must all be visible. Coordinates are clamped to the bitmap
                            // by isOpaqueAt.
                            if (bottomProbe >= topProbe && innerWidth > 0 && innerHeight > 0 && rightProbe >= leftProbe
                                    && isOpaqueAt(bitmap, width, height, leftInset, topProbe)
                                    && isOpaqueAt(bitmap, width, height, leftProbe, topInset)
                                    && isOpaqueAt(bitmap, width, height, leftInset, bottomProbe)
                                    && isOpaqueAt(bitmap, width, height, leftProbe, bottomEdge)
                                    && isOpaqueAt(bitmap, width, height, rightProbe, bottomEdge)
                                    && isOpaqueAt(bitmap, width, height, rightEdge, bottomProbe)
                                    && isOpaqueAt(bitmap, width, height, rightEdge, topProbe)
                                    && isOpaqueAt(bitmap, width, height, rightProbe, topInset)) {
                                // The row at quarter height and the column at quarter width must
                                // start within tolerance of the middle-row and middle-column
                                // insets, which means straight sides. Passing both checks keeps
                                // 0.95 or 0.9, giving a SMALL_ROUND_RECT shape.
                                int scanEndX = IconMetrics.tolerance + leftInset;
                                if (scanEndX < width) {
                                    Iterator iterator = kotlin.ranges.RangesKt.until(0, scanEndX).iterator();
                                    Integer firstOpaqueX = null;
                                    while (((kotlin.ranges.IntProgressionIterator) iterator).hasNext()) {
                                        Object next = ((kotlin.collections.IntIterator) iterator).next();
                                        int x = ((Number) next).intValue();
                                        if (!isTransparent(bitmap.getPixel(x, height / 4))) {
                                            firstOpaqueX = (Integer) next;
                                            break;
                                        }
                                    }
                                    if (firstOpaqueX != null) {
                                        int tolerance = IconMetrics.tolerance;
                                        if (Math.abs(firstOpaqueX.intValue() - leftInset) <= tolerance) {
                                            int scanEndY = tolerance + topInset;
                                            if (scanEndY < height) {
                                                Iterator iterator2 = kotlin.ranges.RangesKt.until(0, scanEndY).iterator();
                                                Integer firstOpaqueY = null;
                                                while (((kotlin.ranges.IntProgressionIterator) iterator2).hasNext()) {
                                                    Object next = ((kotlin.collections.IntIterator) iterator2).next();
                                                    int y = ((Number) next).intValue();
                                                    if (!isTransparent(bitmap.getPixel(width / 4, y))) {
                                                        firstOpaqueY = (Integer) next;
                                                        break;
                                                    }
                                                }
                                                if (firstOpaqueY != null && Math.abs(firstOpaqueY.intValue() - topInset) <= IconMetrics.tolerance) {
                                                    break scoring;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Any failed frame or straight-side check lands here, and the score
                            // drops nominally from 0.95 to 0.75 or from 0.9 to 0.7, the
                            // LIKE_SQUARE_BITMAP tiers.
                            score -= 0.2f;
                            int halfMin = Math.min(width, height) / 2;
                            int topLeft = -1;
                            int topRight = -1;
                            int bottomLeft = -1;
                            int bottomRight = -1;
                            int firstHit = -1;
                            // The walk goes inward along all four diagonals up to half the shorter
                            // side. After the first corner hits at firstHit, the others get five
                            // more steps, so firstHit 4 stops the loop after d 9, and a corner
                            // still unseen stays -1.
                            for (int d = 0; d < halfMin && (firstHit < 0 || firstHit + 5 >= d); d++) {
                                if (topLeft < 0 && !isTransparent(bitmap.getPixel(d, d))) {
                                    if (firstHit < 0) {
                                        firstHit = d;
                                    }
                                    topLeft = d;
                                }
                                if (topRight < 0 && !isTransparent(bitmap.getPixel(maxX - d, d))) {
                                    if (firstHit < 0) {
                                        firstHit = d;
                                    }
                                    topRight = d;
                                }
                                if (bottomLeft < 0 && !isTransparent(bitmap.getPixel(d, maxY - d))) {
                                    if (firstHit < 0) {
                                        firstHit = d;
                                    }
                                    bottomLeft = d;
                                }
                                if (bottomRight < 0 && !isTransparent(bitmap.getPixel(maxX - d, maxY - d))) {
                                    if (firstHit < 0) {
                                        firstHit = d;
                                    }
                                    bottomRight = d;
                                }
                            }
                            if (topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
                                // The probes sit 12.5% in, for example probeX 10 and farX 70 for
                                // width 80. The left-middle, top-middle, right-middle and
                                // near-bottom-right pixels must share one visible color, which
                                // then replaces any color set earlier.
                                int probeX = (int) (widthF * 0.125f);
                                int probeY = (int) (heightF * 0.125f);
                                int pixel = bitmap.getPixel(probeX, centerY);
                                if (!isTransparent(pixel) && bitmap.getPixel(centerX, probeY) == pixel) {
                                    int farX = width - probeX;
                                    if (bitmap.getPixel(farX, centerY) == pixel && bitmap.getPixel(farX, height - probeY) == pixel) {
                                        colorDrawable.setColor(pixel);
                                        // Every pixel on the top-left diagonal up to the probe
                                        // distance must be transparent or that same color to earn
                                        // +0.1, nominally 0.85 or 0.8 for the
                                        // LIKE_SQUARE_SINGLE_BACKGROUND tiers. Any other color
                                        // stops the walk without the bonus.
                                        int diagonal = Math.min(probeX, probeY);
                                        int d = 0;
                                        while (true) {
                                            if (d >= diagonal) {
                                                score += 0.1f;
                                                break;
                                            }
                                            int cornerPixel = bitmap.getPixel(d, d);
                                            if (!isTransparent(cornerPixel) && cornerPixel != pixel) {
                                                break;
                                            }
                                            d++;
                                        }
                                    }
                                }
                                break scoring;
                            }
                            // The corners do not line up, so another 0.2 comes off. A single
                            // background color leaves 0.55 or 0.5, the SINGLE_COLOR_ANGLE_RECT
                            // tiers. Without one, a third 0.2 brings the score to 0.35 or 0.3,
                            // which maps to TRANSPARENT_ANGLE_RECT.
                            score -= 0.2f;
                            if (singleColor) {
                                break scoring;
                            }
                            score -= 0.2f;
                            break scoring;
                        }
                    }
                    score = 0.0f;
                } else {
                    score = 0.0f;
                }
            } else {
                score = 0.0f;
            }
        }
        // The thresholds are checked from highest to lowest, so each score takes the first tier it
        // reaches. Zero and anything under 0.5 become TRANSPARENT_ANGLE_RECT.
        return score >= 1.0f ? IconShape.RECT_BITMAP : score >= 0.95f ? IconShape.SMALL_ROUND_RECT_NO_BORDER : score >= 0.9f ? IconShape.SMALL_ROUND_RECT_WITH_BORDER : score >= 0.85f ? IconShape.LIKE_SQUARE_SINGLE_BACKGROUND_NO_BORDER : score >= 0.8f ? IconShape.LIKE_SQUARE_SINGLE_BACKGROUND_WITH_BORDER : score >= 0.75f ? IconShape.LIKE_SQUARE_BITMAP_NO_BORDER : score >= 0.7f ? IconShape.LIKE_SQUARE_BITMAP_WITH_BORDER : score >= 0.55f ? IconShape.SINGLE_COLOR_ANGLE_RECT_NO_BORDER : score >= 0.5f ? IconShape.SINGLE_COLOR_ANGLE_RECT_WITH_BORDER : IconShape.TRANSPARENT_ANGLE_RECT;
    }

    /**
     * Returns the box around pixels with alpha of at least 200, with exclusive right and bottom,
     * but only when that box is inset, large, near-square and mostly filled. Otherwise it returns
     * null.
     */
    public static Rect getOpaqueBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Bitmaps under 16 pixels in either dimension return null without being scanned.
        if (width >= 16 && height >= 16) {
            // One row buffer is reused, and getPixels refills it with a single row per call.
            int[] row = new int[width];
            int opaqueSamples = 0;
            int right = -1;
            int bottom = -1;
            int left = width;
            int top = height;
            for (int y = 0; y < height; y++) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x++) {
                    // An unsigned shift by 24 extracts the alpha byte of the ARGB int. Pixels
                    // below 200 are ignored as too faint.
                    if ((row[x] >>> 24) >= 200) {
                        if (x < left) {
                            left = x;
                        }
                        if (x > right) {
                            right = x;
                        }
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                    }
                }
            }
            // right stays -1 when no pixel reaches alpha 200, and the method then returns null.
            if (right >= 0) {
                int boundsWidth = (right - left) + 1;
                int boundsHeight = (bottom - top) + 1;
                // The box must stop more than one pixel short of at least one edge, cover at least
                // 60% of each dimension, and have sides differing by at most 6% of the longer one.
                // For example, bounds 5..94 in a 100x100 bitmap give 90x90, which passes all four
                // tests.
                if ((left > 1 || top > 1 || right < width - 2 || bottom < height - 2)
                        && !(boundsWidth < width * 0.6f)
                        && !(boundsHeight < height * 0.6f)
                        && !(Math.abs(boundsWidth - boundsHeight) > Math.max(boundsWidth, boundsHeight) * 0.06f)) {
                    // The grid step is the shorter side divided by 48, rounded down but at least
                    // 1. A 90-pixel box gives 1, and a 200-pixel box gives 4.
                    int step = Math.max(1, Math.min(boundsWidth, boundsHeight) / 48);
                    if (step <= 0) {
                        throw new IllegalArgumentException(StringUtils.concat(step, "Step must be positive, was: ", "."));
                    }
                    // This is the last value of top, top+step and so on that does not pass bottom.
                    // With top 10, bottom 189 and step 3 it is 187, and the == tests stop both
                    // loops exactly there.
                    int lastY = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(top, bottom, step);
                    int totalSamples;
                    if (top <= lastY) {
                        totalSamples = 0;
                        int y = top;
                        while (true) {
                            bitmap.getPixels(row, 0, width, 0, y, width, 1);
                            if (step <= 0) {
                                throw new IllegalArgumentException(StringUtils.concat(step, "Step must be positive, was: ", "."));
                            }
                            int lastX = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(left, right, step);
                            if (left <= lastX) {
                                int x = left;
                                while (true) {
                                    totalSamples++;
                                    if ((row[x] >>> 24) >= 200) {
                                        opaqueSamples++;
                                    }
                                    if (x == lastX) {
                                        break;
                                    }
                                    x += step;
                                }
                            }
                            if (y == lastY) {
                                break;
                            }
                            y += step;
                        }
                    } else {
                        totalSamples = 0;
                    }
                    // At least 90% of the grid samples must reach alpha 200. With 100 samples, 89
                    // opaque ones give null and 90 give the rectangle.
                    if (!(opaqueSamples < totalSamples * 0.9f)) {
                        return new Rect(left, top, right + 1, bottom + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Despite the name, true for any alpha above 0. Coordinates go through coerceIn with 0 and the
     * last index before the read.
     */
    public static final boolean isOpaqueAt(Bitmap bitmap, int i, int i2, int i3, int i4) {
        return !isTransparent(bitmap.getPixel(kotlin.ranges.RangesKt.coerceIn(i3, 0, i - 1), kotlin.ranges.RangesKt.coerceIn(i4, 0, i2 - 1)));
    }

    /**
     * Only alpha 0 counts as transparent, so a pixel with any partial alpha is visible to every
     * check built on this method.
     */
    public static boolean isTransparent(int i) {
        return Color.alpha(i) == 0;
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
    public int getMaxPrefetches() {
        throw null;
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
    public int getMaxPrerenders() {
        throw null;
    }

    @Override // org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
    public int getPrefetchTTLSeconds() {
        throw null;
    }

    /**
     * Components are copied in order into a new list. Each one whose field a is non-null is
     * rebuilt with the same a, b, c, d, e and g values, and a new N6.p_2 made from a, 9 and the
     * original component goes in the sixth argument position. Components with a null a are passed
     * through unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        List<N6.b_2> components = (List<N6.b_2>) componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        for (N6.b_2 component : components) {
            String str = component.a;
            if (str != null) {
                N6.p_2 factory = new N6.p_2(str, 9, component);
                Set set3 = component.g;
                int i = component.e;
                Set set = component.b;
                Set set2 = component.c;
                component = new N6.b_2(str, set, set2, component.d, i, factory, set3);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
