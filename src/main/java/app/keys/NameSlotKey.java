/*
 * Immutable key of a name and an int index, equal only when both match.
 */
package app.keys;

public final class NameSlotKey {
    public final String name;
    public final int index;

    public NameSlotKey(final String name, final int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NameSlotKey)) return false;

        final NameSlotKey other = (NameSlotKey) o;
        if (this.index != other.index) return false;
        return this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // For name "a" (hash 97) and index 3 this gives 97*31+3 = 3010; a null name throws
        // NullPointerException.
        return this.name.hashCode() * 31 + this.index;
    }
}
