/*
 * Passes a C6.x_2 instance to C6.v_2, returns the inherited field a, and clones through d_4().
 */
package app.settings;

public final class ZoneBuilder extends C6.v_2 implements C6.P_2 {
    public ZoneBuilder(C6.x_2 instance) {
        super(instance);
    }

    @Override
    public final C6.x_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_4();
    }
}
