package launcher.wallpaper;

/** The shape of a card view made by FeatureUtils.createCardView. */
public enum CardShape {
    /** Fully round ends: the corner radius is half the height. */
    PILL,
    /** A bar (search bar, top bar of a page) with the given corner radius. */
    BAR,
    /** A card (folder, widget card) with the given corner radius. */
    CARD
}
