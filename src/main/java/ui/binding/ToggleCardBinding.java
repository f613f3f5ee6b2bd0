package ui.binding;

import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

/**
 * A plain holder. footer is a nested ListFooterBinding supplied by the caller, and no argument is
 * checked for null.
 */
public final class ToggleCardBinding implements LayoutBinding {
    public final CardView card;
    public final ListFooterBinding footer;
    public final ConstraintLayout rootView;

    public final ToggleButton toggle;

    public ToggleCardBinding(
            ConstraintLayout root,
            CardView card,
            ToggleButton toggle,
            ListFooterBinding footer
    ) {
        this.rootView = root;
        this.card = card;
        this.toggle = toggle;
        this.footer = footer;
    }

}
