package app.ads;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Kind 0 stores the value as mainAd and every other kind as backupAd. The value must be an InterstitialAd
 * or null.
 */
public final class StateSetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AdManager manager;

    public StateSetter(AdManager adManager, int kind) {
        this.kind = kind;
        this.manager = adManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.manager.mainAd = (InterstitialAd) obj;
                return kotlin.Unit.INSTANCE;
            default:
                this.manager.backupAd = (InterstitialAd) obj;
                return kotlin.Unit.INSTANCE;
        }
    }
}
