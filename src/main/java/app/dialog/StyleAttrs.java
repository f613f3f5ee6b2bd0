/*
 * Holds three theme attribute ids in a fixed order, so each index from 0 to 2 names one attribute.
 */
package app.dialog;

public abstract class StyleAttrs {
    public static final int[] attrIds = new int[]{
            R.attr.colorItemStandardDefault,
            R.attr.colorItemStandardPressed,
            R.attr.colorItemAccentDefault};
}
