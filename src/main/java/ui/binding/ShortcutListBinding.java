/*
 * Binds a quick-access card: a header text, app icons, a Lottie animation, a card and a warning
 * text. bind checks twelve children in a fixed order and keeps eight of them. The other four are
 * only tested for presence, so the layout must contain them even though callers never reach them
 * through this binding.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.helpers.Preconditions;
import com.android.launcher3.R;
import base.LayoutBinding;

public final class ShortcutListBinding implements LayoutBinding {
    public final AppCompatTextView titleText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final LottieAnimationView animationView;
    public final CardView card;
    public final AppCompatTextView footerText;

    /**
     * Takes only the eight views that bind keeps; a caller building it directly skips all of
     * bind's presence checks.
     */
    public ShortcutListBinding(
            AppCompatTextView titleText,
            AppCompatImageView firstIcon,
            AppCompatImageView secondIcon,
            AppCompatImageView thirdIcon,
            AppCompatImageView fourthIcon,
            LottieAnimationView animationView,
            CardView card,
            AppCompatTextView footerText
    ) {
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.animationView = animationView;
        this.card = card;
        this.footerText = footerText;
    }

    /**
     * id is set before each lookup, so the throw names the first missing child. With fastAccess
     * and fastAccess_header found but fastAccess_science missing, the message ends with the
     * resource name of fastAccess_science. Each cast throws ClassCastException if a child has
     * another type.
     */
    public static ShortcutListBinding bind(View rootView) {
        int id = R.id.fastAccess;
        // fastAccess must be a ConstraintLayout but is not kept; it only has to exist.
        if ((ConstraintLayout) Preconditions.findChildView(R.id.fastAccess, rootView) != null) {
            id = R.id.fastAccess_header;
            AppCompatTextView titleText = (AppCompatTextView) Preconditions.findChildView(R.id.fastAccess_header, rootView);
            if (titleText != null) {
                id = R.id.fastAccess_science;
                // fastAccess_science is checked as a text view and then dropped.
                if ((AppCompatTextView) Preconditions.findChildView(R.id.fastAccess_science, rootView) != null) {
                    id = R.id.app0;
                    AppCompatImageView firstIcon = (AppCompatImageView) Preconditions.findChildView(R.id.app0, rootView);
                    if (firstIcon != null) {
                        id = R.id.app1;
                        AppCompatImageView secondIcon = (AppCompatImageView) Preconditions.findChildView(R.id.app1, rootView);
                        if (secondIcon != null) {
                            id = R.id.app2;
                            AppCompatImageView thirdIcon = (AppCompatImageView) Preconditions.findChildView(R.id.app2, rootView);
                            if (thirdIcon != null) {
                                id = R.id.app3;
                                // app3 is a LinearLayoutCompat rather than an icon and is only
                                // checked, so the fourth stored icon comes from app4, not app3.
                                if ((LinearLayoutCompat) Preconditions.findChildView(R.id.app3, rootView) != null) {
                                    id = R.id.app4;
                                    AppCompatImageView fourthIcon = (AppCompatImageView) Preconditions.findChildView(R.id.app4, rootView);
                                    if (fourthIcon != null) {
                                        id = R.id.app5;
                                        // app5 is a CardView that is checked and dropped; the card
                                        // kept in the card field comes from card_fast_access.
                                        if (((CardView) Preconditions.findChildView(R.id.app5, rootView)) != null) {
                                            id = R.id.animation_fast_access_card;
                                            LottieAnimationView animationView = (LottieAnimationView) Preconditions.findChildView(R.id.animation_fast_access_card, rootView);
                                            if (animationView != null) {
                                                id = R.id.card_fast_access;
                                                CardView card = (CardView) Preconditions.findChildView(R.id.card_fast_access, rootView);
                                                if (card != null) {
                                                    id = R.id.shortcut_warning;
                                                    AppCompatTextView footerText = (AppCompatTextView) Preconditions.findChildView(R.id.shortcut_warning, rootView);
                                                    if (footerText != null) {
                                                        // The root cast runs after every child is found, so
                                                        // a root that is not a ConstraintLayout throws
                                                        // ClassCastException only once all twelve lookups
                                                        // pass.
                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                        return new ShortcutListBinding(titleText, firstIcon, secondIcon, thirdIcon, fourthIcon, animationView, card, footerText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
