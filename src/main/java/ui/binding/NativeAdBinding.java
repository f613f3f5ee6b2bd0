/*
 * Binds the views of a native ad, either by lookup in an inflated ad layout or from views passed
 * in directly. bind walks nine required ids in a fixed order and fails on the first one not found.
 * The second constructor takes the views of another layout and stores them in the same fields.
 * Fields are typed loosely, as View, TextView, ViewGroup or Object, so both constructors can fill
 * them with different widget types.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoBold;
import com.android.launcher3.R;
import com.android.launcher3.util.textview.TvRobotoRegular;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import app.helpers.Preconditions;
import base.LayoutBinding;

public final class NativeAdBinding implements LayoutBinding {
    public final View headlineView;
    public final TextView bodyText;
    public final View secondaryView;
    public final TextView priceText;
    public final View iconView;
    public final View mediaView;
    public final View ratingBar;
    public final View advertiserView;
    /**
     * Typed as Object because the second constructor stores an ActionRowBinding here, while the
     * first stores a text view.
     */
    public final Object extraView;
    /**
     * Holds the NativeAdView from the first constructor or a LinearLayout from the second, so
     * callers must check its type before using ad-view methods.
     */
    public final ViewGroup rootView;

    public NativeAdBinding(
            NativeAdView rootView,
            AppCompatTextView headlineView,
            AppCompatImageView iconView,
            AppCompatTextView bodyText,
            AppCompatTextView secondaryView,
            AppCompatTextView extraView,
            MediaView mediaView,
            AppCompatTextView advertiserView,
            RatingBar ratingBar,
            AppCompatTextView priceText
    ) {
        this.rootView = rootView;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.bodyText = bodyText;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.mediaView = mediaView;
        this.advertiserView = advertiserView;
        this.ratingBar = ratingBar;
        this.priceText = priceText;
    }

    /**
     * Each step sets id before its lookup, so at the throw id names the child that was missing.
     * For example, with ad_headline and ad_icon found but ad_body missing, the message ends with
     * the resource name of ad_body. The cast on each result throws ClassCastException if a child
     * exists with another type.
     */
    public static NativeAdBinding bind(View rootView) {
        int id = R.id.ad_headline;
        AppCompatTextView headlineView = (AppCompatTextView) Preconditions.findChildView(R.id.ad_headline, rootView);
        if (headlineView != null) {
            id = R.id.ad_icon;
            AppCompatImageView iconView = (AppCompatImageView) Preconditions.findChildView(R.id.ad_icon, rootView);
            if (iconView != null) {
                id = R.id.ad_body;
                AppCompatTextView bodyText = (AppCompatTextView) Preconditions.findChildView(R.id.ad_body, rootView);
                if (bodyText != null) {
                    id = R.id.ad_advertiser;
                    // Lookups map to fields as follows: ad_advertiser to secondaryView,
                    // ad_call_to_action to extraView, ad_stars to advertiserView, ad_price to
                    // ratingBar and ad_store to priceText.
                    AppCompatTextView secondaryView = (AppCompatTextView) Preconditions.findChildView(R.id.ad_advertiser, rootView);
                    if (secondaryView != null) {
                        id = R.id.ad_call_to_action;
                        AppCompatTextView extraView = (AppCompatTextView) Preconditions.findChildView(R.id.ad_call_to_action, rootView);
                        if (extraView != null) {
                            id = R.id.ad_media;
                            MediaView mediaView = (MediaView) Preconditions.findChildView(R.id.ad_media, rootView);
                            if (mediaView != null) {
                                id = R.id.ad_stars;
                                AppCompatTextView advertiserView = (AppCompatTextView) Preconditions.findChildView(R.id.ad_stars, rootView);
                                if (advertiserView != null) {
                                    id = R.id.ad_price;
                                    RatingBar ratingBar = (RatingBar) Preconditions.findChildView(R.id.ad_price, rootView);
                                    if (ratingBar != null) {
                                        id = R.id.ad_store;
                                        AppCompatTextView priceText = (AppCompatTextView) Preconditions.findChildView(R.id.ad_store, rootView);
                                        if (priceText != null) {
                                            // The root is cast to NativeAdView only after all nine
                                            // children are found, so a missing child is reported
                                            // before a wrong root type.
                                            return new NativeAdBinding((NativeAdView) rootView, headlineView, iconView, bodyText, secondaryView, extraView, mediaView, advertiserView, ratingBar, priceText);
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

    /**
     * Maps another layout onto the same fields by position: headline to headlineView, body to
     * bodyText, media to secondaryView, actionRow to extraView, headlineImage to advertiserView,
     * downloads to priceText, size to iconView, price to mediaView and banner to ratingBar. No
     * lookups or null checks run.
     */
    public NativeAdBinding(LinearLayout root, FrameLayout headline, TvRobotoRegular body,
                           LinearLayout media, ActionRowBinding actionRow, ImageView headlineImage,
                           TvRobotoRegular downloads, TvRobotoRegular size, TvRobotoBold price,
                           ConstraintLayout banner) {

        this.rootView = root;
        this.headlineView = headline;
        this.bodyText = body;
        this.secondaryView = media;
        this.extraView = actionRow;
        this.advertiserView = headlineImage;
        this.priceText = downloads;
        this.iconView = size;
        this.mediaView = price;
        this.ratingBar = banner;
    }

}
