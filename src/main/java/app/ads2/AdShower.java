/*
 * Shows an already-loaded mediation ad, choosing the ad format and the adapter wrapper from an
 * integer kind fixed at construction. Kinds 0 to 2 cast the adapter to u83 and show its rewarded,
 * interstitial or app-open ad while holding the adapter's monitor. Kinds 3 and 4, and any other
 * value, cast the adapter to qv1 and show its interstitial, rewarded or app-open ad without
 * locking. Each branch checks its inputs, then prefers an Activity: when showContext is not one,
 * it asks the owner for an Activity and uses it if non-null. A missing ad object ends in
 * Checks.throwUninitialized.
 */
package app.ads2;

import dramerex.e83;
import dramerex.jp1;
import dramerex.pl;
import dramerex.po1;
import dramerex.qv1;
import dramerex.tc1;
import dramerex.u83;
import dramerex.x63;
import dramerex.xk;

import android.app.Activity;
import android.content.Context;

import checks.Checks;

import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

public final class AdShower implements ShowableAd {
        /**
         * Selects the branch in showAd: 0 is rewarded on u83, 1 interstitial on u83, 2 app-open on
         * u83, 3 interstitial on qv1, 4 rewarded on qv1, and anything else app-open on qv1. It
         * must agree with the runtime types of adapter and owner, or the casts fail with
         * ClassCastException.
         */
        public final int kind;
        /**
         * Wrapper holding the loaded ad objects; it must be a u83 for kinds 0 to 2 and a qv1
         * otherwise.
         */
        public final tc1 adapter;
        /**
         * Cast per kind to e83, jp1, pl, po1, x63 or xk, and read only to obtain a fallback
         * Activity.
         */
        public final MediationAdHandler owner;

        /**
         * The argument order differs from the field order: kind comes last.
         */
        public AdShower(tc1 adapter, MediationAdHandler owner, int kind) {
                this.kind = kind;
                this.adapter = adapter;
                this.owner = owner;
        }

        @Override
        public final void showAd(Context showContext) {
                // The kind alone decides which casts below are valid; an unrecognised value
                // reaches default and treats the adapter as qv1.
                switch (this.kind) {
                        case 0: {
                                u83 rtbAdapter = (u83) adapter;
                                e83 handler = (e83) this.owner;
                                // Parameter checks run after the casts, so a wrong type shows up
                                // as ClassCastException before any null check.
                                Checks.checkParameter(rtbAdapter, "$adapter");
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                // A context that is not an Activity triggers the fallback lookup
                                // below.
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                if (activity == null) {
                                        // The e83 owner supplies its Activity through e; if that
                                        // returns null, showContext keeps the caller's original
                                        // context.
                                        Activity current = handler.e.g();
                                        if (current != null) {
                                                showContext = current;
                                        }
                                }
                                // The rewarded ad is read and shown while holding the u83's lock,
                                // so code synchronizing on the same adapter cannot change the
                                // field between the null check and showAd.
                                synchronized (rtbAdapter) {
                                        final MediationRewardedAd rewardedAd = rtbAdapter.f;
                                        if (rewardedAd == null) {
                                                // throwUninitialized is expected to throw; if it
                                                // ever returned, throw null would still end the
                                                // branch with a NullPointerException.
                                                Checks.throwUninitialized("rewardedAd");
                                                throw null;
                                        }
                                        rewardedAd.showAd((Context)showContext);
                                }
                                return;
                        }
                        case 1: {
                                u83 rtbAdapter = (u83) adapter;
                                jp1 handler = (jp1) this.owner;
                                Checks.checkParameter(rtbAdapter, "$adapter");
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                if (activity == null) {
                                        // Unlike e83, the jp1 owner keeps its Activity source in
                                        // d.
                                        Activity current = handler.d.g();
                                        if (current != null) {
                                                showContext = current;
                                        }
                                }
                                // Same locking as case 0, here guarding the interstitial field e.
                                synchronized (rtbAdapter) {
                                        final MediationInterstitialAd interstitialAd = rtbAdapter.e;
                                        if (interstitialAd == null) {
                                                Checks.throwUninitialized("interstitialAd");
                                                throw null;
                                        }
                                        interstitialAd.showAd((Context)showContext);
                                }
                                return;
                        }
                        case 2: {
                                u83 rtbAdapter = (u83) adapter;
                                pl handler = (pl) this.owner;
                                Checks.checkParameter(rtbAdapter, "$adapter");
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                if (activity == null) {
                                        Activity current = handler.d.g();
                                        if (current != null) {
                                                showContext = current;
                                        }
                                }
                                // Same locking pattern, guarding the app-open field g.
                                synchronized (rtbAdapter) {
                                        final MediationAppOpenAd appOpenAd = rtbAdapter.g;
                                        if (appOpenAd == null) {
                                                Checks.throwUninitialized("appOpenAd");
                                                throw null;
                                        }
                                        appOpenAd.showAd((Context)showContext);
                                }
                                return;
                        }
                        case 3: {
                                qv1 adapterWrapper = (qv1) adapter;
                                Checks.checkParameter(adapterWrapper, "$adapter");
                                po1 handler = (po1) this.owner;
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                // Compact form of the same fallback: an Activity context is kept
                                // as it is, otherwise the owner's Activity replaces it when
                                // non-null.
                                if (activity != null || (activity = handler.d.g()) != null) {
                                        showContext = activity;
                                }
                                // The qv1 branches read and show the ad without synchronizing on
                                // the adapter, unlike the u83 branches.
                                final MediationInterstitialAd interstitialAd = adapterWrapper.d;
                                if (interstitialAd != null) {
                                        interstitialAd.showAd(showContext);
                                        return;
                                }
                                Checks.throwUninitialized("interstitialAd");
                                throw null;
                        }
                        case 4: {
                                qv1 adapterWrapper = (qv1) adapter;
                                Checks.checkParameter(adapterWrapper, "$adapter");
                                x63 handler = (x63) this.owner;
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                if (activity != null || (activity = handler.e.g()) != null) {
                                        showContext = activity;
                                }
                                // On qv1 the rewarded ad sits in e, while on u83 it sits in f.
                                final MediationRewardedAd rewardedAd = adapterWrapper.e;
                                if (rewardedAd != null) {
                                        rewardedAd.showAd(showContext);
                                        return;
                                }
                                Checks.throwUninitialized("rewardedAd");
                                throw null;
                        }
                        // Reached for kind 5 and for every value other than 0 to 4.
                        default: {
                                qv1 adapterWrapper = (qv1) adapter;
                                Checks.checkParameter(adapterWrapper, "$adapter");
                                xk handler = (xk) this.owner;
                                Checks.checkParameter(handler, "this$0");
                                Checks.checkParameter(showContext, "showContext");
                                Activity activity = showContext instanceof Activity ? (Activity) showContext : null;
                                if (activity != null || (activity = handler.d.g()) != null) {
                                        showContext = activity;
                                }
                                // The app-open ad on qv1 is read from f.
                                final MediationAppOpenAd appOpenAd = adapterWrapper.f;
                                if (appOpenAd != null) {
                                        appOpenAd.showAd(showContext);
                                        return;
                                }
                                Checks.throwUninitialized("appOpenAd");
                                throw null;
                        }
                }
        }
}
