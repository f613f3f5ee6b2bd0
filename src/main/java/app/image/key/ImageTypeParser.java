/*
 * Contract for reading an image's type and orientation, each either from an InputStream or from a
 * ByteBuffer. The orientation methods also take Glide's ArrayPool for temporary byte arrays, and
 * every method may throw IOException.
 */
package app.image.key;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;
    ImageHeaderParser.ImageType parseType(ByteBuffer byteBuffer) throws IOException;
    
	int getOrientation(InputStream is, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
    throws IOException;

	int getOrientationFromBuffer(ByteBuffer byteBuffer, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
			throws IOException;
    }
