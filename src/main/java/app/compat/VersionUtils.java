/*
 * Reports whether the device runs at least Android S or Tiramisu, counting preview builds by
 * codename, and registers SDK levels with SdkVersions when the class loads.
 */
package app.compat;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class VersionUtils {
    public static final int DEFAULT_LEVEL;

    /**
     * Level 31 or above counts as S; on level 30, a preview build whose codename sorts at or after
     * "S" counts as well.
     */
    public static final boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String CODENAME = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(CODENAME, "CODENAME");
            if (isCodenameAtLeast("S")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as isAtLeastS, at levels 33 and 32 with the codename "Tiramisu".
     */
    public static final boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            String CODENAME = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(CODENAME, "CODENAME");
            if (isCodenameAtLeast("Tiramisu")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Release builds report the codename "REL" and always fail. Preview codenames are compared
     * lexicographically after upper-casing with Locale.ROOT, which avoids locale-dependent case
     * mapping; e.g. "Tiramisu" against "S" compares "TIRAMISU" with "S" and passes.
     */
    public static final boolean isCodenameAtLeast(String codename) {
        String buildCodename = Build.VERSION.CODENAME;
        Intrinsics.checkNotNullParameter(buildCodename, "buildCodename");
        if (!"REL".equals(buildCodename)) {
            Locale locale = Locale.ROOT;
            String buildUpper = buildCodename.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(buildUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String codenameUpper = codename.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(codenameUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (buildUpper.compareTo(codenameUpper) >= 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // On level 30 or higher all four levels 30, 31, 33 and 1000000 are registered; below 30
        // none are.
        DEFAULT_LEVEL = 0;
        SdkVersions sdkVersions = SdkVersions.INSTANCE;
        if (Build.VERSION.SDK_INT >= 30) {
            sdkVersions.register(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            sdkVersions.register(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            sdkVersions.register(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            sdkVersions.register(1000000);
        }
    }
}
