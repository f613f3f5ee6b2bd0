/*
 * Runs once a batch of bitmaps is finished and either installs it on the view or discards it,
 * using the generation and size captured when the batch started. Each bitmap that leaves use is
 * recycled: the new ones when the batch is stale, the old ones when they are replaced.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

// Applies a finished batch only if the view's generation and size still match;
// otherwise recycles the new bitmaps.
public final class ThumbnailApplier implements Runnable {
    public final int width;
    public final GlassView view;
    public final int generation;
    public final int height;
    public final Object thumbnails;

    public ThumbnailApplier(int generation, GlassView view, int width, int height, Map thumbnails) {
        this.generation = generation;
        this.view = view;
        this.width = width;
        this.height = height;
        this.thumbnails = thumbnails;
    }

    @Override
    public final void run() {
        if (generation != view.thumbnailGeneration || width != view.getWidth() || height != view.getHeight()) {
            for (final Bitmap recycled : ((Map<?, Bitmap>) thumbnails).values()) {
                recycled.recycle();
            }
            // Only the current generation clears the pending flag, so a stale batch does not mark
            // a newer, still running one as done.
            if (generation == view.thumbnailGeneration) {
                view.thumbnailsPending = false;
            }
            return;
        }
        if (view.thumbnails != null) {
            for (final Bitmap old : ((Map<?, Bitmap>) view.thumbnails).values()) {
                old.recycle();
            }
        }
        view.thumbnails = thumbnails;
        view.thumbnailsPending = false;
        view.thumbnailsDirty = true;
        view.invalidate();
    }
}
