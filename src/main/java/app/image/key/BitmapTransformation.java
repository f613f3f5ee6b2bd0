package app.image.key;

import android.content.Context;

/**
 * Extends CacheKey, so a transformation feeds the cache digest and takes part in key equality.
 */
public interface BitmapTransformation extends CacheKey {
  K3.D_2 transform(Context context, K3.D_2 toTransform, int outWidth, int outHeight);
}
