package launcher.wallpaper;

/** The shape of a card view made by FeatureUtils.createCardView. */
public enum CardShape {
    /** Fully round ends: the corner radius is half the height. */
    PILL
}
