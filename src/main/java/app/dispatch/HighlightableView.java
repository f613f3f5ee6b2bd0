package app.dispatch;

/** A view of an app list that the fast scroller can highlight (an app icon). */
public interface HighlightableView {
    void setHighlightState(ViewHighlightState state, boolean animate);
}
