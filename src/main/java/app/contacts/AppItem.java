package app.contacts;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A favourite contact on the widget page's contacts card: LoadFavoriteContactsTask fills id, name,
 * photo and numbers from the contacts provider, and the add-widget sheet shows sample ones built
 * from a name alone.
 */
public final class AppItem {
    public String id;
    public String displayName;
    public String photoUri;
    /** The preferred number: the first of phones. */
    public String number;
    public List phones = Collections.emptyList();

    /**
     * defaults marks the fields left at their default, one bit per field in the order id,
     * displayName, photoUri, number, phones; displayName is taken only when bit 2 is clear (the
     * sheet's samples pass 61, the loader 63 and fills the fields itself).
     */
    public AppItem(String displayName, int defaults) {
        this.displayName = (defaults & 2) != 0 ? null : displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppItem)) {
            return false;
        }
        AppItem item = (AppItem) other;
        return Objects.equals(id, item.id) && Objects.equals(displayName, item.displayName)
                && Objects.equals(photoUri, item.photoUri) && Objects.equals(number, item.number)
                && Objects.equals(phones, item.phones);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, displayName, photoUri, number, phones);
    }

    @Override
    public String toString() {
        return "AppItem(id=" + id + ", displayName=" + displayName + ", photoUri=" + photoUri + ", number=" + number
                + ", phones=" + phones + ")";
    }
}
