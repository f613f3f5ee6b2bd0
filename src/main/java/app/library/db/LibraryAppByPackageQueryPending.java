package app.library.db;

import app.ads2.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import textutil.TextChecks;

/**
 * LibraryAppByPackageQuery's default kind, a string lambda that none of the DAO queries uses,
 * moved aside until textutil.TextChecks exists.
 */
final class LibraryAppByPackageQueryPending {
    static Object invoke(String packagePrefix, Object input) {
            switch (0) {
                default:
                    // In this branch input must be a non-null String, and packagePrefix must be
                    // non-null for the length comparison.
                    String text = (String) input;
                    Intrinsics.checkNotNullParameter(text, "it");
                    // When the check fails, the result is the combined string. When it passes,
                    // text shorter than packagePrefix is replaced by packagePrefix, and any other
                    // text is returned unchanged.
                    if (!TextChecks.check(text)) input = StringUtils.combine(packagePrefix, text);
                    else if (text.length() < packagePrefix.length()) {
                        input = packagePrefix;
                    }
            }
            return input;
    }
}
