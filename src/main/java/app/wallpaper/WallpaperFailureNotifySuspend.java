package app.wallpaper;

import app.coroutine.Continuation;
import app.functions.ActionCallback;
import app.lang.Unit;
import app.suspend.SuspendLambda;

/**
 * Same as WallpaperFailureSuspend: it passes false to the callback, creating a fresh instance on
 * each invoke.
 */
public final class WallpaperFailureNotifySuspend extends SuspendLambda
        implements ActionCallback {

    public final WallpaperResultCallback callback;

    public WallpaperFailureNotifySuspend(WallpaperResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Boolean bool_false = Boolean.valueOf(false);

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        wallpaperResultCallback.invoke(bool_false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        return (Continuation) new WallpaperFailureNotifySuspend(wallpaperResultCallback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        // A new instance per call keeps each run separate from earlier ones.
        WallpaperFailureNotifySuspend wallpaperFailureNotifySuspend = (WallpaperFailureNotifySuspend) create((Continuation) completion, value);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and Unit is always returned.
        wallpaperFailureNotifySuspend.invokeSuspend(unit);

        return unit;
    }
}
