package ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;

/**
 * The views of the widget settings screen (WidgetSettingActivity), as ViewBindingFactory finds
 * them: the back and done texts of its bar, the card around the list, and the list itself.
 */
public final class WidgetSettingBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final CardView card;
    public final RecyclerView recyclerView;

    public WidgetSettingBinding(ConstraintLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText,
            CardView card, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.card = card;
        this.recyclerView = recyclerView;
    }
}
