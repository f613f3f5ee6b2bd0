// Stand-in for the Google Mobile Ads SDK's NativeAdLoaderCallback: the result of one native load.
// The stand-in's loads only ever call onAdFailedToLoad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdLoaderCallback {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(LoadAdError adError);
}
