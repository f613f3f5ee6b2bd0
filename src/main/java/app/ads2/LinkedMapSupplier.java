/*
 * LazySupplier built on e_2 from a LinkedHashMap; get returns e_2's field a as it stands.
 */
package app.ads2;

import dramerex.e_2;

import java.util.LinkedHashMap;

public final class LinkedMapSupplier extends e_2 implements LazySupplier {
    public LinkedMapSupplier(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override // app.ads2.LazySupplier
    public final Object get() {
        return this.a;
    }
}
