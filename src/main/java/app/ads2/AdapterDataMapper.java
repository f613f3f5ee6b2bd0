/*
 * Unary function that casts each input to a String key and resolves it through AdapterDataLookup,
 * using the a field of the held g8.r_2 cast to r7.t_2.
 */
package app.ads2;

import java.util.List;
import java.util.function.UnaryOperator;

public final class AdapterDataMapper implements UnaryOperator {
    public final g8.r_2 adapterData;

    public AdapterDataMapper(g8.r_2 adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public final Object apply(Object object) {
        // A non-String input fails this cast with ClassCastException.
        String string = (String) object;
        g8.r_2 adapterData = this.adapterData;
        List companion = dramerex.i2.J0;
        return AdapterDataLookup.lookup((r7.t_2) adapterData.a, string);
    }

}
