package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class TimestampBuilder extends vz0.a {
    /**
     * d$3() must run before b_3 is read. Setting bit 1 with OR keeps the other flag bits.
     */
    public final void setTimestamp(long timestamp) {
        d$3();
        dramerex.o6_2 message = (dramerex.o6_2) this.b_3;
        // Marks the field as set before storing its value.
        dramerex.o6_2.z(message, dramerex.o6_2.k(message) | 1);
        dramerex.o6_2.q(message, timestamp);
    }

    public TimestampBuilder(vz0 message) {
        super(message);
    }

}
