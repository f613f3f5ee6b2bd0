/*
 * Suspend lambda whose only work is calling a WallpaperResultCallback with false. create copies
 * the callback into a new instance tied to the supplied completion, and invoke runs that
 * instance's body immediately. With no suspension point, the result is always Unit.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperFailureSuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final WallpaperResultCallback callback;

    public WallpaperFailureSuspend(WallpaperResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Boolean bool_false = Boolean.valueOf(false);

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        // The callback shows an error toast for either action code, and it needs the fragment
        // attached because it calls requireContext.
        wallpaperResultCallback.invoke(bool_false);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        WallpaperResultCallback wallpaperResultCallback = this.callback;

        return (Continuation) new WallpaperFailureSuspend(wallpaperResultCallback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        WallpaperFailureSuspend wallpaperFailureSuspend = (WallpaperFailureSuspend) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        wallpaperFailureSuspend.invokeSuspend(unit);

        return unit;
    }
}
