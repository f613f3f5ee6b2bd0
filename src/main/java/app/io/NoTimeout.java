/*
 * A Timeout that ignores the values it is given: timeout and deadline return this unchanged, and
 * clearDeadline does nothing. The null check in deadline runs on the constant MILLISECONDS.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class NoTimeout extends Timeout {
    @Override // app.io.Timeout
    public final void clearDeadline() {
    }

    @Override // app.io.Timeout
    public final Timeout timeout(long value) {
        return this;
    }

    @Override // app.io.Timeout
    public final Timeout deadline(long value) {
        Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
        return this;
    }
}
