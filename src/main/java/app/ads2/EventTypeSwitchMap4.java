/*
 * Switch table for vz0$d, identical to EventTypeSwitchMap1: positions 3, 4, 2, 5 and 6 of values()
 * map to 1 through 5, and the remaining slots stay 0.
 */
package app.ads2;

import dramerex.vz0$d;

/**
 * Switch indices for the constants of {@code vz0$d}.
 */
public abstract class EventTypeSwitchMap4 {
    /**
     * The array is sized from values(); for example, slot 5 reads 4 and any unlisted slot reads 0.
     */
    public static final int[] $SwitchMap$dramerex$vz0$d = new int[vz0$d.values().length];

    static {
        try {
            $SwitchMap$dramerex$vz0$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$vz0$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$vz0$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$vz0$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$vz0$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
