// Stand-in for the Google Mobile Ads SDK's AppOpenAd. load always ends in
// onAdFailedToLoad(NO_FILL), so no app-open ad ever exists and nothing is shown.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class AppOpenAd {
    private FullScreenContentCallback adEventCallback;

    private AppOpenAd() {
    }

    public static void load(AdRequest adRequest, AdLoadCallback<AppOpenAd> adLoadCallback) {
        adLoadCallback.onAdFailedToLoad(LoadAdError.NO_FILL);
    }

    public void setAdEventCallback(FullScreenContentCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    public void show(Activity activity) {
        if (adEventCallback != null) {
            adEventCallback.onAdFailedToShowFullScreenContent(new FullScreenContentError("No ad to show."));
        }
    }
}
