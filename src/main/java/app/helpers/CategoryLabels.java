/*
 * Maps a category number to the label the App Library shows for it. A fixed set of values,
 * including three negative ones, each read their own string resource. Other non-negative values
 * ask the platform for its category title on API 26 and later. Any remaining value, and any value
 * the platform gives no title for, returns the caller's categoryName unchanged, so the result is
 * never null.
 */
package app.helpers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/** The names the App Library shows for its categories (moved unchanged out of CommonHelpers). */
public final class CategoryLabels {

    /**
     * Only the static method is used, so the class is never instantiated.
     */
    private CategoryLabels() {
    }

    /**
     * Examples: category 3 returns its own resource string at once; category 8 on API 26 asks
     * ApplicationInfo.getCategoryTitle and falls back to categoryName if that is null; category -4
     * skips the platform lookup and returns categoryName.
     */
    public static String getCategoryLabel(Context context, String categoryName, int category) {
        // Both parameters are checked before any lookup, so a null context or name fails here with
        // the parameter's name rather than deeper in the code.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // Fixed category values map to their own strings.
        if (category == 0) {
            String string = context.getString(2132017720);
            // Each resource branch checks getString's result in the same way, so none of them can
            // hand back null.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 1) {
            String string = context.getString(2132017735);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 2) {
            String string = context.getString(2132017734);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 3) {
            String string = context.getString(2132017747);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 4) {
            String string = context.getString(2132017773);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 5) {
            String string = context.getString(2132017736);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 6) {
            String string = context.getString(2132017732);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 7) {
            String string = context.getString(2132017748);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        // These three negative values have their own strings and never reach the fallback; any
        // other negative value does.
        if (category == -3) {
            String string = context.getString(2132017777);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == -2) {
            String string = context.getString(2132017752);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == -1) {
            String string = context.getString(2132017786);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        // These values are matched before the platform lookup, so they never reach
        // getCategoryTitle, even on API 26 and later.
        if (category == 99) {
            String string = context.getString(2132017778);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 100) {
            String string = context.getString(2132017771);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 101) {
            String string = context.getString(2132017726);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        if (category == 102) {
            String string = context.getString(2132017718);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        // Stays null unless the platform lookup below yields a title.
        String title = null;
        // Other non-negative values use the system category title on API 26 and later. Negative
        // values and unresolved titles fall back to categoryName.
        if (category >= 0 && Build.VERSION.SDK_INT >= 26) {
            CharSequence categoryTitle = ApplicationInfo.getCategoryTitle(context, category);
            if (categoryTitle != null) {
                title = categoryTitle.toString();
            }
        }
        // On releases before API 26, every value without its own string ends up here.
        if (title == null) {
            return categoryName;
        }
        return title;
    }
}
