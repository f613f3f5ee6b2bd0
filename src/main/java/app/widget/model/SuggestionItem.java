/*
 * Wraps a list of app entries, compared by list equality; WidgetModel maps it to view type 0.
 */
package app.widget.model;

import app.math.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuggestionItem extends ContextUtils {
    public final List appsInfo;

    public SuggestionItem(List appsInfo) {
        // Rejecting null here lets hashCode call appsInfo.hashCode with no null case.
        Intrinsics.checkNotNullParameter(appsInfo, "appsInfo");
        this.appsInfo = appsInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionItem)) {
            return false;
        }
        SuggestionItem otherItem = (SuggestionItem) other;
        return Intrinsics.areEqual(this.appsInfo, otherItem.appsInfo);
    }

    @Override
    public int hashCode() {
        return this.appsInfo.hashCode();
    }

    @Override
    public String toString() {
        return "SuggestionItem(appsInfo=" + this.appsInfo + ")";
    }
}
