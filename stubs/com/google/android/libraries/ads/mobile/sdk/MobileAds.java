// Stand-in for the Google Mobile Ads SDK's MobileAds entry point. initialize starts nothing:
// there is no ad network here, so it reports completion at once.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId, Runnable onInitializationComplete) {
        onInitializationComplete.run();
    }
}
