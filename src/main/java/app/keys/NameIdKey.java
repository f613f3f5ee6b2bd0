/*
 * Immutable key of a name and a boxed timestamp, equal when the names match and the timestamps are
 * equal or both null.
 */
package app.keys;

public final class NameIdKey {
    public final String name;
    public final Long timestamp;

    public NameIdKey(final long timestamp, final String name) {
        this.name = name;
        // The timestamp is autoboxed from the primitive argument, so keys built through this
        // constructor always hold a non-null timestamp.
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NameIdKey)) return false;

        final NameIdKey other = (NameIdKey) o;
        if (!this.name.equals(other.name)) return false;
        if (this.timestamp != null) {
            return this.timestamp.equals(other.timestamp);
        } else {
            return other.timestamp == null;
        }
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 plus the timestamp's Long hash; timestamp 5 adds 5, and a null
        // timestamp adds 0.
        final int n = this.name.hashCode() * 31;
        final Long timestamp = this.timestamp;
        final int n2;
        if (timestamp != null) {
            n2 = timestamp.hashCode();
        } else {
            n2 = 0;
        }
        return n + n2;
    }
}
