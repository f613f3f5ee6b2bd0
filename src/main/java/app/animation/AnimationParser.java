/*
 * Static path and matrix helpers that reuse scratch objects from ThreadLocalHolder fields instead
 * of allocating on each call. trimPath measures a path and turns the start, end and offset
 * fractions into distances. It wraps those distances into the path's length with GeometryUtils.mod
 * and rebuilds the path from one or two PathMeasure segments. getMatrixScale reads a matrix's
 * scale by mapping a diagonal of length 1, while closeQuietly and getDisplayDensity stand alone.
 */
package app.animation;

import app.cache.ThreadLocalHolder;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class AnimationParser {
    public static final ThreadLocalHolder measureLocal = new ThreadLocalHolder(5);
    public static final ThreadLocalHolder segmentLocal = new ThreadLocalHolder(6);
    public static final ThreadLocalHolder tempSegmentLocal = new ThreadLocalHolder(7);
    public static final ThreadLocalHolder matrixValuesLocal = new ThreadLocalHolder(8);
    /**
     * Both coordinates of a 45° vector of length 1, so the mapped vector's length is the matrix
     * scale along that diagonal.
     */
    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2.0d) / 2.0d);

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = (PathMeasure) measureLocal.get();
        Path tempPath = (Path) segmentLocal.get();
        Path combinedPath = (Path) tempSegmentLocal.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // start 1 with end 0 applies no trim. A length under 1 returns early, which also keeps the
        // int-truncating mod below from dividing by zero, and an end − start within 0.01 of 1
        // keeps the whole path.
        if (start != 1.0f || end != 0.0f) {
            if (length < 1.0f || Math.abs(end - start - 1.0f) < 0.01d) {
                return;
            }
            float startLength = length * start;
            float endLength = length * end;
            float minDistance = Math.min(startLength, endLength);
            float maxDistance = Math.max(startLength, endLength);
            float offsetDistance = length * offset;
            float clampedStart = minDistance + offsetDistance;
            float clampedEnd = maxDistance + offsetDistance;
            // Example: length 100, start 0.2, end 0.5 and offset 0.9 give 110 and 140, and both
            // wrap to 10 and 40. With offset 0.6 they are 80 and 110; only the end passes the
            // length, so nothing wraps here and the segment is split below.
            if (clampedStart >= length && clampedEnd >= length) {
                clampedStart = GeometryUtils.mod(clampedStart, length);
                clampedEnd = GeometryUtils.mod(clampedEnd, length);
            }
            if (clampedStart < 0.0f) {
                clampedStart = GeometryUtils.mod(clampedStart, length);
            }
            if (clampedEnd < 0.0f) {
                clampedEnd = GeometryUtils.mod(clampedEnd, length);
            }
            // Equal ends after wrapping mean an empty window, so the path is cleared.
            if (clampedStart == clampedEnd) {
                path.reset();
                return;
            }
            // A start at or past the end means the window crosses the path's origin. Moving start
            // below zero lets one getSegment cover part of it, and the rest is added below.
            // Example: length 100, start 0, end 0.3 and offset −0.1 give −10 and 20; the start
            // wraps to 90 and then drops back to −10.
            if (clampedStart >= clampedEnd) {
                clampedStart -= length;
            }
            // The scratch paths come from holders and keep what earlier calls left in them, so
            // each is reset before getSegment appends to it.
            tempPath.reset();
            measure.getSegment(clampedStart, clampedEnd, tempPath, true);
            // PathMeasure clamps distances to [0, length], so the first segment stops at the end
            // or starts at 0, and a second segment supplies the wrapped part. For 80..110 on
            // length 100 that is 80..100 plus 0..10; for −10..20 it is 0..20 plus 90..100.
            if (clampedEnd > length) {
                combinedPath.reset();
                measure.getSegment(0.0f, clampedEnd % length, combinedPath, true);
                tempPath.addPath(combinedPath);
            } else if (clampedStart < 0.0f) {
                combinedPath.reset();
                measure.getSegment(clampedStart + length, length, combinedPath, true);
                tempPath.addPath(combinedPath);
            }
            path.set(tempPath);
        }
    }

    /**
     * Checked exceptions from close are dropped. Runtime exceptions propagate, including the
     * NullPointerException from a null argument.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
        }
    }

    /**
     * Density comes from the system resources, not from an activity's configuration.
     */
    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getMatrixScale(Matrix matrix) {
        // values needs at least four slots: 0–1 hold the origin and 2–3 the diagonal point.
        // Subtracting the mapped origin cancels translation. Example: a uniform scale of 2 maps
        // the point to about (1.414, 1.414), giving 2.
        float[] values = (float[]) matrixValuesLocal.get();
        values[0] = 0.0f;
        values[1] = 0.0f;
        values[2] = SQRT2_OVER_2;
        values[3] = SQRT2_OVER_2;
        matrix.mapPoints(values);
        return (float) Math.hypot(values[2] - values[0], values[3] - values[1]);
    }
}
