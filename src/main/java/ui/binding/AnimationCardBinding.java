/*
 * Holds the views of a card that pairs a title with a Lottie animation inside a container. The
 * constructor fills them once, and callers read them through the public final fields.
 */
package ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import base.LayoutBinding;

public final class AnimationCardBinding implements LayoutBinding {
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;
    public final LottieAnimationView animationView;
    public final CardView card;

    /**
     * No null checks run here, so a view passed as null stays null in its field until a caller
     * uses it.
     */
    public AnimationCardBinding(
            AppCompatTextView titleText,
            LinearLayoutCompat container,
            LottieAnimationView animationView,
            CardView card
    ) {
        this.titleText = titleText;
        this.container = container;
        this.animationView = animationView;
        this.card = card;
    }

}
