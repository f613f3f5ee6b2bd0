/*
 * Immutable holder that carries one wo value passed at construction.
 */
package nativead;

import dramerex.wo;

public final class AdResponseHolder {
    public final wo response;

    public AdResponseHolder(wo response) {
        this.response = response;
    }
}
