package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import app.util.CloseableUtils;

import kotlin.jvm.functions.Function1;

/**
 * Hands a loaded interstitial to onResult (a StateSetter); a failed load hands it null, so the
 * slot stays empty and the callers' no-ad paths run.
 */
public final class InterstitialLoadCallback implements AdLoadCallback<InterstitialAd> {
    public final String tag;
    public final Function1 onResult;

    public InterstitialLoadCallback(String tag, Function1 onResult) {
        this.tag = tag;
        this.onResult = onResult;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        CloseableUtils.log(this.tag.concat(" Ad was loaded."));
        this.onResult.invoke(ad);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        CloseableUtils.log(this.tag + " Ad failed to load: " + adError.message);
        this.onResult.invoke(null);
    }
}
