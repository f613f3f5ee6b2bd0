package app.ads;

import android.app.Activity;

import app.compat.PermissionHelper;

import listeners.AdShowListener;

import app.util.CloseableUtils;

/**
 * a and c pass their work to PermissionHelper.post instead of running it inline. b only logs.
 */
public final class AppOpenAdCallback implements n5.d_2 {
    public final AdShowListener callback;
    public final Activity activity;
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager, AdShowListener listener, Activity activity) {
        this.manager = appOpenAdManager;
        this.callback = listener;
        this.activity = activity;
    }

    @Override
    public final void a(n5.p_2 fullScreenContentError) {
        // Fails at once on a null error, before anything is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullScreenContentError, "fullScreenContentError");
        PermissionHelper.post(new ShowFailureAction(this.manager, fullScreenContentError, this.callback, this.activity, 0));
    }

    @Override
    public final void b() {
        CloseableUtils.log("onAdShowedFullScreenContent.");
    }

    @Override
    public final void c() {
        PermissionHelper.post(new AdAction(0, this.manager, this.callback, this.activity));
    }
}
