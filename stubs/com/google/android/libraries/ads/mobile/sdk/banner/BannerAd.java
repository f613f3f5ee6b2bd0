// Stand-in for the Google Mobile Ads SDK's BannerAd. load always ends in
// onAdFailedToLoad(NO_FILL), so no banner ever exists and nothing is shown.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class BannerAd {
    private BannerAd() {
    }

    public static void load(BannerAdRequest adRequest, AdLoadCallback<BannerAd> adLoadCallback) {
        adLoadCallback.onAdFailedToLoad(LoadAdError.NO_FILL);
    }

    /** Releases the banner; it is not shown again. */
    public void destroy() {
    }
}
