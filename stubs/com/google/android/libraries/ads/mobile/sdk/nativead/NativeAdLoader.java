// Stand-in for the Google Mobile Ads SDK's NativeAdLoader. load always ends in
// onAdFailedToLoad(NO_FILL), so no native ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest nativeAdRequest, NativeAdLoaderCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.NO_FILL);
    }
}
