package app.dispatch;

/**
 * How an icon (a FastBitmapDrawable) is drawn while the fast scroller of an app list passes over
 * it: the items of the section under the scroller are drawn enlarged.
 */
public enum ViewHighlightState {
    NORMAL(1f),
    FAST_SCROLL_HIGHLIGHTED(1.15f),
    FAST_SCROLL_UNHIGHLIGHTED(1f);

    /** The scale the icon is drawn at, around its centre. */
    public final float viewScale;

    ViewHighlightState(float viewScale) {
        this.viewScale = viewScale;
    }
}
