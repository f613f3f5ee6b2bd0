package app.util;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui5.ViewFragment;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

/**
 * Small shared helpers: view-binding delegates for fragments, debug logging and quiet closing.
 */
public final class CloseableUtils {

    private CloseableUtils() {
    }

    /** The delegate binds the fragment's view with viewBindingFactory on first read. */
    public static <T> ViewFragment<T> viewBinding(Fragment fragment, Function1<View, T> viewBindingFactory) {
        return new ViewFragment<>(fragment, viewBindingFactory);
    }

    public static void logDebug(String message) {
        Log.d("BANG", message);
    }

    public static void log(String message) {
        logDebug(message);
    }

    /** Closes the stream and ignores any failure; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
