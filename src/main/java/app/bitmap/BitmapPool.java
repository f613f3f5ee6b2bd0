package app.bitmap;

import app.codec.ByteStringEncoder;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Pool of reusable bitmaps, keyed by size and config. */
public final class BitmapPool {
    public static volatile BitmapPool instance;
    public static final ByteStringEncoder instanceFactory = new ByteStringEncoder(29);

    /**
     * Keys come from key(), and each value is an ArrayList of bitmaps. Every access happens under
     * a lock on this map, which also guards cachedCount.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap(); // key -> list of pooled bitmaps
    /**
     * Total pooled bitmaps across all keys; recycle stops pooling at 20.
     */
    public int cachedCount;

    /**
     * Example: 100x50 ARGB_8888 gives "100_50_ARGB_8888", so equal sizes with different configs
     * never share a list.
     */
    public static String key(int width, int height, Bitmap.Config config) {
        return width + "_" + height + "_" + config.name();
    }

    /**
     * Obtains a cleared ARGB_8888 bitmap of the specified dimensions from the pool,
     * or creates a new one if none is available.
     */
    public final Bitmap obtain(int width, int height) {
        Bitmap.Config bitmapconfig = Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullParameter(bitmapconfig, "config");
        String s = key(width, height, bitmapconfig);
        synchronized (cache) {
            List list = (List) cache.get(s);
            Collection collection = (Collection) list;
            if (collection != null && !collection.isEmpty()) {
                // Takes from the end, the cheapest removal from an ArrayList.
                Bitmap bitmap = (Bitmap) list.remove(list.size() - 1);
                cachedCount--;
                // Cleared to transparent so earlier contents don't show in the reused bitmap.
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        // Allocation happens outside the lock.
        Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapconfig);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        return bitmap;
    }

    /** Returns the bitmap to the pool while it holds fewer than 20 bitmaps, else recycles it. */
    public final void recycle(Bitmap bitmap) {
        // Already recycled bitmaps are neither pooled nor counted.
        if (bitmap.isRecycled()) {
            return;
        }
        // After this call the caller must not use the bitmap: it may go to another obtain caller
        // or be recycled.
        synchronized (this.cache) {
            if (this.cachedCount < 20) {
                Bitmap.Config config = bitmap.getConfig();
                // A null config is filed as ARGB_8888, the only config obtain asks for.
                String key = key(bitmap.getWidth(), bitmap.getHeight(),
                        config == null ? Bitmap.Config.ARGB_8888 : config);
                Object value = cache.get(key);
                if (value == null) {
                    ArrayList created = new ArrayList();
                    Object existing = cache.putIfAbsent(key, created);
                    // If there was no mapping for the key then existing will contain null.
                    value = (existing == null ? created : existing);
                }
                final List list = (List) value;
                list.add(bitmap);
                this.cachedCount = this.cachedCount + 1;
            } else {
                bitmap.recycle();
            }
        }
    }

}
