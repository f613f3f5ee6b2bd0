package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoRegular;

import base.LayoutBinding;

/**
 * A plain holder with no bind method. Every view comes from the caller, and none is checked for
 * null.
 */
public final class LoadingCardBinding implements LayoutBinding {
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgress;
    public final FrameLayout frameLayout;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final TvRobotoRegular titleText;
    public final TvRobotoRegular subtitleText;
    public final ConstraintLayout bodyLayout;

    /**
     * Several parameters share a type (three ImageViews, two ProgressBars, two TvRobotoRegular),
     * so swapped arguments still compile. Keep this order.
     */
    public LoadingCardBinding(
            LinearLayout contentLayout,
            ImageView imageView,
            ProgressBar progressBar,
            ProgressBar secondaryProgress,
            FrameLayout frameLayout,
            ImageView badgeImage,
            ImageView iconImage,
            TvRobotoRegular titleText,
            TvRobotoRegular subtitleText,
            ConstraintLayout bodyLayout
    ) {
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.secondaryProgress = secondaryProgress;
        this.frameLayout = frameLayout;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
    }

}
