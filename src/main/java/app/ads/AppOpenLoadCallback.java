package app.ads;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import app.util.CloseableUtils;

import java.util.Date;

/**
 * Ends an app-open load started by AppOpenAdManager.loadAd: a loaded ad is kept with its load
 * time (for the 4 h expiry), and either way isLoading drops so the next loadAd can run.
 */
public final class AppOpenLoadCallback implements AdLoadCallback<AppOpenAd> {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        CloseableUtils.log("App open ad was loaded.");
        this.manager.ad = ad;
        this.manager.loadTimeMillis = new Date().getTime();
        this.manager.isLoading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        CloseableUtils.log("App open ad failed to load: ".concat(adError.message));
        this.manager.isLoading = false;
    }
}
