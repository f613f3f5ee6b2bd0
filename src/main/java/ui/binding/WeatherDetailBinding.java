package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoLight;
import com.android.launcher3.util.textview.TvRobotoMedium;
import com.android.launcher3.util.textview.TvRobotoRegular;

import base.LayoutBinding;

/**
 * The views of the medium weather card of the widget page (now and six hours), in the order
 * WidgetPageAdapter finds them, under the names WeatherMediumViewHolder reads. The square weather
 * card (WeatherSquareBinding) has the same views in the same places.
 */
public final class WeatherDetailBinding implements LayoutBinding {
    public final LinearLayout root;
    /** The edit-mode button (ivSetting). */
    public final FrameLayout actionView;
    public final ImageView hourIcon0;
    public final ImageView hourIcon1;
    public final ImageView hourIcon2;
    public final ImageView hourIcon3;
    public final ImageView hourIcon4;
    public final ImageView hourIcon5;
    public final ImageView currentIcon;
    /** The title's background (ivSetting2). */
    public final ImageView titleBackground;
    public final TvRobotoRegular titleText;
    public final TvRobotoRegular hourTemp0;
    public final TvRobotoRegular hourTime0;
    public final TvRobotoRegular hourTemp1;
    public final TvRobotoRegular hourTime1;
    public final TvRobotoRegular hourTemp2;
    public final TvRobotoRegular hourTime2;
    public final TvRobotoRegular hourTemp3;
    public final TvRobotoRegular hourTime3;
    public final TvRobotoRegular hourTemp4;
    public final TvRobotoRegular hourTime4;
    public final TvRobotoRegular hourTemp5;
    public final TvRobotoRegular hourTime5;
    /** degrees */
    public final TvRobotoLight tempText;
    /** des */
    public final TvRobotoRegular descriptionText;
    /** location */
    public final TvRobotoMedium cityText;
    /** Shown when there is no location permission (country). */
    public final TvRobotoMedium placeholderView;
    /** updateDate */
    public final TvRobotoRegular highLowText;
    /** The weather shown when the placeholder is not (no_contents_layout). */
    public final RelativeLayout contentView;
    /** The card body: the weather background and the click to the weather screen (cl_root). */
    public final ConstraintLayout backgroundView;

    public WeatherDetailBinding(LinearLayout root, FrameLayout actionView, ImageView hourIcon0, ImageView hourIcon1,
            ImageView hourIcon2, ImageView hourIcon3, ImageView hourIcon4, ImageView hourIcon5, ImageView currentIcon,
            ImageView titleBackground, TvRobotoRegular titleText, TvRobotoRegular hourTemp0, TvRobotoRegular hourTime0,
            TvRobotoRegular hourTemp1, TvRobotoRegular hourTime1, TvRobotoRegular hourTemp2, TvRobotoRegular hourTime2,
            TvRobotoRegular hourTemp3, TvRobotoRegular hourTime3, TvRobotoRegular hourTemp4, TvRobotoRegular hourTime4,
            TvRobotoRegular hourTemp5, TvRobotoRegular hourTime5, TvRobotoLight tempText, TvRobotoRegular descriptionText,
            TvRobotoMedium cityText, TvRobotoMedium placeholderView, TvRobotoRegular highLowText, RelativeLayout contentView,
            ConstraintLayout backgroundView) {
        this.root = root;
        this.actionView = actionView;
        this.hourIcon0 = hourIcon0;
        this.hourIcon1 = hourIcon1;
        this.hourIcon2 = hourIcon2;
        this.hourIcon3 = hourIcon3;
        this.hourIcon4 = hourIcon4;
        this.hourIcon5 = hourIcon5;
        this.currentIcon = currentIcon;
        this.titleBackground = titleBackground;
        this.titleText = titleText;
        this.hourTemp0 = hourTemp0;
        this.hourTime0 = hourTime0;
        this.hourTemp1 = hourTemp1;
        this.hourTime1 = hourTime1;
        this.hourTemp2 = hourTemp2;
        this.hourTime2 = hourTime2;
        this.hourTemp3 = hourTemp3;
        this.hourTime3 = hourTime3;
        this.hourTemp4 = hourTemp4;
        this.hourTime4 = hourTime4;
        this.hourTemp5 = hourTemp5;
        this.hourTime5 = hourTime5;
        this.tempText = tempText;
        this.descriptionText = descriptionText;
        this.cityText = cityText;
        this.placeholderView = placeholderView;
        this.highLowText = highLowText;
        this.contentView = contentView;
        this.backgroundView = backgroundView;
    }
}
