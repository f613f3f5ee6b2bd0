/*
 * Groups two header bindings, a card and a footer-row binding into one object, so callers reach
 * nested views through the sub-bindings rather than directly.
 */
package ui.binding;

import androidx.cardview.widget.CardView;

import base.LayoutBinding;

public final class DoubleCardBinding implements LayoutBinding {
    public final HeaderLayoutBinding first;
    public final HeaderLayoutBinding second;
    public final CardView card;
    public final ListFooterBinding switchRow;

    public DoubleCardBinding(
            HeaderLayoutBinding first,
            HeaderLayoutBinding second,
            CardView card,
            ListFooterBinding switchRow
    ) {
        this.first = first;
        this.second = second;
        this.card = card;
        this.switchRow = switchRow;
    }
}
