// Stand-in for the Google Mobile Ads SDK's NativeAdView: the root of a native ad layout. It keeps
// the asset views the app registers and the ad shown in it; destroy releases the ad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private NativeAd nativeAd;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    /** Ties the ad to this view; mediaView may be null. */
    public void registerNativeAd(NativeAd nativeAd, MediaView mediaView) {
        this.nativeAd = nativeAd;
        this.mediaView = mediaView;
    }

    /** Releases the registered ad and its views; later calls do nothing. */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        mediaView = null;
        headlineView = bodyView = callToActionView = iconView = null;
        priceView = starRatingView = storeView = advertiserView = null;
        removeAllViews();
    }
}
