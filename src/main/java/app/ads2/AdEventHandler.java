/*
 * Declares an ad handler whose loadAd takes an r31 and a map with a continuation and may throw
 * b01, while defaults cover unwrapping, priority-free flags and labels.
 */
package app.ads2;

import dramerex.b01;
import dramerex.r31;

import app.coroutine.Continuation;
import app.intrinsics.Intrinsics;

import java.util.Map;

public interface AdEventHandler {
    Object loadAd(r31 r31Var, Map map, Continuation continuation) throws b01;

    default AdEventHandler unwrap() {
        return this;
    }

    int getPriority();

    default boolean isSkippable() {
        return false;
    }

    /**
     * Only checks that the key is non-null; nothing is stored or looked up.
     */
    default void requireAdKey(String str) {
        Intrinsics.checkParameterNotNull(str, "adKey");
    }

    default String getLabel() {
        return null;
    }
}
