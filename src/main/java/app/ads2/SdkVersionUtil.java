/*
 * Thin static wrappers around newer platform calls: SDK extension versions for given SDK ints,
 * window insets for fixed type masks, and historical process exit reasons for a named process.
 */
package app.ads2;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class SdkVersionUtil {
    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static Insets getWindowInsetsCompat(WindowInsets windowInsets) {
        // Uses a different fixed type mask than getInsetsCompat, so the two return different inset
        // sets.
        return windowInsets.getInsets(128);
    }

    public static Insets getInsetsCompat(WindowInsets windowInsets) {
        return windowInsets.getInsets(135);
    }

    public static List getExitReasons(ActivityManager activityManager, String processName) {
        // Pid 0 leaves the pid unfiltered and maxNum 1 keeps only the most recent record.
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 1);
    }

    public static int getSdkExtensionLevel33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getCurrentExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * Same query as getExitReasons but with a caller-chosen record limit instead of 1.
     */
    public static List getExitReasonsLimited(ActivityManager activityManager, String processName, int maxNum) {
        return activityManager.getHistoricalProcessExitReasons(processName, 0, maxNum);
    }
}
