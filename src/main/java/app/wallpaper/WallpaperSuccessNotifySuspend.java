package app.wallpaper;

import app.coroutine.Continuation;
import app.functions.ActionCallback;
import app.lang.Unit;
import app.suspend.SuspendLambda;

/**
 * Same as WallpaperSuccessSuspend: it passes true to the callback, creating a fresh instance on
 * each invoke.
 */
public final class WallpaperSuccessNotifySuspend extends SuspendLambda
        implements ActionCallback {

    public final WallpaperResultCallback callback;

    public WallpaperSuccessNotifySuspend(WallpaperResultCallback callback, Continuation continuation) {

        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        Boolean bool_true = Boolean.valueOf(true);

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        wallpaperResultCallback.invoke(bool_true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {

        WallpaperResultCallback wallpaperResultCallback = this.callback;
        return (Continuation) new WallpaperSuccessNotifySuspend(wallpaperResultCallback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        // A new instance per call keeps each run separate from earlier ones.
        WallpaperSuccessNotifySuspend wallpaperSuccessNotifySuspend = (WallpaperSuccessNotifySuspend) create((Continuation) completion, value);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and Unit is always returned.
        wallpaperSuccessNotifySuspend.invokeSuspend(unit);

        return unit;
    }
}
