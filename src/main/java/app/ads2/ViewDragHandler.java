/*
 * ComponentHolder subclass built from an AdConstants2; it adds no behavior.
 */
package app.ads2;

import app.core.ComponentHolder;

public final class ViewDragHandler extends ComponentHolder {
    public ViewDragHandler(AdConstants2 adConstants2) {
        super(adConstants2);
    }
}
