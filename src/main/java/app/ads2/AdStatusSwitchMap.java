/*
 * Lookup table sized to q02's constants, in which only index 0 maps to case label 1; all other
 * entries keep the value 0.
 */
package app.ads2;

import dramerex.q02;

// Maps q02 ordinals to switch case labels.
public abstract class AdStatusSwitchMap {
        public static final int[] $SwitchMap$dramerex$q02;

        static {
                int[] map = new int[q02.values().length];
                try {
                        map[0] = 1;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$dramerex$q02 = map;
        }
}
