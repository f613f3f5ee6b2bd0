/*
 * Kotlin suspend lambda that loads an image Uri through Glide as a bitmap sized to width by
 * height. invoke creates a fresh instance bound to the caller's continuation through create and
 * then runs invokeSuspend directly. That method waits on a RequestFutureTarget, returns a copy of
 * the bitmap and always clears the request afterwards.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Executors;
import kotlin.Unit;
import com.bumptech.glide.RequestBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadWallpaperThumbnailSuspend extends SuspendLambda
        implements Function2<Object, Object, Object> {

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

        RequestBuilder requestBuilder = (RequestBuilder)
                com.bumptech.glide.Glide.with(thumbnailContext).asBitmap().b();

        RequestOptions requestOptions = new RequestOptions();

        int width = this.width;
        int height = this.height;

        // override asks Glide to decode at the given pixel size rather than at the source image's
        // size.
        RequestBuilder loadRequest =
                requestBuilder.apply(requestOptions.override(width, height)).load(this.uri);
        RequestFutureTarget requestFutureTarget =
                new RequestFutureTarget();

        // The future target is passed as both target and request listener, and the direct executor
        // runs its callbacks on whichever thread finishes the load, so the get below is released
        // without involving the main thread.
        loadRequest.into(requestFutureTarget, requestFutureTarget, loadRequest, Executors.directExecutor());

        // Blocks the calling thread until the load completes, so this must run off the main
        // thread. A copy is returned so the loaded resource can be released here.
        try {
            // If loading fails, get throws and the finally block still clears the request.
            Bitmap loadedBitmap = (Bitmap) requestFutureTarget.get();
            // The copy keeps the loaded bitmap's config and is not mutable.
            return loadedBitmap.copy(loadedBitmap.getConfig(), false);
        } finally {
            com.bumptech.glide.Glide.with(thumbnailContext).clear(requestFutureTarget);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        Uri thumbnailUri = this.uri;
        // Each create call builds a new instance with the same parameters but bound to the given
        // completion continuation.
        return (Continuation) new LoadWallpaperThumbnailSuspend(this.context,
                this.width, this.height, thumbnailUri, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        LoadWallpaperThumbnailSuspend imageLoad =
                (LoadWallpaperThumbnailSuspend)
                 create(value, continuation);

        return imageLoad.invokeSuspend(Unit.INSTANCE);
    }
}
