/*
 * Inflates a view for a loaded NativeAd, fills it through AdManager and returns it. Kind 0
 * inflates one layout and looks up each child by id, and any other kind inflates another layout
 * and goes through NativeAdBinding. The returned view has no parent, so the caller adds it where
 * it belongs.
 */
package app.ads;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.helpers.Preconditions;

import com.android.launcher3.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import ui.binding.NativeAdBinding;

public final class NativeAdInflater implements Function1 {
    public final int kind;
    public final FragmentActivity activity;
    /**
     * Read only in the binding branch, where the called method is static, so no manager state is
     * touched.
     */
    public final AdManager manager;

    public NativeAdInflater(FragmentActivity fragmentActivity, AdManager adManager, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
        this.manager = adManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NativeAd extendedNativeAd = (NativeAd) obj;
                Intrinsics.checkNotNullParameter(extendedNativeAd, "ad");
                // Inflated with a null parent and attachToRoot false, so no parent's layout
                // parameters apply and the caller attaches the view.
                View inflate = this.activity.getLayoutInflater().inflate(2131558454, null, false);
                // i always holds the id being looked up, so when a lookup fails the exception
                // names the first missing child.
                int i = R.id.ad_advertiser;
                AppCompatTextView appCompatTextView = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_advertiser, inflate);
                if (appCompatTextView != null) {
                    i = R.id.ad_app_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) Preconditions.findChildViewById(R.id.ad_app_icon, inflate);
                    if (appCompatImageView != null) {
                        i = R.id.ad_body;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_body, inflate);
                        if (appCompatTextView2 != null) {
                            i = R.id.ad_call_to_action;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_call_to_action, inflate);
                            if (appCompatTextView3 != null) {
                                i = R.id.ad_headline;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_headline, inflate);
                                if (appCompatTextView4 != null) {
                                    i = R.id.ad_media;
                                    // The media view must exist, but the populate call receives
                                    // null in its place.
                                    if (((MediaView) Preconditions.findChildViewById(R.id.ad_media, inflate)) != null) {
                                        i = R.id.ad_price;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_price, inflate);
                                        if (appCompatTextView5 != null) {
                                            i = R.id.ad_stars;
                                            RatingBar ratingBar = (RatingBar) Preconditions.findChildViewById(R.id.ad_stars, inflate);
                                            if (ratingBar != null) {
                                                i = R.id.ad_store;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) Preconditions.findChildViewById(R.id.ad_store, inflate);
                                                if (appCompatTextView6 != null) {
                                                    // The layout's root must itself be a NativeAdView;
                                                    // otherwise this cast throws ClassCastException.
                                                    NativeAdView adView = (NativeAdView) inflate;
                                                    // Argument order follows populateNativeAdView:
                                                    // headline, body, call to action, icon, price,
                                                    // stars, store, advertiser.
                                                    AdManager.populateNativeAdView(extendedNativeAd, adView, null, appCompatTextView4, appCompatTextView2, appCompatTextView3, appCompatImageView, appCompatTextView5, ratingBar, appCompatTextView6, appCompatTextView);
                                                    return adView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns i into the
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                NativeAd extendedNativeAd2 = (NativeAd) obj;
                Intrinsics.checkNotNullParameter(extendedNativeAd2, "ad");
                // Here NativeAdBinding.bind supplies the child views instead of separate lookups.
                NativeAdBinding bind = NativeAdBinding.bind(this.activity.getLayoutInflater().inflate(2131558451, null, false));
                // getClass on the manager throws NullPointerException if it is null, before the
                // static call.
                this.manager.getClass();
                AdManager.bindNativeAdView(extendedNativeAd2, bind);
                // The same root that was bound is returned, so the caller gets the filled view.
                NativeAdView nativeAdView = (NativeAdView) bind.rootView;
                Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                return nativeAdView;
        }
    }
}
