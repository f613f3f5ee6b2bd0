/*
 * Holds the views of a dialog with two option rows, each with a button, check box and icon, inside
 * a card on a constraint root. Every view arrives through the constructor and is kept as given,
 * with no lookups or null checks.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class OptionsDialogBinding implements LayoutBinding {
    public final LinearLayoutCompat firstRow;
    public final AppCompatButton firstButton;
    public final LinearLayoutCompat secondRow;
    public final AppCompatButton secondButton;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final CardView card;
    public final ConstraintLayout rootView;

    /**
     * The root comes first, then the first row and its button, then the second row and its button,
     * then the check boxes and icons in first-second pairs, and the card last. A swapped pair of
     * same-typed arguments still compiles and binds the wrong row.
     */
    public OptionsDialogBinding(
            ConstraintLayout root,
            LinearLayoutCompat firstRow,
            AppCompatButton firstButton,
            LinearLayoutCompat secondRow,
            AppCompatButton secondButton,
            AppCompatCheckBox firstCheckBox,
            AppCompatCheckBox secondCheckBox,
            AppCompatImageView firstIcon,
            AppCompatImageView secondIcon,
            CardView card
    ) {
        this.rootView = root;
        this.firstRow = firstRow;
        this.firstButton = firstButton;
        this.secondRow = secondRow;
        this.secondButton = secondButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.card = card;
    }
}
