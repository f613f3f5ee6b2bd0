/*
 * Holds the resource ids of ten scroll attributes in one array, in the order listed. Any index
 * into the array depends on this order, so inserting an entry shifts every later position.
 */
package scroll;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = {R.attr.scroll_contentHeightTweak, R.attr.scroll_forceVerticalOverscrollEffect, R.attr.scroll_forceVerticalScrollEffect, R.attr.scroll_horizontalScrollEffect, R.attr.scroll_horizontalScrollbarStyle, R.attr.scroll_horizontalScrollbarThumbDrawable, R.attr.scroll_horizontalScrollbarTrackDrawable, R.attr.scroll_verticalBottomScrollbarClipMargin, R.attr.scroll_verticalScrollbarStyle, R.attr.scroll_verticalScrollbarThumbDrawable};
}
