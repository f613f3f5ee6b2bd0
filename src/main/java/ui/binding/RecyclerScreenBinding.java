/*
 * Holds a screen made of a recycler view, a card and two buttons on a constraint root, passed in
 * through the constructor without checks.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

public final class RecyclerScreenBinding implements LayoutBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final CardView card;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    /**
     * The two buttons share a type, so their order in a call decides which lands in firstButton
     * and which in secondButton.
     */
    public RecyclerScreenBinding(
            ConstraintLayout rootView,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            CardView card,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.recyclerView = recyclerView;
    }
}
