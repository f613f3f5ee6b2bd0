package app.tornedor;

import com.android.launcher3.widget.clock.TalteRelActivity;
import java.util.Comparator;
import kotlin.jvm.functions.Function2;

/**
 * Own case of FunctionComparator (clock zone order), moved out unchanged with its kind until
 * TalteRelActivity.flags is in the build.
 */
public final class FunctionComparatorPending implements Comparator {
    public final Function2 function;
    public final int kind;

    public FunctionComparatorPending(Function2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                int flags = TalteRelActivity.flags;
                return ((Number) ((SwitchingFunction2) this.function).invoke(obj, obj2)).intValue();
            }

        }
        return 0;
    }
}
