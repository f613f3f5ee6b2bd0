/*
 * Hash-map key built from a name and an index, equal only when both match.
 */
package app.keys;

import app.ads2.StringUtils;

public final class MutableSlotKey {
    /**
     * The fields are public and mutable, so changing one while the key sits in a hash map makes
     * that entry unfindable.
     */
    public String name;
    public int index;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MutableSlotKey) {
            final MutableSlotKey mutableSlotKey = (MutableSlotKey)o;
            return this.index == mutableSlotKey.index && this.name.equals(mutableSlotKey.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return StringUtils.hashOf(this.index) + this.name.hashCode() * 31;
    }
}
