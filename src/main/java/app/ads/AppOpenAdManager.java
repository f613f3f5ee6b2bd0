/*
 * Keeps one app open ad and shows it on demand. loadAd starts a deferred load unless one is
 * running or a fresh ad is held. showAdIfAvailable either shows the held ad with an
 * AppOpenAdCallback attached, or runs the listener at once and asks for a load. After a show ends
 * or fails, the callback's posted action clears ad and isShowing and calls loadAd again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;

import kotlin.jvm.functions.Function0;

import app.util.CloseableUtils;

import java.util.Date;

public final class AppOpenAdManager {
    public volatile AppOpenAd ad;
    public boolean isShowing;
    public volatile boolean isLoading;
    public volatile long loadTimeMillis;

    // A loaded ad counts as usable for four hours.
    public final boolean isAdAvailable() {
        // Example: an ad loaded at 10000 ms stays usable while the clock reads up to 14409999 ms;
        // a null ad is never available.
        return ad != null && new Date().getTime() - loadTimeMillis < 14400000L;
    }

    public final void loadAd(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (isLoading || isAdAvailable()) {
            return;
        }
        // Set before the deferred work is queued, so a second call in the meantime returns early.
        isLoading = true;
        AdsInitializer.runWhenInitialized(context, new DeferredAction(context, 0, this));
    }

    public final void showAdIfAvailable(Activity activity, Function0 listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isShowing) {
            CloseableUtils.log("The app open ad is already showing.");
            return;
        }
        AppOpenAd currentAd = this.ad;
        if (currentAd == null || !isAdAvailable()) {
            CloseableUtils.log("The app open ad is not ready yet.");
            if (listener != null) {
                listener.invoke();
            }
            loadAd(activity);
            return;
        }
        CloseableUtils.log("Will show ad.");
        AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this, listener, activity);
        currentAd.setAdEventCallback(appOpenAdCallback);
        // Set before show, so a repeat call during the show only logs.
        this.isShowing = true;
        currentAd.show(activity);
    }
}
