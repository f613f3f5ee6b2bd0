package app.ads;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import java.util.List;

/**
 * The constructor decides the kind. Kind 0 (String id) builds and sends a native request. Kind 1
 * (NativeAd) shows an already loaded ad. In kind 1, adUnitId holds the ad, onLoaded turns it into a
 * view, and onError receives it after it is added.
 */
public final class NativeAdLoader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FragmentActivity activity;
    public final Object adUnitId;
    public final CardView container;
    public final kotlin.jvm.functions.Function1 onError;
    public final kotlin.jvm.functions.Function1 onLoaded;

    public NativeAdLoader(String adUnitId, FragmentActivity activity, kotlin.jvm.functions.Function1 onLoaded, CardView container, kotlin.jvm.functions.Function1 onError) {
        this.kind = 0;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The request asks for the NATIVE type only.
                List nativeAdTypes = CollectionsKt.listOf(NativeAdRequest.NativeAdType.NATIVE);
                String adUnitId = (String) this.adUnitId;
                NativeAdRequest request = new NativeAdRequest.Builder(adUnitId, nativeAdTypes).build();
                // Every outcome of this request reaches the caller only through this callback.
                NativeAdCallback callback = new NativeAdCallback(this.activity, this.onLoaded, this.container, this.onError);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The load runs in the SDK, and this returns unit without waiting.
                com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader.load(request, callback);
                return unit;
            }
            default: {
                Activity host = this.activity;
                boolean destroyed = host.isDestroyed();
                NativeAd nativeAd = (NativeAd) this.adUnitId;
                // An ad that arrives after the activity is destroyed, finishing or being recreated
                // is destroyed rather than added to a screen that is going away.
                if (!destroyed && !host.isFinishing() && !host.isChangingConfigurations()) {
                    View view = (View) this.onLoaded.invoke(nativeAd);
                    ViewGroup container = this.container;
                    // Earlier children are removed first, so the container holds only this ad's
                    // view. onError runs only after the view is added.
                    container.removeAllViews();
                    container.addView(view);
                    this.onError.invoke(nativeAd);
                } else {
                    nativeAd.destroy();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public NativeAdLoader(FragmentActivity activity, NativeAd adUnitId, kotlin.jvm.functions.Function1 onLoaded, CardView container, kotlin.jvm.functions.Function1 onError) {
        this.kind = 1;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onError = onError;
    }
}
