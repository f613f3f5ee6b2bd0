package app.tornedor;


import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Function2 to Comparator; the function must return a Number.
 */
public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    public FunctionComparator(Function2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 require a SwitchingFunction2, otherwise the cast throws
                // ClassCastException.
                return ((Number) ((SwitchingFunction2) this.function).invoke(obj, obj2)).intValue();
            default:
                return ((Number) ((Function2) this.function).invoke(obj, obj2)).intValue();
        }
    }
}
