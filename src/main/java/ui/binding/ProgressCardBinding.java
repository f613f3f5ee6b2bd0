/*
 * Holds the views of a progress card: a title, an icon, a status text and a Material linear
 * progress indicator, on a constraint root.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import base.LayoutBinding;

public final class ProgressCardBinding implements LayoutBinding {
    public final CardView card;
    public final LinearProgressIndicator progressIndicator;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView statusText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive in the order root, title, card, icon, indicator, status. The two text views
     * share a type, so swapping them compiles and puts each text in the other's place.
     */
    public ProgressCardBinding(
            ConstraintLayout root,
            AppCompatTextView titleText,
            CardView card,
            AppCompatImageView iconImage,
            LinearProgressIndicator progressIndicator,
            AppCompatTextView statusText
    ) {
        this.rootView = root;
        this.titleText = titleText;
        this.card = card;
        this.iconImage = iconImage;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
    }
}
