/*
 * Contract for objects that supply a kj1 through getSignals.
 */
package app.ads2;

import dramerex.kj1;

public interface SignalSource {
    kj1 getSignals();
}
