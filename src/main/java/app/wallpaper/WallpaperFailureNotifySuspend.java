/*
 * Kotlin suspend lambda that reports a failed wallpaper operation by passing false to a
 * WallpaperResultCallback. invoke builds a fresh instance bound to the given completion through
 * create and runs its body at once. The body never suspends, so the callback runs synchronously on
 * the caller's thread and Unit is returned.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperFailureNotifySuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final WallpaperResultCallback callback;

    public WallpaperFailureNotifySuspend(WallpaperResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Boolean bool_false = Boolean.valueOf(false);

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        // False takes the callback's failure branch, which calls requireContext and so needs the
        // fragment to be attached.
        wallpaperResultCallback.invoke(bool_false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        return (Continuation) new WallpaperFailureNotifySuspend(wallpaperResultCallback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        WallpaperFailureNotifySuspend wallpaperFailureNotifySuspend = (WallpaperFailureNotifySuspend) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always yields Unit.
        wallpaperFailureNotifySuspend.invokeSuspend(unit);

        return unit;
    }
}
