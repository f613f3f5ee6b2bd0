/*
 * Turns full-screen events of one interstitial into the caller's callbacks, each posted through
 * PermissionHelper.runOnMainThread. When the ad shows, a per-day show count is updated and
 * onDismissed runs; on dismissal, onResult gets true, and on a failure to show, it gets false. The
 * tag only prefixes log lines.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.compat.PermissionHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import app.util.CloseableUtils;

public final class InterstitialAdListener implements FullScreenContentCallback {
    public final Activity activity;
    public final Function0 onDismissed;
    public final Function1 onResult;
    public final String tag;

    public InterstitialAdListener(String tag, Activity activity, Function0 action, Function1 onResult) {
        this.tag = tag;
        this.activity = activity;
        this.onDismissed = action;
        this.onResult = onResult;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        Intrinsics.checkNotNullParameter(fullScreenContentError, "fullScreenContentError");
        CloseableUtils.log(this.tag + " Ad failed to show: " + fullScreenContentError.message);
        PermissionHelper.runOnMainThread(new BooleanCallback(this.onResult, 1));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        CloseableUtils.log(this.tag.concat(" Ad showed fullscreen content."));
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        // Daily counter of shown interstitials
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("interstitial_cap", 0);
        // Locale.US keeps the yyyyMMdd digits the same whatever the device locale, so the stored
        // day compares reliably with the current one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // The count continues only when the stored day equals today: a stored count of 2 for today
        // becomes 3, while a missing or different day restarts the count at 1.
        int i = Intrinsics.areEqual(sharedPreferences.getString("day", null), format) ? sharedPreferences.getInt("count", 0) : 0;
        // Also records the wall-clock time of this show under last; apply writes asynchronously.
        sharedPreferences.edit().putLong("last", System.currentTimeMillis()).putString("day", format).putInt("count", i + 1).apply();
        PermissionHelper.runOnMainThread(this.onDismissed);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        CloseableUtils.log(this.tag.concat(" Ad was dismissed."));
        PermissionHelper.runOnMainThread(new BooleanCallback(this.onResult, 0));
    }
}
