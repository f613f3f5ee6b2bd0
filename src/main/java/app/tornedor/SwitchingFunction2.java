package app.tornedor;


import com.android.launcher3.compat.LauncherActivityInfoCompat;


import java.text.Collator;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * One Function2 serving several unrelated lambdas: kind selects the body, and state holds what
 * that body captured, with a type that must match the kind.
 */
public final class SwitchingFunction2 implements Function2 {
    public final int kind;
    public final Object state;

    public SwitchingFunction2(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = 0;
        Object result = null;
        int order = 1;
        Object captured = this.state;
        // Kinds 0 to 4 each cast state differently; any other value takes the default branch.
        switch (this.kind) {
            case 0: {
                // apps whose package is in the set sort before the others, each group by label
                LauncherActivityInfoCompat p0 = (LauncherActivityInfoCompat) obj;
                LauncherActivityInfoCompat p1 = (LauncherActivityInfoCompat) obj2;
                String packageName = p0.getComponentName().getPackageName();
                HashSet hashSet = (HashSet) captured;
                // Both in the set, or neither, goes to the label comparison.
                if (hashSet.contains(packageName) && hashSet.contains(p1.getComponentName().getPackageName())) {
                    order = kotlin.text.StringsKt.compareTo(p0.getLabel().toString(), p1.getLabel().toString(), true);
                } else if (!hashSet.contains(p0.getComponentName().getPackageName())
                        && !hashSet.contains(p1.getComponentName().getPackageName())) {
                    order = kotlin.text.StringsKt.compareTo(p0.getLabel().toString(), p1.getLabel().toString(), true);
                } else if (hashSet.contains(p0.getComponentName().getPackageName())
                        && !hashSet.contains(p1.getComponentName().getPackageName())) {
                    // Only the mixed pair with p0 in the set and p1 out gets -1; the reverse pair
                    // keeps order at 1. Example: in-set against out-of-set gives -1, swapped gives
                    // 1.
                    order = -1;
                }
                return order;
            }
        }
        // The other kinds are in SwitchingFunction2Library and SwitchingFunction2Pending.
        return null;
    }
}
