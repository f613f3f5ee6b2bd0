/*
 * Contract for transforming a Glide resource to a target width and height, keyed for caching
 * through CacheKey.
 */
package app.image.key;

import android.content.Context;

public interface BitmapTransformation extends CacheKey {
  com.bumptech.glide.load.engine.Resource transform(Context context, com.bumptech.glide.load.engine.Resource toTransform, int outWidth, int outHeight);
}
