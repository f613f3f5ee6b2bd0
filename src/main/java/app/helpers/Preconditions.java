package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.hardware.fingerprint.FingerprintManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * Base of a drag axis, which measures a pointer against a reference point, plus shared static
 * checks and lookups.
 */
public abstract class Preconditions {

    /** Distance across the axis; a drag starts only once the main offset reaches it. */
    public abstract float getCrossDistance(MotionEvent motionEvent, int pointerIndex, PointF pointF);

    /** Signed offset along the axis. */
    public abstract float getMainDelta(MotionEvent motionEvent, int pointerIndex, PointF pointF);

    /**
     * Looks the id up below each direct child of rootView, so rootView itself never matches.
     * Returns null when rootView is not a ViewGroup or no child holds the id.
     */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findViewById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findRequiredView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** A header name must be non-empty and hold only printable ASCII without spaces. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A header value may hold tabs and printable ASCII, spaces included. */
    public static void checkValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /** True when the device has a fingerprint sensor and at least one enrolled fingerprint. */
    public static boolean isBiometricAvailable(Context context) {
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /** The app lock preferences, which hold locked_packages and use_biometric. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_lock", 0);
    }
}
