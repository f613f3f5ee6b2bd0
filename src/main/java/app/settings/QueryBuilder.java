/*
 * Builder subclass of v_2 that passes its message type to the base, returns inherited field a, and
 * clones through d_4().
 */
package app.settings;

import C6.P_2;
import C6.v_2;
import C6.x_2;

public final class QueryBuilder extends v_2 implements P_2 {
    @Override
    public final x_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_4();
    }

    public QueryBuilder(x_2 messageType) {
        super(messageType);
    }
}
