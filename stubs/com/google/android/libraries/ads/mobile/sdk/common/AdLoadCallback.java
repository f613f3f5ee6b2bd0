// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: the result of one ad load.
// The stand-in's loads only ever call onAdFailedToLoad.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(LoadAdError adError);
}
