/*
 * Lookup table with one slot per vz0.d constant, filled once at class load. Indices 3, 4, 2, 5 and
 * 6 get labels 1 to 5, so a switch on the constant at index 5 runs case 4.
 */
package app.ads2;

import dramerex.vz0;

// Maps vz0.d ordinals to switch case labels.
public abstract class AdKindSwitchMap {
        public static final int[] $SwitchMap$dramerex$vz0$d = new int[vz0.d.values().length];

        static {
                // Every write is wrapped separately, so a NoSuchFieldError skips only that entry.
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
