/*
 * Final wrapper that passes the given Map reference to its G1.g_2 parent.
 */
package app.ads2;

import java.util.Map;

public final class MapBackedWrapper extends G1.g_2 {

    public MapBackedWrapper(Map map) {
        super(map);
    }

}
