/*
 * Wraps a list of contacts, compared by list equality; WidgetModel maps it to view type 8.
 */
package app.widget.model;

import app.math.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteContactMediumItem extends ContextUtils {
    public final List contacts;

    public FavoriteContactMediumItem(List contacts) {
        this.contacts = contacts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteContactMediumItem)) {
            return false;
        }
        FavoriteContactMediumItem otherItem = (FavoriteContactMediumItem) other;
        return Intrinsics.areEqual(this.contacts, otherItem.contacts);
    }

    @Override
    public int hashCode() {
        // The constructor does not check for null, but this call needs a non-null list.
        return this.contacts.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteContactMediumItem(contacts=" + this.contacts + ")";
    }
}
