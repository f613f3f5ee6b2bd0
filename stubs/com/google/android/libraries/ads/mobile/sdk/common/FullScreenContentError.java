// Stand-in for the Google Mobile Ads SDK's FullScreenContentError: why a full-screen ad
// (interstitial or app open) could not be shown.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
    public final String message;

    public FullScreenContentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
