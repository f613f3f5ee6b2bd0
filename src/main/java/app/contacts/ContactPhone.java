package app.contacts;

import java.util.Objects;

/**
 * One phone number of a favourite contact, with its type label ("Mobile", "Work", or the custom
 * label), as LoadFavoriteContactsTask reads it from the contacts provider.
 */
public final class ContactPhone {
    public final String number;
    public final String label;

    public ContactPhone(String number, String label) {
        this.number = number;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactPhone)) {
            return false;
        }
        ContactPhone phone = (ContactPhone) other;
        return Objects.equals(number, phone.number) && Objects.equals(label, phone.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, label);
    }

    @Override
    public String toString() {
        return "ContactPhone(number=" + number + ", label=" + label + ")";
    }
}
