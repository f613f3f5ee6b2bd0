/*
 * Turns sensor x and y readings, scaled against standard gravity, into a unit light direction for
 * the glass shader. It redraws the registered GlassViews when that direction moves enough. All
 * state is static and shared through the single INSTANCE listener, and views serves both as the
 * registry and as the lock around it and the sensor registration. Each event is rotated to the
 * display orientation, blended with the default direction by tilt strength, normalized, smoothed
 * and normalized again.
 */
package app.bitmap;

import app.math.MathOps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

// Derives the shader's light direction from the sensor and redraws the registered views when it moves.
public final class TiltTracker implements SensorEventListener {
    // Current smoothed light direction.
    public static volatile float smoothedX = 0.866F;
    /**
     * Both start at the default (0.866, 0.5), whose length is about 1. Being volatile, they can be
     * read from other threads without the lock.
     */
    public static volatile float smoothedY = 0.5F;
    public static SensorManager sensorManager;
    public static boolean registered;
    public static final TiltTracker INSTANCE = new TiltTracker();
    public static final LinkedHashSet<GlassView> views = new LinkedHashSet<>();
    // Direction of the last redraw.
    public static float lastX = 0.866F;
    public static float lastY = 0.5F;

    /**
     * When the last view leaves while the listener is registered, the listener is unregistered and
     * the manager reference dropped.
     */
    public static void unregisterView(GlassView view) {
        synchronized (views) {
            views.remove(view);
            if (views.isEmpty() && registered) {
                SensorManager manager = sensorManager;
                if (manager != null) {
                    manager.unregisterListener(INSTANCE);
                }
                sensorManager = null;
                registered = false;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        int rotation = 0;
        float x = values[0];
        float y = values[1];
        synchronized (views) {
            // Rotation comes from the first registered view's display; with no view or no display
            // it stays 0 and the axes are used unrotated.
            View view = CollectionsKt.firstOrNull(views);
            if (view != null) {
                Display display = view.getDisplay();
                if (display != null) {
                    rotation = display.getRotation();
                }
            }
        }
        // Map the sensor axes to the display orientation.
        switch (rotation) {
            case Surface.ROTATION_90: {
                float t = x;
                x = -y;
                y = t;
                break;
            }
            case Surface.ROTATION_180:
                x = -x;
                y = -y;
                break;
            case Surface.ROTATION_270: {
                float t = -x;
                x = y;
                y = t;
                break;
            }
            default:
                break;
        }
        float mag = (float) Math.sqrt(y * y + x * x);
        float weight = RangesKt.coerceIn(mag / SensorManager.GRAVITY_EARTH, 0.0F, 1.0F);
        float ny = 0.5F;
        float nx = 0.866F;
        // Readings of 0.5 or less keep the default direction. Example: x = -4 and y = 3 after
        // rotation give mag 5, weight about 0.51 and inv 0.2, so nx ≈ 0.866 × 0.49 + 0.8 × 0.51 ≈
        // 0.83 and ny ≈ 0.25 + 0.31 ≈ 0.55. At mag 9.81 or more the weight is 1 and the default
        // drops out.
        if (mag > 0.5F) {
            // Blend the tilt direction with the default light direction by tilt strength.
            float inv = 1.0F / mag;
            float keep = 1.0F - weight;
            nx = 0.866F * keep + -x * inv * weight;
            ny = keep * 0.5F + y * inv * weight;
        }
        float nl = (float) Math.sqrt(ny * ny + nx * nx);
        if (nl > 0.0001F) {
            nx /= nl;
            ny /= nl;
        }
        float previousX = smoothedX;
        // Both axes pass through MathOps.approach with 0.14, then the result is renormalized to
        // unit length.
        float newX = MathOps.approach(nx, smoothedX, 0.14F, previousX);
        float previousY = smoothedY;
        float newY = MathOps.approach(ny, smoothedY, 0.14F, previousY);
        float sl = (float) Math.sqrt(newY * newY + newX * newX);
        if (sl > 0.0001F) {
            newX /= sl;
            newY /= sl;
        }
        smoothedX = newX;
        smoothedY = newY;
        // A redraw is posted only when a component moves more than 0.004 from the last redraw, and
        // lastX and lastY update only then.
        if (!(Math.abs(newX - lastX) > 0.004F) && !(Math.abs(newY - lastY) > 0.004F)) {
            return;
        }
        lastX = newX;
        lastY = newY;
        synchronized (views) {
            for (View view : views) {
                view.postInvalidateOnAnimation();
            }
        }
    }
}
