/*
 * Holds the views of a battery-style card: icons, two progress bars, a setting button, title and
 * percent text, and a constraint container. The constructor maps each argument by position onto a
 * field with a different name, so argument order decides which view lands where.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoRegular;

import base.LayoutBinding;

public final class LoadingCardBinding implements LayoutBinding {
    public final LinearLayout contentLayout;
    public final ImageView batteryIcon;
    public final ProgressBar progressBar;
    public final ProgressBar lowProgressBar;
    public final FrameLayout settingButton;
    public final ImageView chargingIcon;
    public final ImageView settingIcon;
    public final TvRobotoRegular title;
    public final TvRobotoRegular percent;
    public final ConstraintLayout container;

    /**
     * Position map: imageView goes to batteryIcon, secondaryProgress to lowProgressBar, badgeImage
     * to chargingIcon, iconImage to settingIcon, subtitleText to percent and bodyLayout to
     * container.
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
        this.batteryIcon = imageView;
        this.progressBar = progressBar;
        this.lowProgressBar = secondaryProgress;
        this.settingButton = frameLayout;
        this.chargingIcon = badgeImage;
        this.settingIcon = iconImage;
        this.title = titleText;
        this.percent = subtitleText;
        this.container = bodyLayout;
    }

}
