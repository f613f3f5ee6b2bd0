/*
 * Builds a static table once, at class load, that turns vz0$d positions into the case numbers 1 to
 * 5.
 */
package app.ads2;

import dramerex.vz0$d;

public abstract class AdFormatOrdinalMapA {
    /**
     * The table has one slot per constant. Slots 3, 4, 2, 5 and 6 get 1 to 5 in that order, and
     * every other slot stays 0, so slot 2 reads 3.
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
