/*
 * Contract for encoding a data object into a file, with the CacheOptions passed along.
 */
package app.image.key;

import java.io.File;

public interface FileEncoder {
  boolean encode(Object data, File file, CacheOptions options);
}
