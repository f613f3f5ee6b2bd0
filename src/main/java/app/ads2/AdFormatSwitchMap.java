/*
 * Holds a lookup table sized to the number of vz0.d constants. It turns a constant's index into a
 * switch case label: indices 3, 4, 2, 5 and 6 map to labels 1 through 5, and every other entry
 * stays 0.
 */
package app.ads2;

import dramerex.vz0;

// Maps vz0.d ordinals to switch case labels.
public abstract class AdFormatSwitchMap {
        public static final int[] $SwitchMap$dramerex$vz0$d = new int[vz0.d.values().length];

        static {
                // Each assignment has its own catch, so a NoSuchFieldError in one entry does not
                // stop the entries after it.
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
