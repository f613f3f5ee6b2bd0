// Stand-in for the Google Mobile Ads SDK's full-screen ad event callback (interstitial and
// app-open ads): shown, dismissed, or failed to show.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface FullScreenContentCallback {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError);
}
