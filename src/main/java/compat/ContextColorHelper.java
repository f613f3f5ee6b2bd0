package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and system-service lookups that work the same on every API level.
 */
public final class ContextColorHelper {

    private ContextColorHelper() {
    }

    /**
     * The colour of the resource id, resolved against the context's current theme.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * The system service of the given class, or null when the device does not provide it.
     */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
