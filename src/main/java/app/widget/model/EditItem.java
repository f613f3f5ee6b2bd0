/*
 * Field-less marker reached through INSTANCE; all EditItem objects are equal and share one
 * constant hashCode, and WidgetModel gives it view type -1.
 */
package app.widget.model;

import app.math.ContextUtils;

public final class EditItem extends ContextUtils {

    public static final EditItem INSTANCE = new EditItem();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EditItem;
    }

    @Override
    public int hashCode() {
        return -910027467;
    }

    @Override
    public String toString() {
        return "EditItem";
    }
}
