/*
 * Mutable holder for a date icon's shape, colour, text size and pattern.
 */
package app.widget;

import android.graphics.drawable.shapes.RectShape;

public final class DateIconConfig {
    public RectShape shape;
    public int textColor;
    public float textSize;
    public String format;
}
