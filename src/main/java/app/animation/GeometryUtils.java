/*
 * Small geometry helpers: point addition, clamping, and a floor-style integer modulo that
 * AnimationParser.trimPath uses to wrap distances. buildPath turns ShapeData cubic segments into
 * an android Path, lerp delegates to Interpolator, and addKeyPath matches a ShapeLayer against a
 * KeyPath. buildPath uses the static tempPoint as its running current point, so every call
 * overwrites that field.
 */
package app.animation;

import app.interp.Interpolator;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import app.shape.ShapeLayer;
import com.airbnb.lottie.model.content.ShapeData;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
    public static final PointF tempPoint = new PointF();

    /**
     * Returns a new point and leaves both arguments unchanged.
     */
    public static PointF add(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * If min exceeds max, min wins: clamp(5, 10, 0) takes min(0, 5) = 0, then max(10, 0) = 10.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both arguments are truncated to int, so fractions are dropped, and a divisor under 1 in
     * magnitude becomes 0 and throws ArithmeticException. The result takes the divisor's sign.
     * Example: mod(−3.7, 10) uses −3 and 10, giving quotient 0 and remainder −3; the signs differ,
     * so the quotient becomes −1 and the result is −3 − (10 × −1) = 7.
     */
    public static int mod(float dividend, float divisor) {
        int dividendInt = (int) dividend;
        int divisorInt = (int) divisor;
        int quotient = dividendInt / divisorInt;
        boolean sameSign = (dividendInt ^ divisorInt) >= 0;
        int remainder = dividendInt % divisorInt;
        if (!sameSign && remainder != 0) {
            quotient--;
        }
        return dividendInt - (divisorInt * quotient);
    }

    public static void buildPath(ShapeData shapeData, Path path) {
        path.reset();
        PointF startPoint = shapeData.initialPoint;
        path.moveTo(startPoint.x, startPoint.y);
        PointF currentPoint = tempPoint;
        currentPoint.set(startPoint.x, startPoint.y);
        for (int i = 0; i < shapeData.segments.size(); i++) {
            CubicCurveData segment = (CubicCurveData) shapeData.segments.get(i);
            PointF controlPoint1 = segment.controlPoint1;
            PointF cp1 = controlPoint1;
            PointF endPoint = segment.endPoint;
            // When the first control point sits on the current point and the second on the
            // segment's end, the curve is a straight line, so lineTo replaces cubicTo.
            if (cp1.equals(currentPoint) && segment.controlPoint2.equals(endPoint)) {
                path.lineTo(endPoint.x, endPoint.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, segment.controlPoint2.x, segment.controlPoint2.y, endPoint.x, endPoint.y);
            }
            // The next segment's line test compares against this end point.
            currentPoint.set(endPoint.x, endPoint.y);
        }
        if (shapeData.closed) {
            path.close();
        }
    }

    public static float lerp(float start, float end, float progress) {
        return Interpolator.interpolate(end, start, progress, start);
    }

    public static void addKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath currentPath, ShapeLayer layer) {
        // On a match, the layer's name is appended to a KeyPath built from currentPath. A second
        // KeyPath built from that one, with resolvedElement set to the layer, is what the list
        // receives.
        if (keyPath.matches(depth, layer.getName())) {
            String name = layer.getName();
            KeyPath newPath = new KeyPath(currentPath);
            newPath.keys.add(name);
            KeyPath resolved = new KeyPath(newPath);
            resolved.resolvedElement = layer;
            list.add(resolved);
        }
    }
}
