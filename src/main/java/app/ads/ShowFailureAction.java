/*
 * Runs one of two deferred actions chosen by kind, with untyped arguments in first to fourth. Kind
 * 0 handles a failed app open ad show: it clears the manager's ad and showing flag, logs the error
 * message, runs the optional listener and starts a new load. Any other kind starts an activity
 * through the Launcher, marking it as starting for the duration of the call.
 */
package app.ads;

import app.dispatch.ItemInfo;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.jvm.functions.Function0;

import app.util.CloseableUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.launcher3.Launcher;

public final class ShowFailureAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Unlike AdAction, kind comes last in this constructor.
     */
    public ShowFailureAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Same cleanup as AdAction kind 0, run after a failed show. error.message is passed to
            // String.concat, which throws NullPointerException on null.
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.first;
                FullScreenContentError error = (FullScreenContentError) this.second;
                Function0 listener = (Function0) this.third;
                Activity activity = (Activity) this.fourth;
                // Cleared before loadAd so that the early return on an available ad cannot skip
                // the reload.
                appOpenAdManager.ad = null;
                appOpenAdManager.isShowing = false;
                CloseableUtils.log("onAdFailedToShowFullScreenContent: ".concat(error.message));
                if (listener != null) listener.invoke();
                appOpenAdManager.loadAd(activity);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View view = (View) this.second;
                Intent intent = (Intent) this.third;
                ItemInfo itemInfo = (ItemInfo) this.fourth;
                Launcher launcher = (Launcher) this.first;
                // The finally resets the flag even when startActivitySafely throws, so the
                // Launcher is not left marked as starting.
                launcher.isStartingActivity = true;
                try {
                    launcher.startActivitySafely(view, intent, itemInfo);
                } finally {
                    launcher.isStartingActivity = false;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
