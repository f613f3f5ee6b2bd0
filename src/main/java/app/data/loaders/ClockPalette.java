/*
 * Holds the eight colours of one clock face as plain int fields, set once by the constructor and
 * read directly. It has no logic of its own.
 */
package app.data.loaders;

/**
 * Colours of one clock face theme, as ClockWallpaperDrawer draws it.
 */
public final class ClockPalette {
    public final int backgroundTop;
    public final int backgroundBottom;
    public final int borderColor;
    public final int majorTickColor;
    public final int minorTickColor;
    public final int numeralColor;
    public final int handColor;
    public final int centerColor;

    /**
     * The arguments follow the field order and are all bare ints with no checks, so swapping two
     * of them compiles without complaint and only shows up as wrong colours on the face.
     */
    public ClockPalette(int backgroundTop, int backgroundBottom, int borderColor, int majorTickColor,
            int minorTickColor, int numeralColor, int handColor, int centerColor) {
        this.backgroundTop = backgroundTop;
        this.backgroundBottom = backgroundBottom;
        this.borderColor = borderColor;
        this.majorTickColor = majorTickColor;
        this.minorTickColor = minorTickColor;
        this.numeralColor = numeralColor;
        this.handColor = handColor;
        this.centerColor = centerColor;
    }
}
