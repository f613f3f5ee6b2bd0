/*
 * Reads from a statement object in one of two ways, picked by caseId. Case 0 returns the Boolean
 * from a single call of N. Case 1 keeps calling N while it returns true and collects each int-cast
 * B(0) into a read-only set. Unknown caseIds return null, and any Throwable, checked ones
 * included, is rethrown unwrapped.
 */
package app.invalidation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library cases of QueryFunction (Room's SQLite statement reads), moved out unchanged with their kind numbers.
 */
public final class QueryFunctionLibrary implements Function1 {
    public final int caseId;

    public QueryFunctionLibrary(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                case 0:
                    X0.c statement = (X0.c) obj;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return Boolean.valueOf(statement.N());
                case 1:
                    X0.c statement2 = (X0.c) obj;
                    Intrinsics.checkNotNullParameter(statement2, "statement");
                    kotlin.collections.builders.SetBuilder objectList = new kotlin.collections.builders.SetBuilder();
                    while (statement2.N()) {
                        objectList.add((int) statement2.B(0));
                    }
                    return kotlin.collections.SetsKt.build(objectList);
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave invoke without a throws clause; the
     * method never returns, and its RuntimeException return type only makes "throw
     * sneakyThrow(th)" compile.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
