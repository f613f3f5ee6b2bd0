package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoLight;
import com.android.launcher3.util.textview.TvRobotoMedium;
import com.android.launcher3.util.textview.TvRobotoRegular;

import base.LayoutBinding;

/**
 * Two cards of the widget page share this holder, each filling it through its own constructor in
 * the order WidgetPageAdapter finds the views: the square weather card (read by the adapter and
 * YahooWeatherViewHolder) and the favourite-contacts card (read by
 * FavoriteContactMediumViewHolder). The fields the other card has no view for stay null.
 */
public final class WeatherSquareBinding implements LayoutBinding {
    /** The card's root, for either card. */
    public final LinearLayout rootLayout;
    public final LinearLayout root;

    // The square weather card.
    /** The edit-mode button (ivSetting). */
    public final FrameLayout settingButton;
    public final ImageView weatherIcon;
    /** The title's background (ivSetting2). */
    public final View settingIcon;
    public final TvRobotoRegular title;
    /** degrees */
    public final View temperature;
    /** des */
    public final TvRobotoRegular description;
    public final View location;
    /** Shown when there is no location permission (country). */
    public final View noDataText;
    /** updateDate */
    public final View highLow;
    /** The weather shown when the placeholder is not (no_contents_layout). */
    public final View weatherContent;

    // The favourite-contacts card.
    /** The edit-mode button (ivSetting). */
    public final FrameLayout editOverlay;
    public final DayCellBinding firstContact;
    public final DayCellBinding secondContact;
    public final DayCellBinding thirdContact;
    public final DayCellBinding fourthContact;
    /**
     * The weather card's body, with the weather background and the click to the weather screen
     * (cl_root); the contacts card's title background (ivSetting2).
     */
    public final View background;
    public final ConstraintLayout contactsContainer;
    /** The contacts-permission prompt (llTip). */
    public final LinearLayout permissionView;
    public final TvRobotoRegular headerText;
    /** Shown when there are no favourite contacts (tvTipContent). */
    public final TvRobotoRegular emptyView;
    public final CardView card;

    public WeatherSquareBinding(LinearLayout rootView, FrameLayout settingButton, ImageView weatherIcon,
            ImageView settingIcon, TvRobotoRegular title, TvRobotoLight temperature, TvRobotoRegular description,
            TvRobotoMedium location, TvRobotoMedium noDataText, TvRobotoRegular highLow, RelativeLayout weatherContent,
            ConstraintLayout background) {
        this.rootLayout = rootView;
        this.root = rootView;
        this.settingButton = settingButton;
        this.weatherIcon = weatherIcon;
        this.settingIcon = settingIcon;
        this.title = title;
        this.temperature = temperature;
        this.description = description;
        this.location = location;
        this.noDataText = noDataText;
        this.highLow = highLow;
        this.weatherContent = weatherContent;
        this.background = background;
        this.editOverlay = null;
        this.firstContact = null;
        this.secondContact = null;
        this.thirdContact = null;
        this.fourthContact = null;
        this.contactsContainer = null;
        this.permissionView = null;
        this.headerText = null;
        this.emptyView = null;
        this.card = null;
    }

    public WeatherSquareBinding(LinearLayout rootView, FrameLayout editOverlay, DayCellBinding firstContact,
            DayCellBinding secondContact, DayCellBinding thirdContact, DayCellBinding fourthContact, ImageView background,
            ConstraintLayout contactsContainer, LinearLayout permissionView, TvRobotoRegular headerText,
            TvRobotoRegular emptyView, CardView card) {
        this.rootLayout = rootView;
        this.root = rootView;
        this.editOverlay = editOverlay;
        this.firstContact = firstContact;
        this.secondContact = secondContact;
        this.thirdContact = thirdContact;
        this.fourthContact = fourthContact;
        this.background = background;
        this.contactsContainer = contactsContainer;
        this.permissionView = permissionView;
        this.headerText = headerText;
        this.emptyView = emptyView;
        this.card = card;
        this.settingButton = null;
        this.weatherIcon = null;
        this.settingIcon = null;
        this.title = null;
        this.temperature = null;
        this.description = null;
        this.location = null;
        this.noDataText = null;
        this.highLow = null;
        this.weatherContent = null;
    }
}
