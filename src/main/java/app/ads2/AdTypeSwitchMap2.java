/*
 * Builds a lookup table sized to the number of vz0$d constants and sets slots 3, 4, 2, 5 and 6 to
 * case labels 1 through 5, so every other slot stays 0. Each store sits in its own try, so a
 * NoSuchFieldError in one store does not stop the rest.
 */
package app.ads2;

import dramerex.vz0$d;

public abstract class AdTypeSwitchMap2 {

    public static final int[] $SwitchMap$dramerex$vz0$d;

    static {
        int[] switchMap = new int[vz0$d.values().length];
        $SwitchMap$dramerex$vz0$d = switchMap;
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$dramerex$vz0$d[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$dramerex$vz0$d[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$dramerex$vz0$d[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$dramerex$vz0$d[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
