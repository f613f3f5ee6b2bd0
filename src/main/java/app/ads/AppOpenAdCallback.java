/*
 * Receives full screen events for one show of an app open ad, attached by
 * AppOpenAdManager.showAdIfAvailable just before the ad is shown. Dismissal posts AdAction kind 0
 * and a failed show posts ShowFailureAction kind 0. Both clear the manager's ad and showing flag,
 * run the listener and reload, so either event lets the next show proceed.
 */
package app.ads;

import android.app.Activity;

import app.compat.PermissionHelper;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.jvm.functions.Function0;

import app.util.CloseableUtils;

/**
 * Failure and dismissal pass their work to PermissionHelper.post instead of running it inline.
 * Showing only logs.
 */
public final class AppOpenAdCallback implements FullScreenContentCallback {
    public final Function0 callback;
    public final Activity activity;
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager, Function0 listener, Activity activity) {
        this.manager = appOpenAdManager;
        this.callback = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        // A null error throws here, before anything is posted, so the manager stays marked as
        // showing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenContentError, "fullScreenContentError");
        PermissionHelper.post(new ShowFailureAction(this.manager, fullScreenContentError, this.callback, this.activity, 0));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        CloseableUtils.log("onAdShowedFullScreenContent.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        PermissionHelper.post(new AdAction(0, this.manager, this.callback, this.activity));
    }
}
