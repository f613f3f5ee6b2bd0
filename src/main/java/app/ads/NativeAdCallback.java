package app.ads;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.compat.PermissionHelper;

import app.util.CloseableUtils;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;

import kotlin.jvm.functions.Function1;

/**
 * Ends a native load started by NativeAdLoader kind 0, on the main thread: a loaded ad is shown
 * in the container through NativeAdLoader kind 1; a failed load hides the container, so the screen
 * shows its content without the ad.
 */
public final class NativeAdCallback implements NativeAdLoaderCallback {
    public final FragmentActivity activity;
    public final Function1 onLoaded;
    public final CardView container;
    public final Function1 onError;

    public NativeAdCallback(FragmentActivity activity, Function1 onLoaded, CardView container, Function1 onError) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onError = onError;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        PermissionHelper.runOnMainThread(new NativeAdLoader(this.activity, nativeAd, this.onLoaded, this.container, this.onError));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        CloseableUtils.log("Native ad failed to load: ".concat(adError.message));
        PermissionHelper.runOnMainThread(new ActionRunner(1, this.container));
    }
}
