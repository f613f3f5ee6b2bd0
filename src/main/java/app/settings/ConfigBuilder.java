/*
 * Builder that passes its message to the superclass constructor; a() returns the inherited field
 * a, and clone() returns d_4().
 */
package app.settings;

import C6.P_2;

// Builder for a generated protobuf-lite message.
public final class ConfigBuilder extends C6.v_2 implements P_2 {
    public ConfigBuilder(C6.x_2 message) {
        super(message);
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
