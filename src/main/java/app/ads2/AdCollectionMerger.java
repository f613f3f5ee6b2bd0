package app.ads2;

import dramerex.ju1;

public final class AdCollectionMerger {
    /**
     * Callers must use the returned instance, which may be a copy. An empty second collection
     * leaves obj untouched.
     */
    public static ju1 mergeCollections(Object obj, Object obj2) {
        ju1 ju1Var2 = (ju1) obj;
        ju1 other = (ju1) obj2;
        if (other.isEmpty()) {
            return ju1Var2;
        }
        // copy first when the target cannot be modified in place
        if (!ju1Var2.d()) {
            ju1Var2 = ju1Var2.f();
        }
        ju1Var2.a(other);
        return ju1Var2;
    }
}
