/*
 * FrameLayout that hosts a banner ad's view and holds the ad, its requested size and the current
 * load job. updateSize reserves the requested size as a minimum only while no ad is attached.
 * loadAd only cancels the pending load job.
 */
package app.ads3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;

public final class BannerView extends FrameLayout {
    public static final int DEFAULT_MODE;
    public BannerAd bannerAd;
    public AdSize adSize;
    public Job loadJob;

    static {
        DEFAULT_MODE = 0;
    }

    public BannerView(Context context) {
        super(context);
    }

    public final BannerAd getBannerAd() {
        return bannerAd;
    }

    public final void loadAd() {
        Job job = this.loadJob;
        // Does nothing when there is no load job; otherwise the earlier load is dropped.
        if (job != null) {
            job.cancel(null);
        }
    }

    // Minimum size is the ad size converted from dp to pixels, rounded up.
    public final void updateSize() {
        AdSize adSize = this.adSize;
        // With an ad attached the frame wraps the ad view, so no minimum is reserved. With neither
        // an ad nor a size, there is nothing to reserve either.
        if (this.bannerAd != null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else if (adSize == null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else {
            Context ctx = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            float heightDp = adSize.height;
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(metrics, "getDisplayMetrics(...)");
            // Unit 1 is COMPLEX_UNIT_DIP, which multiplies by the display density. For example, 50
            // dp at density 2.625 gives 131.25 px, which the ceil below turns into a minimum of
            // 132.
            float heightPx = TypedValue.applyDimension(1, heightDp, metrics);
            float ceil_h = (float) Math.ceil((double) heightPx);
            setMinimumHeight((int) ceil_h);

            Context ctx2 = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx2, "getContext(...)");
            float widthDp = adSize.width;
            DisplayMetrics metrics2 = ctx2.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(metrics2, "getDisplayMetrics(...)");
            float widthPx = TypedValue.applyDimension(1, widthDp, metrics2);
            float ceil_w = (float) Math.ceil((double) widthPx);
            setMinimumWidth((int) ceil_w);
        }
        // Requests a layout pass so the new minimums take effect.
        requestLayout();
    }
}
