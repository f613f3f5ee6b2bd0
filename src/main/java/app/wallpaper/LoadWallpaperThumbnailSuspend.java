package app.wallpaper;

import android.content.Context;
import android.net.Uri;

import app.coroutine.Continuation;
import app.functions.ActionCallback;
import app.imagerequest.ImageFutureTarget;
import app.imagerequest.ImageRequestOptions;
import app.imageutil.ImageExecutors;
import app.lang.Unit;
import app.math.ImageRequestBuilder;
import app.suspend.SuspendLambda;

/**
 * Loads the image at uri decoded to width by height and returns it once loading finishes.
 */
public final class LoadWallpaperThumbnailSuspend extends SuspendLambda
        implements ActionCallback {

    public final Context context;
    public final int width;
    public final int height;
    public final Uri uri;

    public LoadWallpaperThumbnailSuspend(Context context,
            int width, int height, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.width = width;
        this.height = height;
        this.uri = uri;
    }

    @Override
    public final Object  invokeSuspend(Object value) {

        Context thumbnailContext = this.context;

        ImageRequestBuilder requestBuilder = (ImageRequestBuilder)
                com.bumptech.glide.a_2.c(thumbnailContext)
                        .f(thumbnailContext).j().b();

        ImageRequestOptions requestOptions = new ImageRequestOptions();

        int width = this.width;
        int height = this.height;

        // The override fixes the decoded size to the requested width and height.
        ImageRequestBuilder loadRequest =
                requestBuilder.apply(requestOptions.override(width, height)).load(this.uri);
        ImageFutureTarget requestFutureTarget =
                new ImageFutureTarget();

        // The same future target serves as both the target and the request listener.
        loadRequest.into(requestFutureTarget, requestFutureTarget, loadRequest, ImageExecutors.callbackExecutor);

        // Blocks the calling thread until the load completes, so this must run off the main
        // thread.
        return requestFutureTarget.get();
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {

        Uri thumbnailUri = this.uri;
        // Every constructor argument is carried over, so the new instance loads the same image at
        // the same size.
        return (Continuation) new LoadWallpaperThumbnailSuspend(this.context,
                this.width, this.height, thumbnailUri, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        LoadWallpaperThumbnailSuspend imageLoad =
                (LoadWallpaperThumbnailSuspend)
                 create(continuation, value);

        return imageLoad.invokeSuspend(Unit.INSTANCE);
    }
}
