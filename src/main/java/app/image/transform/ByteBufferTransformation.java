/*
 * Turns a decoded animated-GIF resource into a plain byte-array resource, or hands the resource
 * back untouched. The mode field picks the path. Mode 0 returns its input. Any other mode pulls
 * the raw data ByteBuffer out of the GifDrawable's loader, reads it into a byte array and wraps
 * that array in a new BytesResource.
 */
package app.image.transform;

import util.ArraySlice;

import app.image.key.CacheOptions;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import image.ImageBuffer;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import bytes.ByteBufferPool;

/**
 * Mode 0, shared as INSTANCE, returns the input resource as is. Every other mode turns the
 * decoder's image data into a byte-array BytesResource.
 */
public final class ByteBufferTransformation implements ImageTransformation {

    public static final ByteBufferTransformation INSTANCE = new ByteBufferTransformation(0);

    /**
     * Picks the branch in transform. Only 0 has a meaning of its own; every other value behaves
     * the same.
     */
    public final int mode;

    public ByteBufferTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, CacheOptions options) {
        switch (mode) {
            case 0:
                return resource;
            default: {
                // Any mode but 0 requires the resource to hold a GifDrawable whose state loader is
                // an ImageBuffer; anything else fails here with ClassCastException. The read-only
                // view shares the decoder's content but keeps its own position and limit, so
                // reading from it leaves the decoder's buffer where it was.
                ByteBuffer buffer = ((ImageBuffer) ((GifDrawable) resource.get()).state.loader).decoder.data.asReadOnlyBuffer();
                AtomicReference pool = ByteBufferPool.pool;
                ArraySlice slice;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                byte[] bytes;
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
                    // The backing array is exactly the buffer's content.
                    bytes = buffer.array();
                } else {
                    // Reading from a fresh view rewound to position 0 takes all limit() bytes,
                    // wherever the earlier view's position stood. For example, a limit of 1024
                    // gives a 1024-byte array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new BytesResource(bytes);
            }
        }
    }
}
