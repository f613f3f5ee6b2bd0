/*
 * Function that passes a byte array to mf3.a along with a new D5.c(3), choosing the boolean
 * argument from the variant fixed at construction.
 */
package app.ads2;

import dramerex.mf3;

public final class BytesConsumer implements j6.c {
    public final int variant;
    public final mf3 owner;

    public BytesConsumer(mf3 signalEngine, int i) {
        this.variant = i;
        this.owner = signalEngine;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        mf3 signalEngine = this.owner;
        // Any input other than a byte[] throws ClassCastException.
        byte[] bArr = (byte[]) obj;
        // Variant 0 passes true, and every other value, including negatives, passes false; apply
        // returns null in both branches.
        switch (i) {
            case 0:
                signalEngine.a(new D5.c(3), bArr, true);
                return null;
            default:
                signalEngine.a(new D5.c(3), bArr, false);
                return null;
        }
    }
}
