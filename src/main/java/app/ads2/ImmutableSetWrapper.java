/*
 * bw3 built from a collection and typed as a Set; it adds no members of its own.
 */
package app.ads2;

import dramerex.bw3;

import java.util.Collection;
import java.util.Set;

public final class ImmutableSetWrapper extends bw3 implements Set {
    public ImmutableSetWrapper(Collection collection) {
        super(collection);
    }
}
