package app.ads;

import app.ads3.BannerView;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import app.util.DeviceStatus;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;

/**
 * The work is selected by taskId. target and payload are cast differently in each case, so a
 * mismatched pair throws ClassCastException.
 */
public final class DeferredAction implements Function0 {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.taskId) {
            case 0:
                // The target must be a Context and the payload an AppOpenAdManager. The request
                // carries only the ad unit id.
                String appOpenAdUnitId = ((Context) target).getString(2132017599);
                AdRequest loadAdRequest = new AdRequest.Builder(appOpenAdUnitId).build();
                AppOpenAdManager openAdListener = (AppOpenAdManager) payload;
                // The app-open request goes to the SDK loader, with the manager's load callback.
                AppOpenAd.load(loadAdRequest, new AppOpenLoadCallback(openAdListener));
                return unit;
            case 1:
                long now = DeviceStatus.currentTimeMillis();
                ((AdManager) target).lastLoadTime = now;
                Function0 onComplete = (Function0) payload;
                onComplete.invoke();
                return unit;
            case 2:
                AdSize adSize = AdSize.BANNER;
                String adUnitId = (String) payload;
                BannerAdRequest bannerInfo = new BannerAdRequest.Builder(adUnitId, adSize).build();
                BannerView bannerView = (BannerView) target;
                // loadAd is called on the view before the request is handed to the loader.
                bannerView.loadAd();
                BannerAd.load(bannerInfo, new BannerLoadCallback(bannerView));
                return unit;
        }
        return unit;
    }
}
