/*
 * ObjectSupplier whose get result depends on the variant: some values build a new object on each
 * call, and others return fixed constants.
 */
package app.ads2;

import dramerex.au;
import dramerex.bu;
import dramerex.pc;
import dramerex.t4_2;
import dramerex.t53;
import r7.t_2;

public final class ValueSupplier implements ObjectSupplier {
    public final int variant;

    public ValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        // Variants 0–3, 5 and 6 and the default return a new instance on every call; 4, 7 and 8
        // return constants, and any value outside 0–8, negatives included, yields a new t_2.
        switch (this.variant) {
            case 0:
                return new t4_2();
            case 1:
                return new t53();
            case 2:
                return new pc();
            case 3:
                return new AdSession();
            case 4:
                {
                    // Touches au.a, which initializes au.
                    bu instance = au.a;
                    // The value is boxed to Integer because get returns Object, so callers must
                    // cast to Integer.
                    return 300000000;
                }
            case 5:
                return new AdTracker();
            case 6:
                return new EmptyHolder();
            case 7:
                {
                    // Touches au.a, which initializes au.
                    bu instance = au.a;
                    return "1.5.0";
                }
            case 8:
                // Also boxed to Integer.
                return 1;
            default:
                return new t_2();
        }
    }
}
