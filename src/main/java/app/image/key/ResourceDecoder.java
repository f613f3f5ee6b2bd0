/*
 * Contract for decoders: handles tests a source against the options, and decode turns it into a
 * Glide resource.
 */
package app.image.key;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(Object p0, CacheOptions p1) throws IOException;
	
    com.bumptech.glide.load.engine.Resource decode(Object p0, int p1, int p2, CacheOptions p3) throws IOException;
}
