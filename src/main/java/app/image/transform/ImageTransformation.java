/*
 * Contract for a step that maps one Glide Resource to another, given cache options.
 */
package app.image.transform;

import app.image.key.CacheOptions;

import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation {

    Resource transform(Resource resource, CacheOptions options);
}
