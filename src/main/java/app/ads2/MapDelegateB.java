/*
 * ComponentHolder subclass that only hands its map to the superclass.
 */
package app.ads2;

import java.util.Map;

import app.core.ComponentHolder;

public final class MapDelegateB extends ComponentHolder {
    public MapDelegateB(Map map) {
        super(map);
    }
}
