package app.ads;

import app.ads3.BannerView;

import app.util.CloseableUtils;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Ends a banner load started by AdManager.attachNativeAd: a loaded banner is kept by its view,
 * which then drops its reserved size; a failed load leaves the empty view as it is.
 */
public final class BannerLoadCallback implements AdLoadCallback<BannerAd> {
    public final BannerView bannerView;

    public BannerLoadCallback(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void onAdLoaded(BannerAd ad) {
        this.bannerView.bannerAd = ad;
        this.bannerView.updateSize();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        CloseableUtils.log("Banner ad failed to load: ".concat(adError.message));
    }
}
