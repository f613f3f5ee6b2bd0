/*
 * Builds a table that maps vz0.d ordinals to switch case numbers: ordinal 3 gets 1, 4 gets 2, 2
 * gets 3, 5 gets 4 and 6 gets 5, while unlisted ordinals keep 0. The table is filled once, at
 * class initialization.
 */
package app.ads2;

import dramerex.vz0;

public abstract class AdFormatSwitchMap2 {
    // Case numbers for switches over vz0.d, indexed by ordinal.
    public static final int[] $SwitchMap$dramerex$vz0$d = new int[vz0.d.values().length];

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
