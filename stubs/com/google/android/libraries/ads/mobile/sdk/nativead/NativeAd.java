// Stand-in for the Google Mobile Ads SDK's NativeAd: the assets of one loaded native ad.
// The stand-in's NativeAdLoader never loads one; the app's screens hold it by this type.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

public interface NativeAd {
    String getHeadline();

    String getBody();

    String getCallToAction();

    Image getIcon();

    String getPrice();

    String getStore();

    Double getStarRating();

    String getAdvertiser();

    void destroy();

    interface Image {
        Drawable getDrawable();
    }
}
