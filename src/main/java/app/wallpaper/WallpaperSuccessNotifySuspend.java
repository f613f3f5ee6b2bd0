/*
 * Kotlin suspend lambda that reports a successful wallpaper operation by passing true to a
 * WallpaperResultCallback. invoke builds a fresh instance bound to the given completion through
 * create and runs its body at once. The callback therefore fires synchronously and Unit is
 * returned.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperSuccessNotifySuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final WallpaperResultCallback callback;

    public WallpaperSuccessNotifySuspend(WallpaperResultCallback callback, Continuation continuation) {

        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Boolean bool_true = Boolean.valueOf(true);

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        // True selects the callback's success branch: a success toast, then finishing either
        // directly for action 0 or through FinishActivityCoroutine for any other code.
        wallpaperResultCallback.invoke(bool_true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        return (Continuation) new WallpaperSuccessNotifySuspend(wallpaperResultCallback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        WallpaperSuccessNotifySuspend wallpaperSuccessNotifySuspend = (WallpaperSuccessNotifySuspend) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always yields Unit.
        wallpaperSuccessNotifySuspend.invokeSuspend(unit);

        return unit;
    }
}
