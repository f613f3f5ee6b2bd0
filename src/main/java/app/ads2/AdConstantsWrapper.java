/*
 * Final wrapper that hands an AdConstants2 source straight to its G1.g_2 parent.
 */
package app.ads2;

public final class AdConstantsWrapper extends G1.g_2 {

    public AdConstantsWrapper(AdConstants2 source) {
        super(source);
    }

}
