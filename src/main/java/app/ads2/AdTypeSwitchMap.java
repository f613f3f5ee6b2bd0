/*
 * Table sized to vz0.d's constants, mapping indices 3, 4, 2, 5 and 6 to case labels 1 through 5.
 * For example, the constant at index 2 selects case 3, and unlisted indices read 0.
 */
package app.ads2;

import dramerex.vz0;

// Maps vz0.d ordinals to switch case labels.
public abstract class AdTypeSwitchMap {
        public static final int[] $SwitchMap$dramerex$vz0$d = new int[vz0.d.values().length];

        static {
                // A NoSuchFieldError in one of these assignments is caught locally, so the rest
                // are still filled.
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
