/*
 * Holds a card and its title text, both passed in ready-made and kept in final fields with no
 * lookup or checks.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import base.LayoutBinding;

public final class CardTextBinding implements LayoutBinding {
    public final CardView card;
    public final AppCompatTextView titleText;

    public CardTextBinding(CardView card, AppCompatTextView titleText) {
        this.card = card;
        this.titleText = titleText;
    }

}
