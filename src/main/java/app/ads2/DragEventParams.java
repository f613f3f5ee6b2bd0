package app.ads2;

import app.core.ComponentHolder;

import java.util.Map;

public final class DragEventParams extends ComponentHolder {
    /**
     * Hands the map to ComponentHolder and adds no behaviour of its own.
     */
    public DragEventParams(Map map) {
        super(map);
    }
}
