package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import base.LayoutBinding;

/**
 * The rating sheet of RateDialogFragment (layout dialog_rate, bound by app.ui2.RateDialogBinder): the
 * "later" and "rate" buttons and the five stars, under the names the fragment and its listeners read.
 */
public final class FragmentRateDialogBinding implements LayoutBinding {
    public final TextView laterButton;
    public final TextView rateButton;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public FragmentRateDialogBinding(TextView laterButton, TextView rateButton, ImageView star1, ImageView star2,
            ImageView star3, ImageView star4, ImageView star5) {
        this.laterButton = laterButton;
        this.rateButton = rateButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }
}
