/*
 * Immutable holder that carries one l12 value passed at construction.
 */
package nativead;

import dramerex.l12;

public final class AdSignalsHolder {
    public final l12 signals;

    public AdSignalsHolder(l12 signals) {
        this.signals = signals;
    }
}
