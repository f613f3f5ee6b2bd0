/*
 * Builds a table with one slot per ProtoMessage.Operation value, setting slots 3, 4, 2, 5 and 6 to
 * switch labels 1 through 5 and leaving all other slots 0. Each store has its own NoSuchFieldError
 * handler, so one failing entry does not stop the others.
 */
package app.ads2;

import dramerex.ProtoMessage;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$dramerex$ProtoMessage$Operation = new int[ProtoMessage.Operation.values().length];

    static {
        try {
            $SwitchMap$dramerex$ProtoMessage$Operation[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$ProtoMessage$Operation[4] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$ProtoMessage$Operation[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$ProtoMessage$Operation[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$ProtoMessage$Operation[6] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}
