/*
 * Builder over a vz0 message that sets four fields of the nm2 it wraps. Each setter first calls
 * d$3(), then writes the value and ORs that field's bit into the int read by nm2.d and stored by
 * nm2.e.
 */
package app.ads2;

import dramerex.mm2;
import dramerex.nm2;
import dramerex.vz0;

public final class AdRequestBuilder extends vz0.a {
    public AdRequestBuilder(vz0 vz0Var) {
        super(vz0Var);
    }

    public final void setDurationMillis(long value) {
        d$3();
        nm2 message = (nm2) this.b_3;
        // For example, flags of 5 become 5 | 32 = 37, leaving earlier bits set.
        nm2.e(message, nm2.d(message) | 32);
        nm2.l(message, value);
    }

    public final void setFormat(mm2 value) {
        d$3();
        nm2 message = (nm2) this.b_3;
        // Throws NullPointerException early if the wrapped message is null.
        message.getClass();
        nm2.g(message, value.getNumber());
        nm2.e(message, nm2.d(message) | 4);
    }

    public final void setVisible(boolean value) {
        d$3();
        nm2 message = (nm2) this.b_3;
        nm2.e(message, nm2.d(message) | 1);
        nm2.f(message, value);
    }

    public final void setRetryCount(int value) {
        d$3();
        nm2 message = (nm2) this.b_3;
        nm2.e(message, nm2.d(message) | 8);
        nm2.k(message, value);
    }
}
