/*
 * Loads and shows ads: native ads are inflated into views and filled asset by asset, and
 * interstitials are held in mainAd and shown only when gates allow. Every load is deferred through
 * AdsInitializer.runWhenInitialized, so it waits for ads initialization. Showing takes mainAd and
 * clears it, so each loaded interstitial is shown at most once, and a load is started when a show
 * is asked for with none ready. When no ad is shown, the caller's callback runs at once; when one
 * is, the callback is handed to the show callbacks.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.ads3.BannerView;

import app.ui5.ViewAnimations;

import app.util.DeviceStatus;

import app.net.HttpHeaderParser;

import app.util.CloseableUtils;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

import com.android.launcher3.Launcher;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import ui.binding.NativeAdBinding;

import java.util.List;
import java.util.WeakHashMap;

public final class AdManager {
    public static final List testDeviceIds = CollectionsKt.listOf(new String[]{"B893BC8AD29902F1E8C0A223FAB72006", "96B094B6054F33F54AD3C0993DEDE3FF", "9528FA756CE5FBF8D532BB834242EE6A"});
    /**
     * Time of the last shown interstitial, null when none is recorded; showInterstitialThrottled
     * subtracts it from SystemClock.elapsedRealtime, so it must be stored in that time base.
     */
    public Long lastShownTime;
    /**
     * The ready interstitial, if any; volatile, so a write from another thread is seen by the show
     * methods, which take it and set it to null.
     */
    public volatile InterstitialAd mainAd;
    public volatile InterstitialAd backupAd;
    /**
     * Zero makes showInterstitialAfterDelay treat its next call as the first one;
     * showInterstitialThrottled passes this value to TimedCallback.
     */
    public long lastLoadTime = DeviceStatus.currentTimeMillis();

    /**
     * Clears the frame so it holds only the new banner view, then defers the work for str until
     * ads are initialized; the view is returned at once and may still be empty.
     */
    public static BannerView attachNativeAd(FragmentActivity activity, FrameLayout frameLayout, String str) {
        BannerView bannerView = new BannerView(activity);
        frameLayout.removeAllViews();
        frameLayout.addView(bannerView);
        AdsInitializer.runWhenInitialized(activity, new DeferredAction(bannerView, 2, str));
        return bannerView;
    }

    /**
     * Registers each subview with the ad view, then fills them; registerNativeAd runs last, after
     * all text and images are set.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView, MediaView mediaView, TextView headlineView, TextView bodyView, TextView callToActionView, ImageView iconView, TextView priceView, RatingBar ratingStars, TextView storeView, TextView advertiserView) {
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStarRatingView(ratingStars);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);
        headlineView.setText(nativeAd.getHeadline());
        String body = nativeAd.getBody();
        // Every optional asset follows the same rule: null hides its view, while a value shows it
        // and sets its content.
        if (body == null) {
            WeakHashMap weakHashMap = ViewAnimations.animatorSets;
            bodyView.setVisibility(View.GONE);
        } else {
            WeakHashMap weakHashMap2 = ViewAnimations.animatorSets;
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(body);
        }
        String cta = nativeAd.getCallToAction();
        if (cta == null) {
            callToActionView.setVisibility(View.GONE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(cta);
        }
        NativeAd.Image icon = nativeAd.getIcon();
        Drawable drawable = null;
        if (icon != null) {
            drawable = icon.getDrawable();
        }
        if (drawable == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
        }
        // The price view is hidden in every case; a non-null price only sets its text.
        priceView.setVisibility(View.GONE);
        String price = nativeAd.getPrice();
        if (price != null) {
            priceView.setText(price);
        }
        String store = nativeAd.getStore();
        if (store == null) {
            storeView.setVisibility(View.GONE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(store);
        }
        Double starRating = nativeAd.getStarRating();
        if (starRating == null) {
            ratingStars.setVisibility(View.GONE);
        } else {
            ratingStars.setRating((float) starRating.doubleValue());
            ratingStars.setVisibility(View.VISIBLE);
        }
        String advertiser = nativeAd.getAdvertiser();
        if (advertiser == null) {
            advertiserView.setVisibility(View.GONE);
        } else {
            advertiserView.setText(advertiser);
            advertiserView.setVisibility(View.VISIBLE);
        }
        nativeAdView.registerNativeAd(nativeAd, mediaView);
    }

    /**
     * Pulls the views out of a NativeAdBinding, with the root as the NativeAdView, and hands them
     * to populateNativeAdView; the root must be a NativeAdView or the cast throws.
     */
    public static void bindNativeAdView(NativeAd nativeAd, NativeAdBinding binding) {
        NativeAdView adView = (NativeAdView) binding.rootView;
        Intrinsics.checkNotNullExpressionValue(adView, "getRoot(...)");
        AppCompatTextView adAdvertiser = (AppCompatTextView) binding.extraView;
        AppCompatTextView adBody = (AppCompatTextView) binding.bodyText;
        AppCompatTextView adCallToAction = (AppCompatTextView) binding.secondaryView;
        AppCompatImageView adAppIcon = (AppCompatImageView) binding.iconView;
        AppCompatTextView adAdvertiser2 = (AppCompatTextView) binding.advertiserView;
        RatingBar adStars = (RatingBar) binding.ratingBar;
        AppCompatTextView adPrice = (AppCompatTextView) binding.priceText;
        AppCompatTextView adHeadline = (AppCompatTextView) binding.headlineView;
        MediaView adMedia = (MediaView) binding.mediaView;
        populateNativeAdView(nativeAd, adView, adMedia, adAdvertiser, adBody, adCallToAction, adAppIcon, adAdvertiser2, adStars, adPrice, adHeadline);
    }

    /**
     * Reads the ad unit string from resources and defers a load tagged Main until ads are
     * initialized, with a StateSetter bound to this manager as the load's receiver.
     */
    public final void loadInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String string = activity.getString(2132017478);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        StateSetter stateSetter = new StateSetter(this, 0);
        AdsInitializer.runWhenInitialized(activity, new AdAction(1, string, "Main", stateSetter));
    }

    /**
     * Both native loaders defer to NativeAdLoader with the container and onError; they differ only
     * in the inflater, kind 0 here and kind 1 in loadCompactNativeAd.
     */
    public final void loadNativeAd(FragmentActivity activity, CardView container, String str, Function1 onError) {
        Function1 inflater = new NativeAdInflater(activity, this, 0);
        AdsInitializer.runWhenInitialized(activity, new NativeAdLoader(str, activity, inflater, container, onError));
    }

    public final void loadCompactNativeAd(FragmentActivity activity, CardView container, String str, Function1 onError) {
        Function1 inflater = new NativeAdInflater(activity, this, 1);
        AdsInitializer.runWhenInitialized(activity, new NativeAdLoader(str, activity, inflater, container, onError));
    }

    public static void showInterstitial(Activity activity, InterstitialAd interstitialAd, String str, Function0 action, Function1 onResult) {
        // The callback is set before show, so no event can be missed; the listener runs action
        // once the ad is on screen and passes onResult true on dismissal or false on a failure to
        // show.
        FullScreenContentCallback fullScreenCallbackListener = new InterstitialAdListener(str, activity, action, onResult);
        interstitialAd.setAdEventCallback(fullScreenCallbackListener);
        Intrinsics.checkNotNullParameter(activity, "activity");
        interstitialAd.show(activity);
    }

    public final void showInterstitialOrRun(Activity activity, Function0 onAdDismissed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An ad is shown only when one is ready and canShowAds allows it; the possibly null
        // callback is wrapped in an ActionRunner of kind 0, which skips null.
        if (mainAd != null && HttpHeaderParser.canShowAds(activity)) {
            showMainInterstitial(activity, new ActionRunner(0, onAdDismissed));
            return;
        }
        // Without a ready ad, a load is started for next time; either way the callback then runs
        // at once, so the caller never waits on a load.
        if (mainAd == null) {
            loadInterstitial(activity);
        }
        if (onAdDismissed != null) {
            onAdDismissed.invoke();
        }
    }

    public final void showMainInterstitial(Activity activity, Function0 onResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Taking the ad into a local and clearing the field before showing means each loaded ad is
        // shown at most once; a call made meanwhile sees null and runs its callback at once.
        InterstitialAd interstitialAd = this.mainAd;
        if (interstitialAd == null) {
            CloseableUtils.log("main InterstitialAd = null");
            onResult.invoke();
        } else {
            this.mainAd = null;
            showInterstitial(activity, interstitialAd, "Main", new TimestampUpdater(this, 0), new UiCallback(this, activity, onResult, 1));
        }
    }

    public final void showInterstitialThrottled(Launcher activity, Function0 onResult) {
        Long lastShown = this.lastShownTime;
        // At most one interstitial every 30 seconds
        if (lastShown == null || SystemClock.elapsedRealtime() - lastShown.longValue() >= 30000) {
            if (!HttpHeaderParser.canShowAds(activity)) {
                onResult.invoke();
                return;
            }
            InterstitialAd interstitialAd = this.mainAd;
            long loadTime = this.lastLoadTime;
            if (interstitialAd == null) {
                loadInterstitial(activity);
                onResult.invoke();
            } else {
                showMainInterstitial(activity, new TimedCallback(this, loadTime, onResult));
            }
        } else {
            onResult.invoke();
        }
    }

    public final void showInterstitialAfterDelay(Activity activity, Function0 action) {
        // A zero load time marks the first call: it is stamped with the current time and the
        // action runs with no ad, so only later calls can show one.
        if (this.lastLoadTime == 0) {
            this.lastLoadTime = DeviceStatus.currentTimeMillis();
            action.invoke();
        } else if (HttpHeaderParser.canShowAds(activity)) {
            showMainInterstitial(activity, new DeferredAction(this, 1, action));
        } else {
            action.invoke();
        }
    }
}
