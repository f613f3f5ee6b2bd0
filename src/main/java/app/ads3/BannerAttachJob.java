/*
 * Coroutine body that puts a loaded banner ad into a BannerView. invoke makes a fresh job bound to
 * the given continuation and runs invokeSuspend at once, so the work finishes before invoke
 * returns Unit. The body clears the view's old children, records the ad and its size, and resizes
 * the view. When the view's context is an Activity, it passes that activity to a component fetched
 * from zz0. Last, it moves the ad's own view into the banner, detaching it from any earlier parent
 * first.
 */
package app.ads3;

import kotlin.Unit;

import X7.h_2;

import dramerex.f01;
import dramerex.f0_2;
import dramerex.r_2;
import dramerex.vf0;
import dramerex.wo;
import dramerex.zz0;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.math.ContextUtils;

import app.core.ComponentHolder;

import common.Logger;

import app.ads2.AdConstants;

public final class BannerAttachJob extends h_2 implements Function2 {
    public final BannerView banner;
    public final BannerAd bannerAd;

    public BannerAttachJob(BannerView bannerView, BannerAd bannerAd, Continuation continuation) {
        super(2, continuation);
        this.banner = bannerView;
        this.bannerAd = bannerAd;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Copies the banner and ad into a new job tied to the new continuation; the value argument
        // is not used.
        return new BannerAttachJob(this.banner, this.bannerAd, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        BannerAttachJob job = new BannerAttachJob(this.banner, this.bannerAd, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure.
        ContextUtils.throwOnFailure(result);
        int mode = BannerView.DEFAULT_MODE;

        BannerView bannerView = this.banner;
        Context ctx = bannerView.getContext();
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;

        // Removes whatever an earlier ad left in the frame, so only the new ad's view is shown.
        bannerView.removeAllViews();

        BannerAd bannerAd = this.bannerAd;
        bannerView.bannerAd = bannerAd;
        // The cast requires the BannerAd to also be a wo; b().m() below and the view c come from
        // that type.
        wo wrapper = (wo) bannerAd;

        bannerView.adSize = wrapper.b().m();
        // Because bannerAd was set just above, updateSize takes its first branch and sets both
        // minimums to 0, so the frame sizes itself to the ad view.
        bannerView.updateSize();

        if (activity != null) {
            AdConstants adConstants = AdConstants.DEFAULT;
            adConstants.getClass();
            ((f0_2) ((vf0) zz0.a()).E.get()).a(activity, r_2.CREATED);
        }

        // The ad's view may still be attached elsewhere; detach it before adding it here.
        View publisherView = wrapper.c;
        ViewParent parent = publisherView.getParent();
        if (parent instanceof ViewGroup) {
            // The cast requires the ad to also be a ComponentHolder; the source string is used
            // only in the log message.
            String source = ((ComponentHolder) bannerAd).getInternalAd().getResponseInfo().b();
            Logger logger = f01.a;
            f01.c("Banner view provided from " + source + " already has a parent view. Removing its old parent.", null);
            ((ViewGroup) parent).removeView(publisherView);
        }
        bannerView.addView(publisherView);

        return Unit.INSTANCE;
    }
}
